/*
 * Renders the profile screen from an observed stream of UserModel or Long values. A Long starts
 * the loading shimmer. A UserModel is stored on the fragment, stops the shimmer, sets the name in
 * the collapsing toolbar and the name label, and loads the profile picture with Glide. It then
 * acts on the verification flags: a user with both flags true sees the profile settings menu item;
 * a verified email with an unverified phone opens number verification; any other case opens email
 * verification. Each verification screen opens only while the fragment is visible, and other
 * values are ignored.
 */
package app.ui;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import androidx.lifecycle.Observer;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import app.auth.AppUtils;
import app.cart.dialog.ShimmerHelper;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.NumberVerificationActivity;
import com.prilefen.marketplace.custom.EmailVerificationActivity;
import com.prilefen.marketplace.model.usermodel.Data;
import com.prilefen.marketplace.model.usermodel.Image;
import com.prilefen.marketplace.model.usermodel.UserModel;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileObserver implements Observer<Object> {
    public final ProfileFragment fragment;

    public UserProfileObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public void onChanged(Object obj) {
        String str;
        if (obj instanceof UserModel) {
            ProfileFragment profileFragment = this.fragment;
            UserModel userModel = (UserModel) obj;
            // The model is stored before any view work, so it is kept even if a later step throws.
            profileFragment.userModel = userModel;
            ShimmerHelper shimmerHelper = profileFragment.loadingHelper;
            if (shimmerHelper != null) {
                shimmerHelper.stopShimmer();
            }
            CollapsingToolbarLayout collapsingToolbarLayout = profileFragment.collapsingToolbar;
            // Image path or avatar URL, empty when the user has none
            String source = "";
            if (collapsingToolbarLayout != null) {
                Data data = userModel.getData();
                // A missing data block or name gives an empty title rather than a null one; the
                // same fallback applies to the name label below.
                if (data == null || (str = data.getName()) == null) {
                    str = "";
                }
                collapsingToolbarLayout.setTitle(str);
            }
            TextView textView = profileFragment.profileName;
            if (textView != null) {
                Data data2 = userModel.getData();
                if (data2 == null || (str = data2.getName()) == null) {
                    str = "";
                }
                textView.setText(str);
            }
            try {
                Data data3 = userModel.getData();
                Boolean otpVerified = null;
                RequestBuilder requestBuilder;
                // An uploaded image, when present, takes priority over the avatar. Its path is
                // turned into a full URL by buildImageUrl, while the avatar string is loaded as
                // given.
                if ((data3 == null ? null : data3.getImage()) != null) {
                    Data imageData = ((UserModel) obj).getData();
                    if (imageData != null) {
                        Image image = imageData.getImage();
                        if (image != null) {
                            String path = image.getPath();
                            if (path != null) {
                                source = path;
                            }
                        }
                    }
                    String buildImageUrl = AppUtils.companion.buildImageUrl(0, 0, source);
                    Context context = profileFragment.getContext();
                    Intrinsics.checkNotNull(context);
                    RequestBuilder builder = Glide.with(context).asDrawable();
                    builder = builder.load(buildImageUrl);
                    // Both branches show ic_user_filled while loading and navigation_user_icon
                    // when Glide fails to load the source.
                    requestBuilder = (RequestBuilder) ((RequestBuilder) builder.placeholder(R.drawable.ic_user_filled)).error(R.drawable.navigation_user_icon);
                } else {
                    Data avatarData = ((UserModel) obj).getData();
                    if (avatarData != null) {
                        String avatar = avatarData.getAvatar();
                        if (avatar != null) {
                            source = avatar;
                        }
                    }
                    Context context2 = profileFragment.getContext();
                    Intrinsics.checkNotNull(context2);
                    RequestBuilder builder2 = Glide.with(context2).asDrawable();
                    builder2 = builder2.load(source);
                    requestBuilder = (RequestBuilder) ((RequestBuilder) builder2.placeholder(R.drawable.ic_user_filled)).error(R.drawable.navigation_user_icon);
                }
                // Glide starts the request only when into is called, so with no image view nothing
                // is fetched.
                ImageView imageView = profileFragment.profileImage;
                if (imageView != null) {
                    requestBuilder.into(imageView);
                }
                // Verification is checked after the picture request is set up. If otpVerified is
                // null, email verification opens. If the email is not verified, email verification
                // also opens. If the email is verified and otpVerified is true, the settings item
                // is shown; if otpVerified is false, number verification opens.
                Data data4 = ((UserModel) obj).getData();
                if ((data4 == null ? null : data4.getOtpVerified()) != null) {
                    Data data5 = ((UserModel) obj).getData();
                    Boolean emailVerified = data5 == null ? null : data5.getEmailVerified();
                    if (emailVerified != null && emailVerified.booleanValue()) {
                        Data data6 = ((UserModel) obj).getData();
                        if ((data6 == null ? null : data6.getOtpVerified()) != null) {
                            Data data7 = ((UserModel) obj).getData();
                            if (data7 != null) {
                                otpVerified = data7.getOtpVerified();
                            }
                            Intrinsics.checkNotNull(otpVerified);
                            // Fully verified: the settings menu item is made visible. If the
                            // options menu is not built yet, nothing changes.
                            if (otpVerified.booleanValue()) {
                                Menu menu = profileFragment.optionsMenu;
                                if (menu != null) {
                                    MenuItem item = menu.findItem(R.id.menu_profile_settings);
                                    if (item != null) {
                                        item.setVisible(true);
                                        return;
                                    }
                                }
                                return;
                            }
                        }
                        // Email verified but phone not: the result comes back under the fragment's
                        // requestCode.
                        if (profileFragment.isVisible()) {
                            Context context3 = profileFragment.getContext();
                            Intrinsics.checkNotNull(context3);
                            profileFragment.startActivityForResult(new Intent(context3, NumberVerificationActivity.class), profileFragment.requestCode);
                        }
                        return;
                    }
                }
                // Reached when the email is not verified, or when otpVerified is null whatever the
                // email flag says. The result comes back under requestEmailVerify.
                if (profileFragment.isVisible()) {
                    Context context4 = profileFragment.getContext();
                    Intrinsics.checkNotNull(context4);
                    profileFragment.startActivityForResult(new Intent(context4, EmailVerificationActivity.class), profileFragment.requestEmailVerify);
                }
            } catch (Exception ignored) {
                // Any failure in the image or verification steps falls back to the default user
                // icon. Here, a null context or image view throws out of the observer.
                Context context5 = profileFragment.getContext();
                Intrinsics.checkNotNull(context5);
                RequestBuilder<Drawable> load = Glide.with(context5).load(R.drawable.navigation_user_icon);
                ImageView imageView2 = profileFragment.profileImage;
                Intrinsics.checkNotNull(imageView2);
                load.into(imageView2);
            }
        } else if (obj instanceof Long) {
            // A Long only restarts the shimmer; the name and picture from the last model stay on
            // screen.
            ShimmerHelper shimmerHelper2 = this.fragment.loadingHelper;
            if (shimmerHelper2 != null) {
                shimmerHelper2.startShimmer();
            }
        }
    }
}
