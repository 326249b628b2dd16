/*
 * Drives paging for several list adapters from their trailing loader row. When the footer is
 * bound, bindFooter checks the model's type and works out whether more pages remain. It then
 * either tells the listener the next page number or hides the loader container. Each bind with
 * pages remaining triggers one listener call, so the caller is expected to load that page and
 * rebind. Models of other types leave the footer untouched.
 */
package app.product.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.billing.UserBillingModel;
import com.prilefen.marketplace.model.orderlist.OrderListModel;
import com.prilefen.marketplace.model.productbycategorymodel.ProductDetailByCategoryModel;
import com.prilefen.marketplace.model.productreview.ProductReviewModel;
import com.prilefen.marketplace.model.productsearch.ProductDetailSearchModel;
import com.prilefen.marketplace.model.reward.RewardModel;

import app.auth.AppConstants;
import app.cart.dialog.ItemActionCallback;
import kotlin.jvm.internal.Intrinsics;

public final class FooterLoaderViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;

    public FooterLoaderViewHolder(
            @NonNull View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // May be null if the layout lacks the id; every hide below checks for that.
        container = (LinearLayout) view.findViewById(R.id.container_loader_footer);
    }

    public static void bindFooter(FooterLoaderViewHolder holder, Object model, ItemActionCallback listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(model, "model");
        // Stays 0 for unrecognised model types, but it is only passed to the listener inside a
        // branch that sets it.
        int nextPage = 0;
        if(model instanceof ProductDetailSearchModel) {
            nextPage = ((ProductDetailSearchModel) model).getPage() + 1;
            // Items covered so far are page times page size. Example: page 2, size 10 and 25 total
            // give 20 <= 25, so page 3 is requested; at page 3, 30 > 25 and the loader hides.
            // Equal counts also request the next page.
            int reload = ((ProductDetailSearchModel) model).getPage() * ((ProductDetailSearchModel) model).getSize();
            final Integer totalResultItem = ((ProductDetailSearchModel) model).getTotaldata();
            // The total is unboxed for this comparison, so getTotaldata must return non-null.
            if (reload <= totalResultItem) {
                if (listener != null) {
                    listener.onPositionSelected(nextPage);
                }
            } else if (holder.container != null) {
                holder.container.setVisibility(View.GONE);
            }
        }else if(model instanceof ProductDetailByCategoryModel) {
            final Integer totalResultItem = ((ProductDetailByCategoryModel) model).getTotaldata();
            final Integer page = ((ProductDetailByCategoryModel) model).getPage();
            // A missing page is treated as the first; unlike the other branches, the size here is
            // the fixed AppConstants.PAGE_SIZE rather than a size from the model.
            int currentPage = (page != null) ? page.intValue() : 1;
            // more pages remain while the loaded pages do not exceed the total
            if (((totalResultItem != null) ? totalResultItem.intValue() : 0) >= AppConstants.PAGE_SIZE * currentPage) {
                // A null total counts as zero, so the loader hides on the first bind in that case.
                nextPage = currentPage + 1;
                if (listener != null) {
                    listener.onPositionSelected(nextPage);
                }
            } else if (holder.container != null) {
                holder.container.setVisibility(View.GONE);
            }
        } else if(model instanceof OrderListModel) {
            // Order, reward, billing and review models follow the same page-times-size rule as the
            // search model.
            nextPage = ((OrderListModel) model).getPage() + 1;
            int reload = ((OrderListModel) model).getPage() * ((OrderListModel) model).getSize();
            final Integer totalResultItem = ((OrderListModel) model).getTotaldata();
            if (reload <= totalResultItem) {
                if (listener != null) {
                    listener.onPositionSelected(nextPage);
                }
            } else if (holder.container != null) {
                holder.container.setVisibility(View.GONE);
            }
        }else if(model instanceof RewardModel) {
            nextPage = ((RewardModel) model).getPage() + 1;
            int reload = ((RewardModel) model).getPage() * ((RewardModel) model).getSize();
            final Integer totalResultItem = ((RewardModel) model).getTotaldata();
            if (reload <= totalResultItem) {
                if (listener != null) {
                    listener.onPositionSelected(nextPage);
                }
            } else if (holder.container != null) {
                holder.container.setVisibility(View.GONE);
            }
        }else if(model instanceof UserBillingModel) {
            nextPage = ((UserBillingModel) model).getPage() + 1;
            int reload = ((UserBillingModel) model).getPage() * ((UserBillingModel) model).getSize();
            final Integer totalResultItem = ((UserBillingModel) model).getTotaldata();
            if (reload <= totalResultItem) {
                if (listener != null) {
                    listener.onPositionSelected(nextPage);
                }
            } else if (holder.container != null) {
                holder.container.setVisibility(View.GONE);
            }
        }else if(model instanceof ProductReviewModel) {
            // The review adapter reaches this branch; its page and size are used the same way as
            // in the others.
            nextPage = ((ProductReviewModel) model).getPage() + 1;
            int reload = ((ProductReviewModel) model).getPage() * ((ProductReviewModel) model).getSize();
            final Integer totalResultItem = ((ProductReviewModel) model).getTotaldata();
            if (reload <= totalResultItem) {
                if (listener != null) {
                    listener.onPositionSelected(nextPage);
                }
            } else if (holder.container != null) {
                holder.container.setVisibility(View.GONE);
            }
        }
    }
}
