/*
 * Forwards a reply unchanged to the listener's messageResult, and turns a failed request into a
 * new Throwable carrying ApiClient's error message.
 */
package app.viewmodel;

import android.content.Context;

import app.auth.ApiClient;

public final class SearchResultObserver extends x.a.d0.d_2 {
    public final CartActionListener viewModel;

    @Override
    public void e(Object value) {
        // The try covers only the hand-off itself. If messageResult.i throws, the catch reports
        // that exception through the same holder as a Throwable.
        try {
            w.p.o<Object> messageResult = this.viewModel.messageResult;
            if (messageResult != null) {
                messageResult.i(value);
            }
        } catch (Exception exception) {
            w.p.o<Object> messageResult = this.viewModel.messageResult;
            if (messageResult != null) {
                ApiClient.Companion companion = ApiClient.Companion;
                Context context = this.viewModel.context;
                z.r.c.j.c(context);
                String msg = companion.getErrorMessage(exception, context);
                messageResult.i(new Throwable(msg));
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        // The original error is not passed on, only its message from getErrorMessage, so observers
        // always see a plain Throwable.
        w.p.o<Object> messageResult = this.viewModel.messageResult;
        if (messageResult != null) {
            ApiClient.Companion companion = ApiClient.Companion;
            Context context = this.viewModel.context;
            z.r.c.j.c(context);
            String msg = companion.getErrorMessage(e, context);
            messageResult.i(new Throwable(msg));
        }

    }

    public SearchResultObserver(CartActionListener viewModel) {
        this.viewModel = viewModel;
    }
}
