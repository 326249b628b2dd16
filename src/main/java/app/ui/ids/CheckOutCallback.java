/*
 * Handles the Retrofit reply to a request made from CheckOutActivity. A successful reply with a
 * body clears u.b and opens MerchantPayactivity. A 400 reply has its error body parsed into
 * Defaults and, when that gives a non-null result, shows an alert titled "Sign In". A failure
 * caused by NoInternetException shows a snackbar asking the user to check the connection. Each
 * branch that returns normally ends by dismissing the activity's progressDialog.
 */
package app.ui.ids;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.norrira.cellpay_sdk.CheckOutActivity;
import com.norrira.cellpay_sdk.MerchantPayactivity;
import com.google.android.material.snackbar.Snackbar;
import com.prilefen.marketplace.R;

import app.model.Defaults;
import app.net.NoInternetException;

import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import app.init.CellpayCheckout;

public class CheckOutCallback implements Callback<Defaults> {

    public final CheckOutActivity activity;

    public CheckOutCallback(CheckOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Defaults> call, Response<Defaults> response) {
        if (response.isSuccessful()) {
            Defaults responseModel = response.body();
            if (responseModel == null) {
                throw new NullPointerException();
            }
            CellpayCheckout.pending = null;
            Intent intent = new Intent(this.activity, MerchantPayactivity.class);
            activity.startActivity(intent);
        } else if (response.code() == 400) {
            try {
                // string() reads the whole error body; if it throws IOException, the catch below
                // prints it and no dialog appears.
                Defaults responseModel = new Gson().fromJson(
                        response.errorBody().string(), Defaults.class);
                AlertDialog.Builder signInUp = new AlertDialog.Builder(activity);
                AlertDialog alertInfo = null;
                // The parsed model is only null-checked; none of its fields reach the dialog,
                // whose message is empty.
                if (responseModel != null) {
                    // Message, title and positive button of the dialog
                    signInUp.setMessage("");
                    signInUp.setTitle("Sign In");
                    signInUp.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertInfo = signInUp.create();
                    alertInfo.show();
                }

            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
        // Runs after the success, 400 and other-code branches alike when they return normally.
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<Defaults> call, Throwable throwable) {

        // Only a missing connection gets feedback; other failures just close the progress dialog.
        if (throwable instanceof NoInternetException) {
            // rel_parent must be a CoordinatorLayout or this cast throws ClassCastException; the
            // LayoutParams cast below relies on the same parent.
            Snackbar snackbar = Snackbar.make((CoordinatorLayout) this.activity.findViewById(R.id.rel_parent),
                    "Please check your Internet Connection", Snackbar.LENGTH_LONG);
            View snackbarView = snackbar.getView();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbarView.getLayoutParams();
            params.gravity = Gravity.TOP;
            snackbarView.setLayoutParams(params);

            Context appContext = this.activity.getApplicationContext();
            ViewGroup.MarginLayoutParams sbLayoutParams = (ViewGroup.MarginLayoutParams) snackbar.getView().getLayoutParams();
            // setMargins takes pixels, so this is 8 px on each side at any screen density.
            sbLayoutParams.setMargins(8, 8, 8, 8);
            snackbar.getView().setLayoutParams(sbLayoutParams);
            // Context.getDrawable(int) exists only from API 21, so older devices keep the default
            // background.
            if (Build.VERSION.SDK_INT >= 21) {
                snackbar.getView().setBackground(appContext.getDrawable(DrawableIds.snackbar));
            }
            ViewCompat.setElevation(snackbar.getView(), 6.0F);
            snackbar.show();

        }
        this.activity.progressDialog.dismiss();

    }
}
