/*
 * Accepts every response and every error and discards both, leaving no trace.
 */
package app.viewmodel;

public final class NoOpObserver extends x.a.d0.d_2 {
    @Override
    public void onError(Throwable e) {
        // errors are ignored
    }

    @Override
    public void e(Object value) {
        // the response is ignored
    }
}
