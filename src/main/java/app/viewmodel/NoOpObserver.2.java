/*
 * Subclass of x.a.d0.d_2 whose e and onError only null-check their argument and then discard it.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpObserver extends x.a.d0.d_2 {

    @Override
    public void e(Object itemObject) {
        d.m.c.r t = (d.m.c.r) itemObject;
        Intrinsics.checkNotNullParameter(t, "t");
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }
}
