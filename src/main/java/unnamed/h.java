package unnamed;

import android.view.View;

import com.prilefen.marketplace.activity.RegisterActivity;

/**
 * Click listener of the registration screen; {@code action} selects the button: 0 the toolbar's
 * back arrow, 1 the cancel card (both close the screen), 2 the reCAPTCHA box (starts the check).
 */
public final class h implements View.OnClickListener {
    public final int action;
    public final Object activity;

    public h(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
            case 1:
                ((RegisterActivity) this.activity).finish();
                return;
            case 2:
                RegisterActivity.requestPlayServicesClient((RegisterActivity) this.activity);
                return;
            default:
                throw null;
        }
    }
}
