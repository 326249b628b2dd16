/*
 * Saves the text form of a reply under PREF_STATIC_ITEMS in default shared preferences, replacing
 * any earlier value. Errors are dropped, so a failed request leaves the stored items unchanged.
 */
package app.viewmodel;

import io.reactivex.observers.DisposableSingleObserver;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class StaticItemsObserver extends DisposableSingleObserver {
    public final CartActionListener viewModel;

    @Override
    public void onError(Throwable e) {
        // errors are ignored
    }

    @Override
    public void onSuccess(Object value) {
        Context context = this.viewModel.context;
        Intrinsics.checkNotNull(context);
        // A null value throws here, before anything is saved.
        String items = value.toString();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("PREF_STATIC_ITEMS", items);
        editor.apply();
    }

    public StaticItemsObserver(CartActionListener viewModel) {
        this.viewModel = viewModel;
    }
}
