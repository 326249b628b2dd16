package app.checkout.payment;

import android.widget.FrameLayout;

import com.prilefen.marketplace.activity.WalkthroughActivity;

import d.r.a.l.c;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class WalkthroughPageListener implements c {
    public final WalkthroughActivity activity;

    public WalkthroughPageListener(WalkthroughActivity walkthroughActivity) {
        this.activity = walkthroughActivity;
    }

    @Override // d.r.a.l.c
    public void a(int i, int i2) {
        ArrayList<d.r.a.h> arrayList = this.activity.slides;
        Integer valueOf = arrayList != null ? Integer.valueOf(arrayList.size()) : null;
        Intrinsics.checkNotNull(valueOf);
        if (i2 == valueOf.intValue() - 1) {
            FrameLayout frameLayout = this.activity.finishCard;
            if (frameLayout != null) {
                frameLayout.setVisibility(0);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("cardWalkThroughFinish");
                throw null;
            }
        } else {
            FrameLayout frameLayout2 = this.activity.finishCard;
            if (frameLayout2 != null) {
                frameLayout2.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("cardWalkThroughFinish");
                throw null;
            }
        }
    }
}
