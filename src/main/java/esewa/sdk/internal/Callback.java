/*
 * Result interface for async work: onResult delivers a value, onCancel signals cancellation.
 */
package esewa.sdk.internal;

public interface Callback<T> {
    void onCancel();

    void onResult(final T t);
}
