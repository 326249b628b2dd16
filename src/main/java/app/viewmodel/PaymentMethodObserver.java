/*
 * Reads "method_name" of the first entry in the reply's "data" then "payment_methods", and saves
 * it under "method_name" in a preferences file named by prefsSource.e. Nothing is reported back to
 * the listener. Request failures and any exception while reading or saving are dropped, so the
 * earlier saved name stays in place.
 */
package app.viewmodel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.reactivex.observers.DisposableSingleObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.content.Context;
import android.content.SharedPreferences;

public final class PaymentMethodObserver extends DisposableSingleObserver {
    public final CartActionListener viewModel;
    public final Ref.ObjectRef prefsSource;

    @Override
    public void onError(Throwable e) {
        // errors are ignored
    }

    @Override
    public void onSuccess(Object value) {
        JsonObject t = (JsonObject) value;

        try {
            JsonElement data = t.get("data");
            JsonElement paymentMethods = data.getAsJsonObject().get("payment_methods");
            SharedPreferences sharedPreferences = null;
            JsonArray methodArray;
            if (paymentMethods != null) {
                methodArray = paymentMethods.getAsJsonArray();
            } else {
                methodArray = null;
            }

            JsonElement it;
            JsonObject firstMethod;
            // Only index 0 is read; any further payment methods in the list are ignored.
            if (methodArray != null && (it = methodArray.get(0)) != null) {
                firstMethod = it.getAsJsonObject();
            } else {
                firstMethod = null;
            }

            JsonElement methodElement;
            String methodname;
            if (firstMethod != null && (methodElement = firstMethod.get("method_name")) != null) {
                methodname = methodElement.getAsString();
            } else {
                methodname = null;
            }

            // With a null context, sharedPreferences stays null, so edit() below throws and the
            // catch drops the update.
            Context context = this.viewModel.context;
            if (context != null) {
                // Mode 0 is Context.MODE_PRIVATE, so only this app can open the file.
                sharedPreferences = context.getSharedPreferences((String) this.prefsSource.element, 0);
            }

            Intrinsics.checkNotNull(sharedPreferences);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("method_name", methodname);
            editor.apply();
            editor.commit();
        } catch (Exception exception) {
            // a missing or malformed payment method list is ignored
        }

    }

    public PaymentMethodObserver(CartActionListener viewModel, Ref.ObjectRef prefsSource) {
        this.viewModel = viewModel;
        this.prefsSource = prefsSource;
    }

    /** For Kotlin callers that hold the preferences file name as a plain String. */
    public PaymentMethodObserver(CartActionListener viewModel, String prefsName) {
        this(viewModel, new Ref.ObjectRef());
        this.prefsSource.element = prefsName;
    }
}
