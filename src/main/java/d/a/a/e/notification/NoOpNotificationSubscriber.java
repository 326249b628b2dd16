package d.a.a.e.notification;

import d.m.c.r;

import z.r.c.j;

public final class NoOpNotificationSubscriber extends x.a.d0.d_2 {
    @Override
    public void e(Object obj) {
        j.e((r) obj, "t");
    }

    @Override
    public void onError(Throwable th) {
        j.e(th, "e");
    }
}
