/*
 * Accepts every response and every error and discards both, leaving no trace; it only null-checks
 * its argument.
 */
package app.viewmodel;

import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableSingleObserver;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpObserver extends DisposableSingleObserver<JsonObject> {
    @Override
    public void onError(Throwable e) {
        // errors are ignored
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onSuccess(JsonObject value) {
        // the response is ignored
        Intrinsics.checkNotNullParameter(value, "t");
    }
}
