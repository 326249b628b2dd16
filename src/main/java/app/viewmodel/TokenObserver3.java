/*
 * Handles the response of a ProfileViewModel request. The response object is handed to
 * owner.deliveryStatus first, and then the value taken from t.x("token") is passed to
 * AppUtils.saveAuthToken. On error, deliveryStatus instead receives a Throwable built from
 * ErrorMapper.getErrorMessage.
 */
package app.viewmodel;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class TokenObserver3 extends x.a.d0.d_2 {

    public final ProfileViewModel owner;

    @Override
    public void e(Object responseObject) {
        d.m.c.r t = (d.m.c.r) responseObject;
        Intrinsics.checkNotNullParameter(t, "t");

        w.p.o<Object> deliverLiveData = owner.deliveryStatus;
        if (deliverLiveData != null) {
            deliverLiveData.i(t);
        }

        try {
            // When t.x("token") or its u() is null, tokenValue stays empty and saveAuthToken
            // receives an empty string.
            String tokenValue = "";
            d.m.c.o tokenElement = t.x("token");

            if (tokenElement != null && tokenElement.u() != null) {
                tokenValue = tokenElement.u();
            }

            app.auth.AppUtils.Companion utils = app.auth.AppUtils.Companion;
            Context ctx = owner.context;
            Intrinsics.checkNotNull(ctx);
            utils.saveAuthToken(tokenValue, ctx);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");

        w.p.o<Object> deliverLiveData = owner.deliveryStatus;
        if (deliverLiveData != null) {

            app.auth.ApiClient.ErrorMapper errorMapper = app.auth.ApiClient.companion;
            Context ctx = owner.context;
            Intrinsics.checkNotNull(ctx);

            String errorMessage = errorMapper.getErrorMessage(e, ctx);
            Throwable mappedError = new Throwable(errorMessage);
            deliverLiveData.i(mappedError);
        }
    }

    public TokenObserver3(ProfileViewModel vm) {
        owner = vm;
    }
}
