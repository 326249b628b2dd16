/*
 * Activity base that runs Saripaar form validation on each click it handles. onCreate has to run
 * first, because it creates the Validator for this activity and registers the activity as its
 * listener. Each validate() call from onClick then reports back through onValidationFailed or
 * onValidationSucceeded, and both are empty here.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

public class ValidationActivity extends AppCompatActivity implements View.OnClickListener, Validator.ValidationListener {

    public Validator presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new Validator(this);
        presenter.setValidationListener(this);
    }

    @Override
    public void onClick(View v) {
        presenter.validate();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errorList) {
    }

    @Override
    public void onValidationSucceeded() {
    }
}
