/*
 * Tracks whether the product page's collapsing app bar is fully collapsed. When that state
 * changes, it flips the activity's menuReady flag and redraws the options menu. The scroll range
 * is read once from the activity's app bar and cached, so every later offset is compared against
 * that first value.
 */
package app.productdetail.observers;

import com.google.android.material.appbar.AppBarLayout;
import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public boolean collapsed;
    public final ContentDetailActivity activity;
    /**
     * -1 means the range has not been read yet. A missing app bar caches 0, after which an offset
     * of 0 counts as collapsed.
     */
    public int totalScrollRange;

    public AppBarOffsetListener(ContentDetailActivity contentDetailActivity) {
        this.activity = contentDetailActivity;
        this.totalScrollRange = -1;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (this.totalScrollRange == -1) {
            AppBarLayout appBarLayout2 = this.activity.appBarLayout;
            this.totalScrollRange = appBarLayout2 != null ? appBarLayout2.getTotalScrollRange() : 0;
        }
        // Offsets run from 0 when expanded down to minus the range, so with a range of 300 an
        // offset of -300 sums to 0 and means fully collapsed.
        if (this.totalScrollRange + i == 0) {
            this.collapsed = true;
            ContentDetailActivity contentDetailActivity = this.activity;
            if (contentDetailActivity.menuReady) {
                contentDetailActivity.menuReady = false;
                contentDetailActivity.invalidateOptionsMenu();
                return;
            }
            return;
        }
        if (this.collapsed) {
            this.collapsed = false;
            ContentDetailActivity contentDetailActivity2 = this.activity;
            if (!contentDetailActivity2.menuReady) {
                contentDetailActivity2.menuReady = true;
                contentDetailActivity2.invalidateOptionsMenu();
            }
        }
    }
}
