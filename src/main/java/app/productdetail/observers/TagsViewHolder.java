package app.productdetail.observers;

import android.app.Activity;

import androidx.cardview.widget.CardView;

import com.google.android.material.chip.ChipGroup;
import com.prilefen.marketplace.R;

import java.util.ArrayList;
import java.util.List;

import z.r.c.Intrinsics;

public final class TagsViewHolder {
    public Activity activity;
    public List<String> tags;
    public ChipGroup tagChipGroup;
    public CardView tagsCardView;

    public TagsViewHolder(Activity activity) {
        Intrinsics.e(activity, "activity");
        this.activity = activity;
        this.tagChipGroup = this.activity.findViewById(R.id.chipgroup);
        this.tags = new ArrayList();
        this.tagsCardView = this.activity.findViewById(R.id.cvcontainer_contentdetail_tags);
    }

}
