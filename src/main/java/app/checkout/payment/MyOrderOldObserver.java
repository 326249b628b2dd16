/*
 * Feeds the older orders screen from a paged order stream. A Long starts a shimmer placeholder. An
 * OrderListModel replaces the stored model as the first page. A List is a further page: it is
 * appended to the stored model's data and the page counter goes up by one. A Throwable stops the
 * shimmer and shows an error view. The activity's orderListModel is the shared state, because
 * later pages merge into it and it is what gets rendered.
 */
package app.checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.prilefen.marketplace.activity.MyOrderActivityOld;
import com.prilefen.marketplace.model.orderlist.OrderListModel;

import java.util.List;

import app.cart.dialog.ErrorViewHelper;
import app.cart.dialog.ShimmerHelper;

public final class MyOrderOldObserver implements Observer<Object> {
    public final MyOrderActivityOld activity;

    public MyOrderOldObserver(MyOrderActivityOld myOrderActivityOld) {
        this.activity = myOrderActivityOld;
    }

    @Override
    public void onChanged(Object obj) {
        if (obj instanceof Long) {
            ShimmerHelper shimmerHelper = MyOrderActivityOld.getShimmerHelper(this.activity);
            if (shimmerHelper != null) {
                shimmerHelper.startShimmer();
            }
        } else if (obj instanceof OrderListModel) {
            MyOrderActivityOld myOrderActivityOld = this.activity;
            // The model is stored on the activity before rendering, so later List pages have a
            // model to append to.
            OrderListModel orderListModel = myOrderActivityOld.orderListModel = (OrderListModel) obj;
            ShimmerHelper shimmerHelper2 = MyOrderActivityOld.getShimmerHelper(myOrderActivityOld);
            if (shimmerHelper2 != null) {
                shimmerHelper2.stopShimmer();
            }
            MyOrderActivityOld.updateOrderList(this.activity, orderListModel);
        } else if (obj instanceof List) {
            OrderListModel currentModel = this.activity.orderListModel;
            // A null model or page counts as 0, so the first appended page sets the counter to 1.
            // For example, page 2 becomes 3.
            Integer page = currentModel != null ? currentModel.getPage() : null;
            int intValue = page != null ? page.intValue() : 0;
            OrderListModel pagedModel = this.activity.orderListModel;
            if (pagedModel != null) {
                pagedModel.setPage(intValue + 1);
            }
            OrderListModel dataModel = this.activity.orderListModel;
            List data = dataModel != null ? dataModel.getData() : null;
            if (data != null) {
                // Items are appended in place. If the data list is null they are dropped, but the
                // model is still rendered.
                data.addAll((List) obj);
            }
            MyOrderActivityOld myOrderActivityOld3 = this.activity;
            OrderListModel updatedModel = myOrderActivityOld3.orderListModel;
            // A List that arrives before any OrderListModel leaves orderListModel null, and
            // checkNotNull throws here. The first page must therefore come as an OrderListModel.
            Intrinsics.checkNotNull(updatedModel);
            MyOrderActivityOld.updateOrderList(myOrderActivityOld3, updatedModel);
        } else if (obj instanceof Throwable) {
            ShimmerHelper shimmerHelper3 = MyOrderActivityOld.getShimmerHelper(this.activity);
            if (shimmerHelper3 != null) {
                shimmerHelper3.stopShimmer();
            }
            ErrorViewHelper errorViewHelper = this.activity.errorViewHelper;
            if (errorViewHelper != null) {
                // Mask 2 leaves the int argument at its default.
                ErrorViewHelper.showError$default(errorViewHelper, (Throwable) obj, 0, 2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("errorViewHelper");
                throw null;
            }
        }
    }
}
