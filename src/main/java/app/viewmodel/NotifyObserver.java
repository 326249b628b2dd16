package app.viewmodel;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class NotifyObserver extends x.a.d0.d_2 {
   public final CheckoutViewModel viewModel;

   @Override
   public void onError(Throwable e) {
      Intrinsics.checkNotNullParameter(e, "e");
   }

   @Override
   public void e(Object t) {
      JsonObject json = (JsonObject)t;
      Intrinsics.checkNotNullParameter(json, "t");
      w.p.o<Object> liveData = this.viewModel.guestResult;
      if (liveData != null) {
         liveData.i(json);
      }

   }

   public NotifyObserver(CheckoutViewModel viewModel) {
      super();
      this.viewModel = viewModel;
   }
}
