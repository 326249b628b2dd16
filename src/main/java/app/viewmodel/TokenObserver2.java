/*
 * Hands a reply to wishlistStatus and then saves its "token" entry through
 * AppUtils.Companion.saveAuthToken; a failed request reaches wishlistStatus as a Throwable
 * carrying ApiClient's error message.
 */
package app.viewmodel;

import android.content.Context;

import app.auth.AppUtils;
import app.auth.ApiClient;

public final class TokenObserver2 extends x.a.d0.d_2 {
    public final ProfileViewModel viewModel;

    @Override
    public void onError(Throwable e) {
        w.p.o<Object> wishlistStatus = this.viewModel.wishlistStatus;
        if (wishlistStatus != null) {
            ApiClient.Companion companion = ApiClient.Companion;
            Context context = this.viewModel.context;
            z.r.c.j.c(context);
            String msg = companion.getErrorMessage(e, context);
            wishlistStatus.i(new Throwable(msg));
        }

    }

    @Override
    public void e(Object value) {
        d.m.c.r t = (d.m.c.r) value;
        // The raw reply goes out before the token is saved, so a listener that reacts at once may
        // run before saveAuthToken.
        w.p.o<Object> wishlistStatus = this.viewModel.wishlistStatus;
        if (wishlistStatus != null) {
            wishlistStatus.i(t);
        }

        try {
            d.m.c.o tokenElement = t.x("token");
            String token;
            // If there is no "token" element, or u yields null, the empty string is passed to
            // saveAuthToken.
            if (tokenElement == null || (token = tokenElement.u()) == null) {
                token = "";
            }

            AppUtils.Companion companion = AppUtils.Companion;
            Context context = this.viewModel.context;
            z.r.c.j.c(context);
            // Exceptions here are swallowed, so wishlistStatus has already received the reply even
            // when the token is never saved.
            companion.saveAuthToken(token, context);
        } catch (Exception exception) {
            // failures while reading or saving the token are ignored
        }
    }

    public TokenObserver2(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
