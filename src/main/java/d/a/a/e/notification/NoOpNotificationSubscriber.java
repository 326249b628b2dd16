/*
 * Subscribes to a JsonObject request and discards both its result and any error after null checks.
 */
package d.a.a.e.notification;

import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableSingleObserver;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpNotificationSubscriber extends DisposableSingleObserver<JsonObject> {
    @Override
    public void onSuccess(JsonObject obj) {
        Intrinsics.checkNotNullParameter(obj, "t");
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
    }
}
