package unnamed;

import android.view.View;

import com.prilefen.marketplace.activity.BrowserActivity;

/**
 * Click listener of the browser screen; {@code action} 0 is the toolbar's back arrow, 1 the close
 * button: both close the screen.
 */
public final class BrowserClickListener implements View.OnClickListener {
    public final int action;
    public final Object activity;

    public BrowserClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.action != 0 && this.action != 1) {
            throw null;
        }
        ((BrowserActivity) this.activity).finish();
    }
}
