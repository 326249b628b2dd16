package unnamed;

import android.view.View;

import com.prilefen.marketplace.activity.PrivacyPolicyVariantActivity;

/**
 * Click listener of the policy links screen; {@code action} 0 is the toolbar's back arrow, 1 the
 * close button: both close the screen.
 */
public final class CartFragment implements View.OnClickListener {
    public final int action;
    public final Object activity;

    public CartFragment(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.action != 0 && this.action != 1) {
            throw null;
        }
        ((PrivacyPolicyVariantActivity) this.activity).finish();
    }
}
