/*
 * Click handler that closes the profile edit screen by finishing its activity. Unlike a successful
 * update, it sets no result first.
 */
package app.checkout.payment;

import android.view.View;

import com.prilefen.marketplace.activity.ProfileEditActivity;

public final class ProfileEditCloseListener implements View.OnClickListener {
    public final ProfileEditActivity activity;

    public ProfileEditCloseListener(ProfileEditActivity profileEditActivity) {
        this.activity = profileEditActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
