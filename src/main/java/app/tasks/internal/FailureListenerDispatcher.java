/*
 * Runs a failure listener on an executor when a task neither succeeds nor is canceled, queuing a
 * FailureTask that rechecks the listener under the shared lock.
 */
package app.tasks.internal;

import java.util.concurrent.Executor;

public final class FailureListenerDispatcher<TResult> implements
        OnCompleteListener<TResult> {

    public final Executor executor;
    public final Object lock = new Object();
    public OnFailureListener listener;

    public FailureListenerDispatcher(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * The cast requires every task passed here to be a GmsTask, which is read for its canceled
     * flag.
     */
    @Override
    public final void onComplete(Task<TResult> task) {
        // We only care about failure
        if (task.isSuccessful() || ((GmsTask<TResult>) task).canceled) return;

        synchronized (lock) {
            if (listener == null) return;
        }

        executor.execute(new FailureTask(this, task));
    }
}
