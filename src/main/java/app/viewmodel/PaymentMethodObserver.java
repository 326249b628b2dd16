/*
 * Reads "method_name" of the first entry in the reply's "data" then "payment_methods", and saves
 * it under "method_name" in a preferences file named by prefsSource.e. Nothing is reported back to
 * the listener. Request failures and any exception while reading or saving are dropped, so the
 * earlier saved name stays in place.
 */
package app.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

public final class PaymentMethodObserver extends x.a.d0.d_2 {
    public final CartActionListener viewModel;
    public final z.r.c.t_2 prefsSource;

    @Override
    public void onError(Throwable e) {
        // errors are ignored
    }

    @Override
    public void e(Object value) {
        d.m.c.r t = (d.m.c.r) value;

        try {
            d.m.c.o data = t.x("data");
            d.m.c.o paymentMethods = data.r().x("payment_methods");
            SharedPreferences sharedPreferences = null;
            d.m.c.l methodArray;
            if (paymentMethods != null) {
                methodArray = paymentMethods.n();
            } else {
                methodArray = null;
            }

            d.m.c.o it;
            d.m.c.r firstMethod;
            // Only index 0 is read; any further payment methods in the list are ignored.
            if (methodArray != null && (it = methodArray.v(0)) != null) {
                firstMethod = it.r();
            } else {
                firstMethod = null;
            }

            d.m.c.o methodElement;
            String methodname;
            if (firstMethod != null && (methodElement = firstMethod.x("method_name")) != null) {
                methodname = methodElement.u();
            } else {
                methodname = null;
            }

            // With a null context, sharedPreferences stays null, so edit() below throws and the
            // catch drops the update.
            Context context = this.viewModel.context;
            if (context != null) {
                // Mode 0 is Context.MODE_PRIVATE, so only this app can open the file.
                sharedPreferences = context.getSharedPreferences((String) this.prefsSource.e, 0);
            }

            z.r.c.j.c(sharedPreferences);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("method_name", methodname);
            editor.apply();
            editor.commit();
        } catch (Exception exception) {
            // a missing or malformed payment method list is ignored
        }

    }

    public PaymentMethodObserver(CartActionListener viewModel, z.r.c.t_2 prefsSource) {
        this.viewModel = viewModel;
        this.prefsSource = prefsSource;
    }
}
