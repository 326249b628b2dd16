/*
 * Lists reward counts by type or by status, binding each entry to a title view and a count view.
 * The list holds plain objects, and onBindViewHolder picks the title by runtime class: a Type
 * shows its id's title, while a Status shows its id's status.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.rewardstatus.Status;
import com.prilefen.marketplace.model.rewardstatus.Type;

import java.util.List;

public final class RewardStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<? extends Object> rewardStatusList;

    public RewardStatusAdapter(Context context, List<? extends Object> rewardstatus) {
        rewardStatusList = rewardstatus;
    }

    public int getItemCount() {
        return (rewardStatusList != null ? rewardStatusList.size() : 0);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_reward_stat_alt, parent, false);
        return new RewardStatusViewHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RewardStatusViewHolder) {

            String type = "";
            int count = 0;
            // A null list, or an entry of any other class, keeps the defaults: an empty title and
            // a count of 0.
            Object dto = rewardStatusList != null ? rewardStatusList.get(position) : null;
            if (dto instanceof Type) {
                // A null count becomes 0; a null id gives an empty title, and a null title keeps
                // the empty default.
                count = ((Type) dto).getCount() != null ? ((Type) dto).getCount() : 0;

                String statusTitle = ((Type) dto).getId() != null ? ((Type) dto).getId().getTitle() : "";
                if (statusTitle != null) {
                    type = statusTitle;
                }
            } else if (dto instanceof Status) {
                count = ((Status) dto).getCount() != null ? ((Status) dto).getCount() : 0;

                String status = ((Status) dto).getId() != null ? ((Status) dto).getId().getStatus() : "";
                if (status != null) {
                    type = status;
                }
            }

            RewardStatusViewHolder holder1 = (RewardStatusViewHolder) holder;
            if (holder1.titleView != null) {
                holder1.titleView.setText(type);
            }
            if (holder1.countView != null) {
                holder1.countView.setText(String.valueOf(count));
            }
        }
    }

    /**
     * Looks up both text views once, when the holder is created, so binding does not search the
     * layout again.
     */
    public final class RewardStatusViewHolder extends RecyclerView.ViewHolder {
        public TextView countView;
        public TextView titleView;

        public RewardStatusViewHolder(View view) {
            super(view);

            this.countView = (TextView) view.findViewById(R.id.tv_rewardstatus_count);
            this.titleView = (TextView) view.findViewById(R.id.tv_rewardstatus_title);
        }
    }
}
