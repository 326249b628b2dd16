/*
 * Lists payment methods from a PaymentOptionModel, and each row shows a name, an icon and a check
 * mark on the selected entry. onBindViewHolder reads two SharedPreferences files to decide whether
 * the row container is shown. It then loads a 200 by 200 icon, falling back to a placeholder on
 * failure, and attaches a PaymentOptionClickListener. That listener writes selectedPosition and
 * selectedDatum back into this adapter and calls notifyDataSetChanged, so the next bind redraws
 * the highlight. The adapter itself only reads those two fields.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.paymentoption.Datum;
import com.prilefen.marketplace.model.paymentoption.Image;
import com.prilefen.marketplace.model.paymentoption.PaymentOptionModel;

import app.auth.AppUtils;
import app.cart.dialog.ItemActionCallback;

import java.util.List;
import java.util.Objects;

public final class PaymentOptionAdapter extends RecyclerView.Adapter {
    public PaymentOptionModel paymentOptionModel;
    public final String sharedPrefsName;
    public Context context;
    public ItemActionCallback listener;
    /**
     * Index of the highlighted row; the constructor sets -1, which no position equals, so no row
     * starts highlighted.
     */
    public int selectedPosition;
    /**
     * Written by PaymentOptionClickListener on every tap, even when the tapped option turns out to
     * be inactive.
     */
    public Datum selectedDatum;

    public PaymentOptionAdapter(Context context, PaymentOptionModel paymentOptionModel, ItemActionCallback listener) {
        super();
        this.sharedPrefsName = "kotlinsharedpreference";
        this.selectedPosition = -1;
        this.context = context;
        this.paymentOptionModel = paymentOptionModel;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Zero rows when either the model or its data list is null.
        PaymentOptionModel model = this.paymentOptionModel;
        if (model != null) {
            List<Datum> data = model.getData();
            if (data != null) {
                return data.size();
            }
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates PaymentOptionViewHolder instances, so holders from this
        // adapter always pass this cast.
        PaymentOptionViewHolder paymentOptionViewHolder = (PaymentOptionViewHolder) holder;
        Datum data1 = null;
        PaymentOptionModel model = this.paymentOptionModel;
        if (model != null) {

            List<Datum> dataList = model.getData();
            if (dataList != null) {
                // RecyclerView supplies positions below getItemCount, which is the size of this
                // same list, so the index stays in range while the list is unchanged.
                data1 = dataList.get(position);
            }
        }
        final Datum dataItem = data1;
        SharedPreferences sharedPrefs = this.context.getSharedPreferences(this.sharedPrefsName, Context.MODE_PRIVATE);
        // A missing shipping method name defaults to a single space, while the payment term below
        // defaults to an empty string; the equals test compares against that single space.
        String selectedShippingMethod_name = sharedPrefs.getString("method_name", " ");
        sharedPrefs = this.context.getSharedPreferences("paymentmethodShared", Context.MODE_PRIVATE);
        String selectedPaymentTerm = sharedPrefs.getString("method_name", "");
        if (selectedPaymentTerm == null) {
            selectedPaymentTerm = "";
        }
        RelativeLayout container;
        // Whatever visibility this block sets is always replaced by the payment term block that
        // follows, because both of that block's branches set visibility again.
        if (" ".equals(selectedShippingMethod_name)) {
            container = paymentOptionViewHolder.containerLayout;
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
        } else {
            container = paymentOptionViewHolder.containerLayout;
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        }

        // Example: with nothing stored under method_name in paymentmethodShared, the term is ""
        // with length 0, so the container is made visible; any stored term hides it.
        if (selectedPaymentTerm.length() > 0) {
            container = paymentOptionViewHolder.containerLayout;
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        } else {
            container = paymentOptionViewHolder.containerLayout;
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
        }

        TextView titleView = paymentOptionViewHolder.titleView;
        if (titleView != null) {
            titleView.setText(dataItem != null ? dataItem.getMethodName() : null);
        }

        try {
            AppUtils.Companion appUtils = AppUtils.companion;
            // Starts empty so that a missing image or path still produces a URL request instead of
            // passing null.
            String imagePath = "";
            if (dataItem != null) {
                Image image = dataItem.getImage();
                if (image != null) {
                    String path = image.getPath();
                    if (path != null) {
                        imagePath = path;
                    }
                }
            }

            // Asks for the icon at 200 by 200 for the item's image path.
            String imageUrl = appUtils.buildImageUrl(200, 200, imagePath);
            Context imageContext = this.context;
            Objects.requireNonNull(imageContext);
            ImageView iconView = paymentOptionViewHolder.iconView;
            Objects.requireNonNull(iconView);
            Glide.with(imageContext).asDrawable().load(imageUrl).into(iconView);
        } catch (Exception e) {
            Context imageContext = this.context;
            Objects.requireNonNull(imageContext);
            RequestBuilder<Drawable> placeholderRequest = Glide.with(imageContext).load(R.drawable.ic_placeholder);
            ImageView iconView = paymentOptionViewHolder.iconView;
            Objects.requireNonNull(iconView);

            placeholderRequest.into(iconView);
        }

        container = paymentOptionViewHolder.containerLayout;


        if (container != null) {
            // The listener is replaced on every bind, so the position it captures matches the row
            // currently shown even after recycling.
            container.setOnClickListener(new PaymentOptionClickListener(this, position));
        }
        // The selected row gets the grey card background and a visible check mark. Every other row
        // is reset to the plain background with the check hidden, which keeps recycled views from
        // showing a previous selection.
        if (position == this.selectedPosition) {
            container = paymentOptionViewHolder.containerLayout;
            if (container != null) {
                container.setBackgroundResource(R.drawable.card_background_drawable_grey100bg);
            }

            ImageView checkedIcon = paymentOptionViewHolder.checkedIcon;
            if (checkedIcon != null) {
                checkedIcon.setVisibility(View.VISIBLE);
            }
        } else {
            container = paymentOptionViewHolder.containerLayout;
            if (container != null) {
                container.setBackgroundResource(R.drawable.card_background_drawable);
            }

            ImageView checkedIcon = paymentOptionViewHolder.checkedIcon;
            if (checkedIcon != null) {
                checkedIcon.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_paymentoption_item, parent, false);
        return new PaymentOptionViewHolder(view);
    }

    public final class PaymentOptionViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public ImageView checkedIcon;
        public TextView titleView;
        public RelativeLayout containerLayout;

        public PaymentOptionViewHolder(View view) {
            super(view);
            // Every field may be null if the inflated layout lacks the id, which is why each use
            // in onBindViewHolder checks it first.
            this.iconView = (ImageView) view.findViewById(R.id.iv_paymentoption_icon);
            this.checkedIcon = (ImageView) view.findViewById(R.id.iv_paymentoption_checked);
            this.titleView = (TextView) view.findViewById(R.id.tv_paymentoption_title);
            this.containerLayout = (RelativeLayout) view.findViewById(R.id.container_payment_item);
        }
    }
}
