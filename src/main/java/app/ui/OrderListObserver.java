/*
 * Drives OrderFragment's order list from one stream of mixed values. A Long starts the shimmer, an
 * OrderListModel replaces the stored list, a List is appended to it as the next page, and a
 * Throwable stops the shimmer and shows the error view. fragment.orderList is the shared state:
 * the first load sets it, later pages grow its data in place, and updateOrders redraws it each
 * time.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.prilefen.marketplace.model.orderlist.OrderListModel;

import app.cart.dialog.ErrorViewHelper;
import app.cart.dialog.ShimmerHelper;
import java.util.List;

public final class OrderListObserver implements Observer<Object> {

    public final OrderFragment fragment;

    public OrderListObserver(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object payload) {
        if (payload instanceof Long) {
            ShimmerHelper loadingHelper = fragment.loadingHelper;
            if (loadingHelper != null) {
                loadingHelper.startShimmer();
            }
        } else if (payload instanceof OrderListModel) {
            fragment.orderList = (OrderListModel) payload;
            ShimmerHelper loadingHelper = fragment.loadingHelper;
            if (loadingHelper != null) {
                loadingHelper.stopShimmer();
            }
            OrderFragment.updateOrders(fragment,(OrderListModel) payload);
        } else if (payload instanceof List) {
            int nextPage;
            OrderListModel existing = fragment.orderList;
            final int currentPage;
            if (existing != null) {
                final Integer page = existing.getPage();
                currentPage = page != null ? page : 0;
            } else {
                currentPage = 0;
            }
            // A null list or page counts as 0, so page 2 becomes 3 and a missing page becomes 1.
            nextPage = currentPage + 1;


            OrderListModel existingList = fragment.orderList;
            // If no full list has arrived yet, neither the page number nor the new items are
            // stored.
            if (existingList != null) {
                existingList.setPage(nextPage);
            }

            OrderListModel paginatedList = fragment.orderList;
            if (paginatedList != null) {
                final List data = paginatedList.getData();
                if (data != null) {
                    final List newData = (List) payload;
                    // New items go after the existing ones, so earlier pages and their order are
                    // kept; with a null data list the page is dropped, though the page number has
                    // already gone up.
                    data.addAll(newData);
                }
            }
            OrderListModel updatedList = fragment.orderList;
            if (updatedList != null) {
                OrderFragment.updateOrders(fragment,updatedList);
            }
        } else if (payload instanceof Throwable) {
            ShimmerHelper loadingHelper = fragment.loadingHelper;
            if (loadingHelper != null) {
                // Stopping the shimmer first ends the loading state whatever the error view does
                // next.
                loadingHelper.stopShimmer();
            }

            ErrorViewHelper errorView = fragment.errorView;
            if (errorView != null) {
                final Throwable throwable = (Throwable) payload;
                ErrorViewHelper.showError(errorView,throwable,0,2);
            }
        }
    }
}
