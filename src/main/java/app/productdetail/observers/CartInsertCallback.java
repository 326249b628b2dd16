package app.productdetail.observers;

import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CartInsertCallback extends FunctionReferenceImpl implements Function1<Object, Unit> {

    public CartInsertCallback(ContentDetailActivity receiver) {
        super(1, receiver, ContentDetailActivity.class, "openCheckoutIfPending", "openCheckoutIfPending(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Unit invoke(Object obj) {
        ((ContentDetailActivity) this.receiver).openCheckoutIfPending(obj);
        return Unit.INSTANCE;
    }
}
