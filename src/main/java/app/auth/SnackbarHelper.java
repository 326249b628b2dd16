package app.auth;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.cart.dialog.CustomDialog;
import com.prilefen.marketplace.R;

public final class SnackbarHelper {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(z.r.c.f marker) {
        }

        public static void showMessage$default(Companion companion, Activity activity, String message, String title, int mode, String action, int textColor, int unusedColor, int backgroundColor, int flags) {
            String titleText = (flags & 4) != 0 ? "" : title;
            int modeValue = (flags & 8) != 0 ? -1 : mode;
            String actionText = (flags & 16) == 0 ? null : "";
            int textColorValue = (flags & 32) != 0 ? -16777216 : textColor;
            int backgroundColorValue = (flags & 128) != 0 ? -7829368 : backgroundColor;
            z.r.c.j.e(activity, "context");
            z.r.c.j.e(message, "message");
            z.r.c.j.e(titleText, "title");
            z.r.c.j.e(actionText, "action");
            CustomDialog dialog = new CustomDialog(activity, Integer.valueOf(2), 0.0f, 4);
            AppConstants.loadDialogDefaults();
            CustomDialog.showDialog$default(dialog, titleText, message, null, null, null, null, Integer.valueOf(textColorValue), Integer.valueOf(backgroundColorValue), modeValue, null, false, 3000L, false, 5692);
        }

        public static void showError$default(Companion companion, Activity activity, Throwable throwable, String title, int mode, int textColor, int backgroundColor, int flags) {
            String titleText = (flags & 4) != 0 ? "" : title;
            int modeValue = (flags & 8) != 0 ? -1 : mode;
            z.r.c.j.e(activity, "context");
            z.r.c.j.e(throwable, "throwable");
            String message = throwable.getMessage();
            Throwable cause = throwable.getCause();
            String causeMessage = cause != null ? cause.getMessage() : null;
            CustomDialog dialog;
            if (z.r.c.j.a(causeMessage, "404")) {
                backgroundColor = w.i.f.a.c(activity, R.color.yellow);
                textColor = w.i.f.a.c(activity, R.color.grey_600);
                if (titleText != null && titleText.length() == 0) {
                    titleText = "Info!";
                }
            } else {
                if (causeMessage != null && z.w.f.d(causeMessage, AppConstants.SESSION_EXPIRED_CODE, true)) {
                    int sessionTextColor = w.i.f.a.c(activity, R.color.white);
                    backgroundColor = w.i.f.a.c(activity, R.color.grey_400);
                    String string = activity.getString(R.string.session_expired_msg);
                    dialog = new CustomDialog(activity, Integer.valueOf(1), 0.5f);
                    String dialogMessage = string != null ? string : "";
                    dialog.isPersistent = true;
                    dialog.show();
                    ViewGroup container = dialog.container;
                    if (container != null) {
                        container.setBackgroundColor(backgroundColor);
                    }
                    dialog.actionMode = true;
                    dialog.actionListener = null;
                    TextView titleView = dialog.titleView;
                    if (titleView != null) {
                        titleView.setText("Session Expired");
                    }
                    TextView messageView = dialog.messageView;
                    if (messageView != null) {
                        messageView.setText(dialogMessage);
                    }
                    dialog.setCancelable(false);
                    titleView = dialog.titleView;
                    if (titleView != null) {
                        titleView.setTextColor(sessionTextColor);
                    }
                    messageView = dialog.messageView;
                    if (messageView != null) {
                        messageView.setTextColor(sessionTextColor);
                    }
                    ImageView iconView = dialog.iconView;
                    if (iconView != null) {
                        iconView.setColorFilter(sessionTextColor);
                    }
                    Button positiveButton = dialog.positiveButton;
                    if (positiveButton != null) {
                        positiveButton.setVisibility(0);
                    }
                    Button negativeButton = dialog.negativeButton;
                    if (negativeButton != null) {
                        negativeButton.setVisibility(8);
                    }
                    return;
                }
                backgroundColor = w.i.f.a.c(activity, R.color.red_400);
                textColor = w.i.f.a.c(activity, R.color.white);
                if (titleText != null && titleText.length() == 0) {
                    titleText = "Error!";
                }
            }
            dialog = new CustomDialog(activity, Integer.valueOf(2), 0.1f);
            String titleValue = titleText == null ? "" : titleText;
            String messageText = message != null ? message : "";
            AppConstants.loadDialogDefaults();
            CustomDialog.showDialog$default(dialog, titleValue, messageText, null, null, null, null, Integer.valueOf(textColor), Integer.valueOf(backgroundColor), modeValue, null, false, 3000L, false, 5692);
        }
    }
}
