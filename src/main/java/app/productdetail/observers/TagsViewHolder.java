/*
 * Manages the tag chips on the product detail screen. The constructor finds the chip group and the
 * card around it in the activity. setTags rebuilds the chips from a list and gives each one a
 * SearchClickListener that holds its own tag in a separate ObjectRef.
 */
package app.productdetail.observers;

import android.app.Activity;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.prilefen.marketplace.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class TagsViewHolder {
    public Activity activity;
    public List<String> tags;
    public ChipGroup tagChipGroup;
    public CardView tagsCardView;

    /**
     * Both views come from the activity's layout, so setTags throws NullPointerException if either
     * id is missing from it.
     */
    public TagsViewHolder(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.tagChipGroup = this.activity.findViewById(R.id.chipgroup);
        this.tags = new ArrayList();
        this.tagsCardView = this.activity.findViewById(R.id.cvcontainer_contentdetail_tags);
    }

    // One chip per tag, each opening the search for its tag; the card hides when there are none.
    public void setTags(List<String> tags) {
        this.tags = tags;
        // Old chips are cleared first so repeated calls replace the chips instead of stacking
        // them; a null list throws at the loop that follows.
        tagChipGroup.removeAllViews();
        for (String tag : tags) {
            Chip chip = new Chip(activity);
            chip.setText(tag);
            ObjectRef<String> query = new ObjectRef<>();
            query.element = tag;
            chip.setOnClickListener(new SearchClickListener(this, query));
            tagChipGroup.addView(chip);
        }
        tagsCardView.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);
    }

}
