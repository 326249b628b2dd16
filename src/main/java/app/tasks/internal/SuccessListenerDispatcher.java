/*
 * Runs a success listener on an executor once a task succeeds, queuing a SuccessTask that rechecks
 * the listener under the shared lock.
 */
package app.tasks.internal;

import java.util.concurrent.Executor;

public final class SuccessListenerDispatcher<TResult> implements
        OnCompleteListener<TResult> {
    public final Executor executor;
    public final Object lock = new Object();
    /**
     * The wildcard lets a listener typed for a supertype of TResult receive the result.
     */
    public OnSuccessListener<? super TResult> listener;

    public SuccessListenerDispatcher(Executor executor, OnSuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        if (!task.isSuccessful()) return;

        synchronized (lock) {
            if (listener == null) return;
        }

        executor.execute(new SuccessTask(this, task));
    }
}
