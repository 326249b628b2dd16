package app.productdetail.observers;

import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity;

import z.m;
import z.r.b.l;
import z.r.c.i;

public final class CartInsertCallbackAlt extends i implements l<Object, m> {

    public CartInsertCallbackAlt(ContentDetailActivity receiver) {
        super(1, receiver, ContentDetailActivity.class, "cartItemInserCallback", "cartItemInserCallback(Ljava/lang/Object;)V", 0);
    }

    @Override
    public m invoke(Object obj) {
        ContentDetailActivity.openCheckoutIfPending((ContentDetailActivity) this.receiver, obj);
        return m.a;
    }
}
