package app.ui;

import androidx.lifecycle.Observer;

import app.auth.SnackbarHelper;
import app.cart.dialog.ProgressDialogHelper;
import app.viewmodel.ProfileViewModel;

import com.prilefen.marketplace.R;

import z.r.c.j;

public final class OrderCancelObserver implements Observer<Object> {
    public final OrderFragment fragment;

    public OrderCancelObserver(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override
    public void onChanged(Object obj) {
        String str;
        ProgressDialogHelper progressDialogHelper = this.fragment.progressHelper;
        if (progressDialogHelper != null) {
            progressDialogHelper.dismissProgress();
        }
        if (!(obj instanceof Long)) {
            if (!(obj instanceof d.m.c.r)) {
                if (obj instanceof Throwable) {
                    SnackbarHelper.Companion companion = SnackbarHelper.companion;
                    w.m.a.d_2 activity = this.fragment.getActivity();
                    j.c(activity);
                    j.d(activity, "activity!!");
                    SnackbarHelper.Companion.showError$default(companion, activity, (Throwable) obj, null, 0, 0, 0, 60);
                }
            } else {
                d.m.c.r jsonObject = (d.m.c.r) obj;
                d.m.c.u jsonPrimitive = jsonObject.B("success");
                boolean asBoolean = jsonPrimitive != null ? jsonPrimitive.c() : false;
                d.m.c.u jsonPrimitive2 = jsonObject.B("msg");
                if (jsonPrimitive2 == null || (str = jsonPrimitive2.u()) == null) {
                    str = "";
                }
                if (asBoolean) {
                    SnackbarHelper.Companion companion2 = SnackbarHelper.companion;
                    w.m.a.d_2 activity2 = this.fragment.getActivity();
                    j.c(activity2);
                    j.d(activity2, "activity!!");
                    w.m.a.d_2 activity3 = this.fragment.getActivity();
                    j.c(activity3);
                    SnackbarHelper.Companion.showMessage$default(companion2, activity2, str, "Success", 0, null, -1, -1, w.i.f.a.c(activity3, R.color.green_600), 24);
                    OrderFragment orderFragment = this.fragment;
                    ProfileViewModel profileViewModel = orderFragment.profileViewModel;
                    if (profileViewModel != null) {
                        String str2 = orderFragment.userId;
                        j.c(str2);
                        ProfileViewModel.loadOrders$default(profileViewModel, false, 0, str2, 2);
                    }
                }
            }
        } else {
            ProgressDialogHelper progressDialogHelper2 = this.fragment.progressHelper;
            if (progressDialogHelper2 != null) {
                progressDialogHelper2.showProgress("Cancelling order.Please wait..");
            }
        }
    }
}
