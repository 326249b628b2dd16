/*
 * Swaps a screen's error panel (container_error_layout, with iv_error_icon, tv_error_text and
 * toolbar_errorlayout) with its content view. showError (and its other names) shows the panel with
 * a message and icon and hides the content; hideError reverses it. With showBack, the panel's
 * toolbar gets a back arrow that finishes the activity, so a screen whose own toolbar is hidden
 * can still be left. The static forms take a Throwable, a String or null; set bits of
 * defaultsMask select the default message (1) and the default icon (2).
 */
package app.cart.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.prilefen.marketplace.R;

import java.io.IOException;

public final class ErrorViewHelper {
    public final Context context;
    public final View errorLayout;
    public final View contentView;
    public ImageView iconView;
    public TextView messageView;

    public ErrorViewHelper(Context context, View root) {
        this(context, root.findViewById(R.id.container_error_layout), null, false);
    }

    public ErrorViewHelper(Context context, View errorLayout, View contentView) {
        this(context, errorLayout, contentView, false);
    }

    public ErrorViewHelper(Context context, View errorLayout, View contentView, boolean showBack, int defaultsMask) {
        this(context, errorLayout, contentView, (defaultsMask & 8) == 0 && showBack);
    }

    public ErrorViewHelper(Context context, View errorLayout, View contentView, boolean showBack) {
        this.context = context;
        this.errorLayout = errorLayout;
        this.contentView = contentView;
        if (errorLayout == null) return;
        iconView = errorLayout.findViewById(R.id.iv_error_icon);
        messageView = errorLayout.findViewById(R.id.tv_error_text);
        Toolbar toolbar = errorLayout.findViewById(R.id.toolbar_errorlayout);
        if (toolbar == null) return;
        toolbar.setVisibility(showBack && context instanceof Activity ? View.VISIBLE : View.GONE);
        if (showBack && context instanceof Activity) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
            toolbar.setNavigationOnClickListener(v -> ((Activity) context).finish());
        }
    }

    public void showError(String message, int iconRes) {
        if (messageView != null) messageView.setText(message);
        if (iconView != null && iconRes != 0) iconView.setImageResource(iconRes);
        if (errorLayout != null) errorLayout.setVisibility(View.VISIBLE);
        if (contentView != null) contentView.setVisibility(View.GONE);
    }

    public void showMessage(String message, int iconRes) { showError(message, iconRes); }
    public void showEmpty(String message, int iconRes) { showError(message, iconRes); }
    public void showEmptyState(String message, int iconRes) { showError(message, iconRes); }

    public void hideError() {
        if (errorLayout != null) errorLayout.setVisibility(View.GONE);
        if (contentView != null) contentView.setVisibility(View.VISIBLE);
    }

    public void hide() { hideError(); }
    public void dismiss() { hideError(); }

    public static void showError(ErrorViewHelper helper, Object error, int iconRes, int defaultsMask) {
        if (helper == null) return;
        Context ctx = helper.context;
        String message = error instanceof Throwable ? ((Throwable) error).getMessage() : (String) error;
        if (error instanceof IOException) message = ctx.getString(R.string.networkproblem_message);
        if ((defaultsMask & 1) != 0 || message == null || message.length() == 0) {
            message = ctx.getString(R.string.something_went_wrong_message);
        }
        helper.showError(message, (defaultsMask & 2) != 0 ? R.drawable.ic_error : iconRes);
    }

    public static void showError$default(ErrorViewHelper h, Throwable t, int icon, int mask) { showError(h, t, icon, mask); }
    public static void showException(ErrorViewHelper h, Throwable t, int icon, int mask) { showError(h, t, icon, mask); }
    public static void showMessage$default(ErrorViewHelper h, String m, int icon, int mask) { showError(h, m, icon, mask); }
}
