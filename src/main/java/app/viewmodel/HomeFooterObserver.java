/*
 * Handles the home footer slider response for HomeViewModel. On success it saves the raw JSON in
 * default SharedPreferences under HOME_FOOTER. It then parses the data object into a Banner with
 * Gson and posts it on footerObs. Any exception in that chain, and any request error, is logged
 * and posted on footerObs as the Throwable itself, so observers branch on the value's type.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.observers.DisposableSingleObserver;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prilefen.marketplace.model.homeheader.Banner;

import kotlin.jvm.internal.Intrinsics;

public final class HomeFooterObserver extends DisposableSingleObserver {
    public final HomeViewModel viewModel;

    @Override
    public void onSuccess(Object t) {
        JsonObject json = (JsonObject)t;
        Intrinsics.checkNotNullParameter(json, "t");

        try {
            Context context = this.viewModel.context;
            Intrinsics.checkNotNull(context);
            String value = json.toString();
            Intrinsics.checkNotNullExpressionValue(value, "t.toString()");
            // Keep the raw response so it can be read back later
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("HOME_FOOTER", value);
            // apply writes to disk asynchronously, so the parsing below does not wait for storage.
            editor.apply();
            // If data is absent, the cast yields null and Gson turns a null tree into a null
            // Banner, which is then posted. A data value that is not an object throws
            // ClassCastException and goes to the catch.
            JsonObject data = json.getAsJsonObject("data");
            Banner banner = (Banner)(new Gson()).fromJson(data, 
            	Banner.class);
            MutableLiveData<Object> footerObs = this.viewModel.footerObs;
            if (footerObs != null) {
                footerObs.postValue(banner);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MutableLiveData<Object> footerObs = viewModel.footerObs;
            if (footerObs != null) {
                footerObs.postValue(e);
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        e.printStackTrace();
        MutableLiveData<Object> footerObs = viewModel.footerObs;
        if (footerObs != null) {
            footerObs.postValue(e);
        }

    }

    public HomeFooterObserver(HomeViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
