package app.ui.fragment;

import android.view.View;

import d.m.c.r;

import app.common.core.util.CommonUtils;
import app.resources3.Strings;
import app.sdk.core.callback.Callback;

import java.util.Objects;

public class DataObserver extends x.a.d0.c {

    public final DataHandler handler;

    public DataObserver(final DataHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onNext(final Object _response) {
        r response = (r) _response;
        if (response.x("success").c()) {
            CartFragment.displayData(handler.fragment, response.A("data"));
            handler.fragment.loadingView.setVisibility(View.GONE);
            handler.fragment.contentView.setVisibility(View.VISIBLE);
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
                        Objects.requireNonNull(handler.fragment.getActivity()).finish();
                    }
                }
        );
    }

    @Override
    public void onComplete() {

    }
}
