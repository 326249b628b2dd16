/*
 * Completion listener for Play services tasks with no result; the shared PRIMARY and SECONDARY
 * instances carry kind 0 and 1, and both branches reject a null task.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class TaskCompleteListener<TResult> implements OnCompleteListener<Void> {
    public static final TaskCompleteListener PRIMARY = new TaskCompleteListener<>(0);
    public static final TaskCompleteListener SECONDARY = new TaskCompleteListener<>(1);

    public final int kind;

    public TaskCompleteListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(task, "task");
                task.isSuccessful();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(task, "task");
                task.isSuccessful();
                return;
            }
            default:
                // Any other kind, reachable only through the public constructor, throws a
                // NullPointerException.
                throw null;
        }
    }
}
