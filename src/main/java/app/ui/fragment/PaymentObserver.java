/*
 * Shows the payment result in frame_layout, tagged FRAG_SDK. On success it replaces the current
 * fragment with a success ResultFragment carrying the server message and the full response. On
 * failure it builds a response-shaped object and adds a failure ResultFragment on top, on the back
 * stack, so Back returns to the cart. Both paths reset the progress button with the confirm label.
 */
package app.ui.fragment;

import com.google.gson.JsonObject;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.observers.DisposableObserver;

import app.common.core.util.CommonUtils;
import app.resources3.Strings;
import app.resources3.ViewIds;

import java.util.Objects;

public class PaymentObserver extends DisposableObserver {

    public final CartFragment fragment;

    public PaymentObserver(final CartFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onNext(final Object _response) {
        JsonObject response = (JsonObject) _response;
        fragment.progressButton.setProgress(false, fragment.getResources().getString(Strings.confirm));
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // getFragmentManager is null once the fragment is detached, and this stops the call before
        // a transaction is started.
        Objects.requireNonNull(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replace without addToBackStack, so Back does not bring the cart form back after a
        // completed payment.
        transaction.replace(ViewIds.frame_layout, new ResultFragment(true, fragment.getResources().getString(Strings.success), CommonUtils.stringOrDefault(response.get("message"), ""), response), "FRAG_SDK");
        transaction.commit();

    }

    @Override
    public void onError(final Throwable $error) {
        // Uses the same "success"/"message" keys as a server reply, so ResultFragment receives the
        // same shape either way.
        JsonObject response = new JsonObject();
        response.addProperty("success", Boolean.FALSE);
        response.addProperty("message", $error.getMessage());
        fragment.progressButton.setProgress(false, fragment.getResources().getString(Strings.confirm));
        FragmentManager fragmentManager = fragment.getFragmentManager();
        Objects.requireNonNull(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(ViewIds.frame_layout, new ResultFragment(false, fragment.getResources().getString(Strings.failed), $error.getMessage(), response), "FRAG_SDK");
        // Adds the transaction to the back stack
        transaction.addToBackStack("FRAGELOGIN");
        transaction.commit();
    }

    @Override
    public void onComplete() {
        fragment.submitView.setEnabled(true);
    }
}
