/*
 * Drives the first login step of the cart screen. A successful response stores data.customerId,
 * with "" given as the fallback. It then switches the form to the MPIN step: the button is reset
 * with the confirm label, the submit view hidden, the prompt changed, the user id locked and the
 * password layout swapped for the MPIN one. An error resets the button to the login label and
 * shows a toast with the message.
 */
package app.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

import app.common.core.util.CommonUtils;
import app.resources3.Strings;

public class LoginObserver extends DisposableObserver {

    public final CartFragment fragment;

    public LoginObserver(final CartFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * An Rx stream ends with either onComplete or onError, so the submit view is re-enabled only
     * after a completed stream.
     */
    @Override
    public void onComplete() {
        fragment.submitView.setEnabled(true);
    }

    @Override
    public void onError(final Throwable $error) {
        fragment.progressButton.setProgress(false, fragment.getResources().getString(Strings.login));
        Toast.makeText(fragment.getContext(), $error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(final Object _response) {

        JsonObject response = (JsonObject) _response;
        fragment.customerId = CommonUtils.stringOrDefault(response.getAsJsonObject("data").get("customerId"), "");
        fragment.progressButton.setProgress(false, fragment.getResources().getString(Strings.confirm));
        fragment.submitView.setVisibility(View.GONE);

        fragment.promptText.setText(fragment.getResources().getString(Strings.please_enter_ecommerce_mpin_to_continue));
        fragment.userIdInput.setEnabled(false);

        fragment.passwordLayout.setVisibility(View.GONE);
        fragment.mpinLayout.setVisibility(View.VISIBLE);

    }
}
