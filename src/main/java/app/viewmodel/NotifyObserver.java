/*
 * Publishes a CheckoutViewModel response on guestResult. On success it posts the JsonObject. On
 * error it posts a new Throwable whose message comes from ApiClient.companion.getErrorMessage with
 * the view model's appContext.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.observers.DisposableSingleObserver;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import app.auth.ApiClient;

public final class NotifyObserver extends DisposableSingleObserver {
   public final CheckoutViewModel viewModel;

   @Override
   public void onError(Throwable e) {
      Intrinsics.checkNotNullParameter(e, "e");
      MutableLiveData<Object> liveData = this.viewModel.guestResult;
      if (liveData != null) {
         liveData.postValue(new Throwable(ApiClient.companion.getErrorMessage(e, this.viewModel.appContext)));
      }
   }

   @Override
   public void onSuccess(Object t) {
      JsonObject json = (JsonObject)t;
      Intrinsics.checkNotNullParameter(json, "t");
      MutableLiveData<Object> liveData = this.viewModel.guestResult;
      if (liveData != null) {
         // The response is posted whole, with no check of any success field, so observers must
         // inspect it themselves.
         liveData.postValue(json);
      }

   }

   public NotifyObserver(CheckoutViewModel viewModel) {
      super();
      this.viewModel = viewModel;
   }
}
