/*
 * Receives each value of a result LiveData (the Long loading marker, a result or a Throwable).
 * It is an androidx Observer, so a screen observes its LiveData with it directly.
 */
package app.util;

import androidx.lifecycle.Observer;

public interface ResultConsumer<T> extends Observer<T> {
    void onResult(T result);

    @Override
    default void onChanged(T value) {
        onResult(value);
    }
}
