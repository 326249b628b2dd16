/*
 * Kotlin function object that passes whatever it receives straight to the held activity's
 * openCheckoutIfPending and returns Unit, so a Kotlin API can take it as a callback.
 */
package app.productdetail.observers;

import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CartInsertCallback implements Function1<Object, Unit> {
    private final ContentDetailActivity receiver;

    public CartInsertCallback(ContentDetailActivity receiver) {
        this.receiver = receiver;
    }

    @Override
    public Unit invoke(Object obj) {
        this.receiver.openCheckoutIfPending(obj);
        return Unit.INSTANCE;
    }
}
