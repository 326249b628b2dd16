/*
 * Lists a user's saved billing addresses from a UserBillingModel in a RecyclerView, with one row
 * per entry and a single footer row after them that FooterLoaderViewHolder binds. getItemCount,
 * getItemViewType and onCreateViewHolder must agree on this layout: the last position is the
 * footer and every earlier position is an address row. Binding builds an HTML summary from the
 * name, mobile number and address parts, and shows a "Default" badge on the default entry. It also
 * wires the delete, edit and row clicks to BillingClickListener, which reads this adapter's public
 * listener and model again at click time.
 */
package app.adapter;

import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.billing.Area;
import com.prilefen.marketplace.model.billing.City;
import com.prilefen.marketplace.model.billing.Datum;
import com.prilefen.marketplace.model.billing.District;
import com.prilefen.marketplace.model.billing.UserBillingModel;

import app.auth.AppUtils;
import app.cart.dialog.ItemActionCallback;
import app.product.adapter.FooterLoaderViewHolder;

import java.util.List;

public final class BillingAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * May be null or hold a null data list; in both cases getItemCount returns 0, so neither
     * address rows nor the footer are shown.
     */
    public UserBillingModel billingModel;
    public ItemActionCallback listener;
    /**
     * The two view type codes are set in the constructor and only need to differ, so that
     * getItemViewType and onCreateViewHolder can tell the footer from an address row.
     */
    public final int itemViewType;
    public final int footerViewType;

    public BillingAddressAdapter(Context context, UserBillingModel billingModel, ItemActionCallback listener) {
        this.context = context;
        this.billingModel = billingModel;
        this.listener = listener;
        this.itemViewType = 1;
        this.footerViewType = 2;

        try {
            PreferenceManager.getDefaultSharedPreferences(context).getString("auth", "");
        } catch (Exception e) {

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only address positions reach this branch, and they index straight into the data list,
        // because the footer always sits after the last entry.
        if (holder instanceof BillingViewHolder) {
            UserBillingModel model = this.billingModel;
            Boolean isDefault = null;
            List<Datum> items;
            Datum data;
            // Each text part below falls back to an empty string when the entry, or its nested
            // district, city or area object, is missing, so binding never fails on a partial
            // entry.
            if (model != null && (items = model.getData()) != null) {
                data = items.get(position);
            } else {
                data = null;
            }
            String mobile;
            if (data == null || (mobile = data.getMobileNo()) == null) {
                mobile = "";
            }
            String fullname;
            if (data == null || (fullname = data.getFullName()) == null) {
                fullname = "";
            }
            if (data != null) {
                data.getType();
            }
            if (data != null) {
                isDefault = data.getIsDefault();
            }
            String dateStr;
            if (data == null || (dateStr = data.getUpdatedAt()) == null) {
                dateStr = "";
            }
            // the last argument marks which parameters take their default values
            AppUtils.Companion.formatDate$default(AppUtils.companion, dateStr, "dd, MMM yyyy, hh:mm", null, true, 4);
            District districtItem;
            String district;
            if (data == null || (districtItem = data.getDistrict()) == null || (district = districtItem.getName()) == null) {
                district = "";
            }
            City cityItem;
            String city;
            if (data == null || (cityItem = data.getCity()) == null || (city = cityItem.getName()) == null) {
                city = "";
            }
            Area areaItem;
            String area;
            if (data == null || (areaItem = data.getArea()) == null || (area = areaItem.getName()) == null) {
                area = "";
            }
            String street;
            if (data == null || (street = data.getAddress()) == null) {
                street = "";
            }
            // Name and street are HTML-escaped before they are wrapped in markup. For example,
            // with street empty and area A, city C, district D, the third line reads " A, C, D".
            // With street S it reads "S, A, C, D".
            String spanned = "<b>" + TextUtils.htmlEncode(fullname) + "</b><br>" + mobile + " <br>"
                    + (street.length() > 0 ? TextUtils.htmlEncode(street) + "," : "") + ' ' + area + ", " + city + ", " + district;
            BillingViewHolder billingHolder = (BillingViewHolder) holder;
            TextView details = billingHolder.details;
            if (details != null) {
                // API 24 and above use Html.fromHtml with FROM_HTML_MODE_LEGACY; older versions
                // use the single-argument form, which is deprecated from 24 on.
                details.setText(spanned == null ? new SpannableString("")
                        : Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? Html.fromHtml(spanned, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(spanned));
            }

            // isDefault is a boxed Boolean, so a null from the entry counts as not default. The
            // else branch hides the badge with GONE because a recycled holder may still show it
            // from an earlier row.
            if (isDefault != null && isDefault) {
                TextView shipping = billingHolder.shipping;
                if (shipping != null) {
                    shipping.setVisibility(View.VISIBLE);
                }
                // The badge and its label are the same shipping view, so that one view is both
                // made visible and given the text "Default".
                TextView shippingLabel = billingHolder.shipping;
                if (shippingLabel != null) {
                    shippingLabel.setText("Default");
                }
            } else {
                TextView shipping = billingHolder.shipping;
                if (shipping != null) {
                    shipping.setVisibility(View.GONE);
                }
            }

            // Codes 0, 1 and 2 select delete, edit and row handling in BillingClickListener. Each
            // new listener stores this position and replaces the one left by the holder's previous
            // row.
            ImageView deleteButton = billingHolder.deleteButton;
            if (deleteButton != null) {
                deleteButton.setOnClickListener(new BillingClickListener(0, position, this));
            }
            ImageView editButton = billingHolder.editButton;
            if (editButton != null) {
                editButton.setOnClickListener(new BillingClickListener(1, position, this));
            }
            LinearLayout container = billingHolder.container;
            if (container != null) {
                container.setOnClickListener(new BillingClickListener(2, position, this));
            }
        } else if (holder instanceof FooterLoaderViewHolder) {
            // The footer receives the model and listener as they are; what it draws is decided
            // inside FooterLoaderViewHolder.
            FooterLoaderViewHolder.bindFooter((FooterLoaderViewHolder) holder, this.billingModel, listener);
        }
    }

    @Override
    public int getItemCount() {
        UserBillingModel model = this.billingModel;
        List<Datum> items;
        int count;
        if (model != null && (items = model.getData()) != null) {
            count = items.size();
        } else {
            count = 0;
        }
        // One slot is added for the footer only when there is data. Three addresses give 4 items,
        // with the footer at position 3, while zero addresses give 0 items and no footer.
        return count != 0 ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 items, position 3 gives 3 + 1 == 4, so it returns footerViewType; positions 0 to
        // 2 are address rows.
        if (position + 1 == getItemCount()) {
            return footerViewType;
        }
        return itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than itemViewType inflates the footer loader layout.
        if (viewType == itemViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_billingshipping, parent, false);
            return new BillingViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_footer_loader, parent, false);
        return new FooterLoaderViewHolder(view);
    }

    /**
     * findViewById returns null for an id missing from the inflated layout, which is why
     * onBindViewHolder null-checks each of these fields before use.
     */
    public final class BillingViewHolder extends RecyclerView.ViewHolder {
        public TextView details;
        public TextView shipping;
        public ImageView deleteButton;
        public ImageView editButton;
        public LinearLayout container;

        public BillingViewHolder(View view) {
            super(view);
            details = (TextView) view.findViewById(R.id.tv_billingitem_details);
            shipping = (TextView) view.findViewById(R.id.tv_billingitem_shipping);
            deleteButton = (ImageView) view.findViewById(R.id.iv_billingitem_delete);
            editButton = (ImageView) view.findViewById(R.id.iv_billingitem_edit);
            container = (LinearLayout) view.findViewById(R.id.container_billing_shipping);
        }
    }
}
