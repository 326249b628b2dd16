/*
 * Runnable that hands a task's exception to its dispatcher's failure listener.
 */
package app.tasks.internal;

public final class FailureTask implements Runnable {
    public final FailureListenerDispatcher owner;
    public final Task task;

    public FailureTask(FailureListenerDispatcher owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        // Uses the dispatcher's lock, so a listener cleared after queuing gets no call.
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onFailure(task.getException());
            }
        }
    }
}
