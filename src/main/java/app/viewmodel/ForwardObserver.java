/*
 * Passes a reply unchanged to the profile view model's wishlistStatus, and turns a failed request
 * into a new Throwable built from ApiClient's error message, so wishlistStatus receives either the
 * raw value or a Throwable.
 */
package app.viewmodel;

import android.content.Context;

import app.auth.ApiClient;

public final class ForwardObserver extends x.a.d0.d_2 {
    public final ProfileViewModel viewModel;

    @Override
    public void onError(Throwable e) {
        ProfileViewModel viewModel = this.viewModel;
        w.p.o<Object> wishlistStatus = viewModel.wishlistStatus;
        if (wishlistStatus != null) {
            ApiClient.Companion companion = ApiClient.Companion;
            Context context = viewModel.context;
            z.r.c.j.c(context);
            String msg = companion.getErrorMessage(e, context);
            wishlistStatus.i(new Throwable(msg));
        }

    }

    @Override
    public void e(Object value) {
        // No parsing happens here; whatever the request emits reaches wishlistStatus as it is.
        w.p.o<Object> wishlistStatus = this.viewModel.wishlistStatus;
        if (wishlistStatus != null) {
            wishlistStatus.i(value);
        }

    }

    public ForwardObserver(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
