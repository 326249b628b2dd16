/*
 * Lists reward entries from a RewardModel and adds a footer row after the last entry; the footer
 * is bound by FooterLoaderViewHolder.bindFooter with the model and the callback. Reward rows show
 * a bold "Date:" label with the formatted added date, a bold "G-Cash:" label with the value, the
 * title, and the status. The status text turns red when it is "Pending"; otherwise it returns to
 * the colors the status view had when its holder was created.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.reward.Datum;
import com.prilefen.marketplace.model.reward.RewardModel;

import app.auth.AppUtils;
import app.cart.dialog.ItemActionCallback;
import ui.helpers.LiveDataHelper;
import app.product.adapter.FooterLoaderViewHolder;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public RewardModel rewardModel;
    public ItemActionCallback listener;
    /**
     * The view type for reward rows; the last position uses type 0, which gives the footer.
     */
    public int itemViewType = 1;

    public RewardAdapter(Context mcontext, RewardModel rewardModel, ItemActionCallback recycleItem) {
        this.rewardModel = rewardModel;
        this.listener = recycleItem;
    }

    /**
     * For example, 10 rewards give 11 rows, while an empty or missing list gives 0 rows, so a
     * footer never appears on its own.
     */
    @Override
    public int getItemCount() {
        int size;
        RewardModel rewardModel = this.rewardModel;
        List<Datum> oList = rewardModel != null && rewardModel.getData() != null && rewardModel.getData().getRewardLists() != null ? rewardModel.getData().getRewardLists() : null;
        if (oList != null) {
            size = oList.size();
        } else {
            size = 0;
        }
        // one extra row for the footer loader
        return size != 0 ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 rewards, positions 0 to 9 get type 1 and position 10 gets the footer type 0.
        return (position + 1 == this.getItemCount()) ? 0 : itemViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == itemViewType) {
            view = LiveDataHelper.inflateView(parent, R.layout.layout_item_rewarddata, parent, false);

            return new RewardAdapter.RewardViewHolder(view);
        } else {
            view = LiveDataHelper.inflateView(parent, R.layout.layout_item_footer_loader, parent, false);

            return new FooterLoaderViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String status;
        if (holder instanceof FooterLoaderViewHolder) {
            FooterLoaderViewHolder.bindFooter((FooterLoaderViewHolder) holder, rewardModel, listener);
        } else if (holder instanceof RewardViewHolder) {

            Datum datum = null;

            if (rewardModel != null && rewardModel.getData() != null && rewardModel.getData().getRewardLists() != null) {
                // The footer holder is caught in the branch above, so position here is always
                // below the reward list size.
                datum = rewardModel.getData().getRewardLists().get(position);
            }
            // A missing datum or a missing date passes an empty string to formatDate.
            String date_s = (datum != null)?  (datum.getAddedAt() !=null) ? datum.getAddedAt() : "" : "";

            String date = "<b>Date:</b> " + AppUtils.Companion.formatDate$default(AppUtils.companion, date_s, null, "dd,MMM yyyy", true, 2);
            // String concatenation turns a null datum or a null value into the text "null".
            String gcash = "<b>G-Cash:</b> " + ((datum != null) ? datum.getValue() : null);


            TextView text_date = ((RewardViewHolder) holder).dateText;
            if (text_date != null) {
                // Uses the FROM_HTML_MODE_LEGACY overload on API 24 and above and the older
                // one-argument form below that; either way, the <b> labels render bold.
                text_date.setText(date == null ? new SpannableString("") : (Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(date, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(date)));
            }

            TextView text_title = ((RewardViewHolder) holder).titleText;
            if (text_title != null) {
                text_title.setText((datum != null) ? datum.getTitle() : null);
            }

            TextView text_gcash = ((RewardViewHolder) holder).gcashText;
            if (text_gcash != null) {
                text_gcash.setText(gcash == null ? new SpannableString("") : (Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(gcash, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(gcash)));
            }

            status = (datum != null) ? datum.getStatus() : null;
            if (Intrinsics.areEqual(status, "Pending")) {
                TextView text_status = ((RewardViewHolder) holder).statusText;
                if (text_status != null) {
                    // -65536 is 0xFFFF0000, opaque red.
                    text_status.setTextColor(-65536);
                }
            } else {
                TextView text_status = ((RewardViewHolder) holder).statusText;
                // Restoring the saved colors is needed because holders are reused, and a row that
                // was once "Pending" would otherwise stay red.
                ColorStateList defaultColors = ((RewardViewHolder) holder).defaultStatusColors;
                if (text_status != null && defaultColors != null) {
                    text_status.setTextColor(defaultColors);
                }
            }
            TextView text_status = ((RewardViewHolder) holder).statusText;
            if (text_status != null) {
                text_status.setText((datum != null) ? datum.getStatus() : null);
            }
        }
    }

    public final class RewardViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;
        public TextView gcashText;
        public TextView titleText;
        public TextView statusText;
        /**
         * Captured at construction, before any bind changes the color, so it holds the layout's
         * own status colors.
         */
        private ColorStateList defaultStatusColors;

        public RewardViewHolder(View view) {
            super(view);
            this.dateText = (TextView) view.findViewById(R.id.tv_rewarditem_date);
            this.gcashText = (TextView) view.findViewById(R.id.tv_rewarditem_gcash);
            this.titleText = (TextView) view.findViewById(R.id.tv_rewarditem_type);
            this.statusText = (TextView) view.findViewById(R.id.tv_rewarditem_status);
            this.defaultStatusColors = this.statusText != null ? this.statusText.getTextColors() : null;
        }
    }
}
