package app.tasks.internal;

import java.util.concurrent.Executor;

/**
 * Hands upstream completion to the executor and forwards failures, success and
 * cancellation to a given task completion source
 * TContinuationResult type of downstream results
 * TResult type of upstream results
 */
public final class ContinuationForwarder<TResult, TContinuationResult> implements OnCompleteListener<TResult>, OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener {
    public final Executor executor;
    public final Continuation<TResult, TContinuationResult> continuation;
    public final GmsTask<TContinuationResult> completionSource;

    public ContinuationForwarder(Executor executor, Continuation<TResult, TContinuationResult> continuation, GmsTask<TContinuationResult> completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        executor.execute(new ContinuationTask(this, task));
    }

    @Override
    public final void onCanceled() {
        completionSource.setCanceled();
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        completionSource.setResult(result);
    }

    @Override
    public final void onFailure(Exception exception) {
        completionSource.setException(exception);
    }
}
