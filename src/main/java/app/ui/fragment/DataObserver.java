/*
 * Handles the result of the cart data load. A response with "success" true is rendered through
 * CartFragment.displayData, and the loading view gives way to the content view. A false flag
 * becomes an error with the sorry string. Every error shows an alert whose callback finishes the
 * host activity.
 */
package app.ui.fragment;

import android.view.View;

import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

import app.common.core.util.CommonUtils;
import app.resources3.Strings;
import app.sdk.core.callback.Callback;

import java.util.Objects;

public class DataObserver extends DisposableObserver {

    public final DataHandler handler;

    public DataObserver(final DataHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onNext(final Object _response) {
        JsonObject response = (JsonObject) _response;
        if (response.get("success").getAsBoolean()) {
            CartFragment.displayData(handler.fragment, response.getAsJsonObject("data"));
            handler.fragment.loadingView.setVisibility(View.GONE);
            handler.fragment.contentView.setVisibility(View.VISIBLE);
        } else {
            // Going through onError keeps one failure path, so the screen closes the same way as
            // on a stream error.
            onError(new Exception(handler.fragment.getResources().getString(Strings.sorry)));
        }
    }

    @Override
    public void onError(Throwable $error) {
        CommonUtils.showAlertDialog(
                handler.fragment.getActivity(),
                handler.fragment.getResources().getString(Strings.sorry),
                $error.getMessage(),
                false,
                new Callback() {
                    @Override
                    public void call() {
                        // requireNonNull throws if the fragment has already left its activity when
                        // the alert is answered.
                        Objects.requireNonNull(handler.fragment.getActivity()).finish();
                    }
                }
        );
    }

    @Override
    public void onComplete() {

    }
}
