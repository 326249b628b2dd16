/*
 * Runnable that passes a succeeded task's result to its dispatcher's success listener.
 */
package app.tasks.internal;

public final class SuccessTask implements Runnable {
    public final SuccessListenerDispatcher owner;
    public final Task task;

    public SuccessTask(SuccessListenerDispatcher owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {

        // Rechecking under the lock means a listener cleared after queuing is never called.
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onSuccess(task.getResult());
            }
        }
    }
}
