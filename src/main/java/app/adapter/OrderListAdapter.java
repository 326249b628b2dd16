/*
 * Shows a page of orders from an OrderListModel as one RecyclerView row per order plus a trailing
 * footer row; updateList swaps in a new model. Each row shows the product image loaded through
 * Glide, the name, formatted price, quantity, raw status, paid state, order number and order date.
 * It also tints the review and cancel icons according to delivery, cancellation and elapsed time.
 * Row and review clicks go through OrderClickListener, while the cancel click is handled inline.
 * All three read this adapter's current model, listener and context at click time. When
 * orderStatus is Order_Cancelled, each row's options container is hidden.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.orderlist.Datum;
import com.prilefen.marketplace.model.orderlist.OrderListModel;
import com.prilefen.marketplace.model.checkoutconfirm.ProductImage;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

import app.auth.AppConstants;
import app.auth.AppUtils;
import app.auth.OrderStatus;
import app.cart.dialog.ItemActionCallback;
import app.product.adapter.FooterLoaderViewHolder;
import kotlin.text.StringsKt;

public final class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public OrderListModel orderListModel;
    public ItemActionCallback listener;
    /**
     * Set at construction; the only binding it changes is hiding each row's options container when
     * it equals Order_Cancelled.
     */
    public OrderStatus orderStatus;
    /**
     * Set in the constructor; the two codes only need to differ so that getItemViewType and
     * onCreateViewHolder can tell the footer from an order row.
     */
    public int footerViewType;
    public int itemViewType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OrderViewHolder) {
            OrderListModel model = this.orderListModel;
            String orderstatus = null;
            List<Datum> data;
            final Datum entry;
            // Order positions always lie before the footer, so they index straight into the data
            // list.
            if (model != null && (data = model.getData()) != null) {
                entry = data.get(position);
            } else {
                entry = null;
            }
            String status;
            boolean isDelivered;
            // Both status checks are case-insensitive prefix tests: "Delivered" sets isDelivered,
            // "Cancelled" sets isCancelled, and a null status sets neither.
            if (entry != null && (status = entry.getStatus()) != null) {
                isDelivered = StringsKt.startsWith(status, "delivered", true);
            } else {
                isDelivered = false;
            }
            String currentStatus;
            boolean isCancelled;
            if (entry != null && (currentStatus = entry.getStatus()) != null) {
                isCancelled = StringsKt.startsWith(currentStatus, "cancelled", true);
            } else {
                isCancelled = false;
            }

            ProductImage productImage;
            String inputUrl;
            if (entry != null && (productImage = entry.getProductImage()) != null) {
                inputUrl = productImage.getPath();
            } else {
                inputUrl = null;
            }
            AppUtils.Companion utils = AppUtils.companion;
            // With no image path, Glide gets a null URL and the view keeps the shared placeholder
            // drawable, which is also the error drawable. Otherwise the URL comes from
            // buildImageUrl with 500 by 500.
            String url = inputUrl == null ? null : utils.buildImageUrl(500, 500, inputUrl);
            RequestBuilder<Bitmap> request = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .placeholder(R.drawable.ic_default_placeholder)
                    .error(R.drawable.ic_default_placeholder);
            OrderViewHolder orderHolder = (OrderViewHolder) holder;
            ImageView productImageView = orderHolder.productImage;
            // Makes a layout without iv_product_image fail here with a NullPointerException rather
            // than inside Glide.
            Objects.requireNonNull(productImageView);
            request.into(productImageView);

            // Both branches set a tint, so a recycled holder never keeps the previous row's
            // colour.
            if (isDelivered) {
                ImageView reviewIcon = orderHolder.reviewIcon;
                if (reviewIcon != null) {
                    int color = ContextCompat.getColor(context, R.color.colorPrimary);
                    reviewIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            } else {
                ImageView reviewIcon = orderHolder.reviewIcon;
                if (reviewIcon != null) {
                    int color = ContextCompat.getColor(context, R.color.grey_600);
                    reviewIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }

            String date;
            if (entry != null) {
                date = entry.getOrderAt();
            } else {
                date = null;
            }
            Object orderIdText = "";
            // the cancel icon stays grey once the order is past the cancel window
            // timeSince reads local time, as the cancel click below gives it
            String localOrderAt = AppUtils.Companion.formatDate$default(AppUtils.companion, date == null ? "" : date, null,
                    AppConstants.cancelDateFormat, true, 2);
            // A delivered or cancelled status also greys the icon. The icon is tinted with the
            // primary colour only when element 2 of timeSince is below 60 and the order is neither
            // delivered nor cancelled.
            if (AppUtils.companion.timeSince(localOrderAt)[2] >= 60 || isDelivered || isCancelled) {
                ImageView cancelIcon = orderHolder.cancelIcon;
                if (cancelIcon != null) {
                    int color = ContextCompat.getColor(context, R.color.grey_600);
                    cancelIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            } else {
                ImageView cancelIcon = orderHolder.cancelIcon;
                if (cancelIcon != null) {
                    int color = ContextCompat.getColor(context, R.color.colorPrimary);
                    cancelIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }

            // This is the only place the options container's visibility is changed.
            if (orderStatus == OrderStatus.Order_Cancelled) {
                LinearLayout optionsContainer = orderHolder.optionsContainer;
                if (optionsContainer != null) {
                    optionsContainer.setVisibility(View.GONE);
                }
            }

            TextView productName = orderHolder.productName;
            if (productName != null) {
                String name;
                if (entry == null || (name = entry.getProductName()) == null) {
                    name = "";
                }
                productName.setText(name);
            }
            // customerPay is an integer amount formatted with grouping and two decimals using the
            // default locale's symbols. For example, 1250 gives "Rs. 1,250.00" and 0 gives "Rs.
            // 0.00", while a missing entry or amount gives "Rs. 0".
            Integer customerPay;
            String productPrice;
            if (entry == null || (customerPay = entry.getCustomerPay()) == null
                    || (productPrice = String.valueOf(customerPay.intValue())) == null) {
                productPrice = "";
            }
            if (productPrice.length() > 0) {
                TextView price = orderHolder.price;
                if (price != null) {
                    StringBuilder builder = new StringBuilder().append("Rs. ");
                    price.setText(builder.append(new DecimalFormat("###,###,##0.00")
                            .format(Double.parseDouble(productPrice))).toString());
                }
            } else {
                TextView price = orderHolder.price;
                if (price != null) {
                    price.setText("Rs. 0");
                }
            }
            // A missing entry or quantity shows "0".
            TextView quantityView = orderHolder.quantity;
            if (quantityView != null) {
                Integer quantity;
                String quantityText;
                if (entry == null || (quantity = entry.getQuantity()) == null
                        || (quantityText = String.valueOf(quantity.intValue())) == null) {
                    quantityText = "0";
                }
                quantityView.setText(quantityText);
            }
            if (entry != null) {
                orderstatus = entry.getStatus();
            }
            String orderAt;
            if (entry == null || (orderAt = entry.getOrderAt()) == null) {
                orderAt = "";
            }
            // the last argument marks which parameters take their default values
            String addedOn = AppUtils.Companion.formatDate$default(utils, orderAt, null, null, true, 6);

            // The status text is shown exactly as received; only the tints above depend on its
            // prefix.
            TextView statusView = orderHolder.status;
            if (statusView != null) {
                statusView.setText(orderstatus);
            }
            Boolean payed;
            boolean isPaid;
            if (entry != null && (payed = entry.isPayed()) != null) {
                isPaid = payed;
            } else {
                isPaid = false;
            }
            // The customerName view shows the payment state: "Paid" only when isPayed is true, and
            // "Unpaid" when it is false or null.
            String printText = isPaid ? "Paid" : "Unpaid";
            TextView customerName = orderHolder.customerName;
            if (customerName != null) {
                customerName.setText(printText);
            }

            // Shows "#" followed by the order id, so an id of 1042 gives "#1042". With no id,
            // orderIdText stays "" and only "#" is shown.
            TextView orderIdView = orderHolder.orderIdView;
            if (orderIdView != null) {
                StringBuilder builder = new StringBuilder().append('#');
                if (entry != null) {
                    Integer orderId = entry.getOrderId();
                    if (orderId != null) {
                        orderIdText = orderId;
                    }
                }
                orderIdView.setText(builder.append(orderIdText).toString());
            }

            TextView addedOnView = orderHolder.addedOn;
            if (addedOnView != null) {
                addedOnView.setText(addedOn);
            }
            LinearLayout itemContainer = orderHolder.itemContainer;
            if (itemContainer != null) {
                // Type 0 in OrderClickListener gives the listener the whole model and this
                // position.
                itemContainer.setOnClickListener(new OrderClickListener(0, position, this));
            }
            LinearLayout cancelContainer = orderHolder.cancelContainer;
            if (cancelContainer != null) {
                // The time check is repeated at click time instead of relying on the icon tint.
                // The order date comes from the entry captured at bind time, while the item given
                // to the listener is read again from the current model at the same position.
                cancelContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        OrderListModel currentModel = OrderListAdapter.this.orderListModel;
                        List<Datum> items;
                        Datum clickedItem;
                        if (currentModel != null && (items = currentModel.getData()) != null) {
                            clickedItem = items.get(position);
                        } else {
                            clickedItem = null;
                        }
                        String cancelOrderAt;
                        if (entry == null || (cancelOrderAt = entry.getOrderAt()) == null) {
                            cancelOrderAt = "";
                        }
                        String cancelAt = AppUtils.Companion.formatDate$default(AppUtils.companion, cancelOrderAt, null,
                                AppConstants.cancelDateFormat, true, 2);
                        if (AppUtils.companion.timeSince(cancelAt)[2] >= 60) {
                            Context ctx = OrderListAdapter.this.context;
                            Toast.makeText(ctx, ctx.getString(R.string.cannot_cancel_order), Toast.LENGTH_LONG).show();
                        } else {
                            ItemActionCallback callback = OrderListAdapter.this.listener;
                            if (callback != null) {
                                // Throws if the model or its data list is null when the click
                                // arrives.
                                Objects.requireNonNull(clickedItem);
                                callback.onItemAction(clickedItem, position, it);
                            }
                        }
                    }
                });
            }

            LinearLayout reviewContainer = orderHolder.reviewContainer;
            if (reviewContainer != null) {
                // Type 1 in OrderClickListener passes only delivered orders to the listener; any
                // other order gets a toast.
                reviewContainer.setOnClickListener(new OrderClickListener(1, position, this));
            }
        } else if (holder instanceof FooterLoaderViewHolder) {
            FooterLoaderViewHolder footerHolder = (FooterLoaderViewHolder) holder;
            OrderListModel model = this.orderListModel;
            // A footer is laid out only when the model has at least one entry, so this check
            // always passes when binding reaches it.
            Objects.requireNonNull(model);
            FooterLoaderViewHolder.bindFooter(footerHolder, model, listener);
        }
    }

    public OrderListAdapter(Context context, OrderListModel orderDetailModel, ItemActionCallback listener, OrderStatus orderStatus) {
        this.context = context;
        this.orderListModel = orderDetailModel;
        this.listener = listener;
        this.orderStatus = orderStatus;
        this.footerViewType = 13223;
        this.itemViewType = 232;
    }

    // Shows a newer model, such as the list with a further page appended.
    public void updateList(OrderListModel model) {
        this.orderListModel = model;
        // Rebinds every row, so the click listeners store positions in the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        OrderListModel model = this.orderListModel;
        List<Datum> data;
        int count;
        if (model != null && (data = model.getData()) != null) {
            count = data.size();
        } else {
            count = 0;
        }
        // Returns the number of entries plus one footer, or 0 when there is no model or data list;
        // 20 orders give 21 items.
        return count != 0 ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // With 21 items, position 20 is the footer and positions 0 to 19 are orders.
        if (position + 1 == getItemCount()) {
            return footerViewType;
        }
        return itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than itemViewType inflates the footer loader layout.
        if (viewType == itemViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_order, parent, false);
            return new OrderViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_footer_loader, parent, false);
        return new FooterLoaderViewHolder(view);
    }

    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView productName;
        public TextView quantity;
        public TextView price;
        public TextView customerName;
        public TextView status;
        public TextView addedOn;
        public LinearLayout itemContainer;
        public LinearLayout cancelContainer;
        public LinearLayout reviewContainer;
        public TextView orderIdView;

        public ImageView cancelIcon;
        public ImageView reviewIcon;

        public ImageView productImage;
        public LinearLayout optionsContainer;

        /**
         * A field stays null when its id is missing from layout_item_order; binding null-checks
         * every field except productImage, which it requires.
         */
        public OrderViewHolder(View view) {
            super(view);
            productName = (TextView) view.findViewById(R.id.tvProductName);
            quantity = (TextView) view.findViewById(R.id.tv_orderitem_qty);
            price = (TextView) view.findViewById(R.id.tv_orderitem_price);
            customerName = (TextView) view.findViewById(R.id.tv_orderitem_custname);
            TextView customerEmail = (TextView) view.findViewById(R.id.tv_orderitem_custemail);
            status = (TextView) view.findViewById(R.id.tv_orderitem_status);
            addedOn = (TextView) view.findViewById(R.id.tv_orderitem_addedon);
            LinearLayout container1 = (LinearLayout) view.findViewById(R.id.container_orderitem_customername);
            LinearLayout container2 = (LinearLayout) view.findViewById(R.id.container_orderitem_customeremail);
            itemContainer = (LinearLayout) view.findViewById(R.id.container_orderitem);
            cancelContainer = (LinearLayout) view.findViewById(R.id.container_itemorder_cancel);
            reviewContainer = (LinearLayout) view.findViewById(R.id.container_itemorder_review);
            LinearLayout container3 = (LinearLayout) view.findViewById(R.id.container_orderitem_customeraddedon);
            cancelIcon = (ImageView) view.findViewById(R.id.iv_cancel_icon);
            reviewIcon = (ImageView) view.findViewById(R.id.iv_review_icon);
            productImage = (ImageView) view.findViewById(R.id.iv_product_image);
            optionsContainer = (LinearLayout) view.findViewById(R.id.container_orders_options);
            orderIdView = (TextView) view.findViewById(R.id.tv_orderitem_orderid);
        }
    }
}
