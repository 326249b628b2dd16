/*
 * Shows messages and errors as CustomDialog popups. The static wrappers forward to the $default
 * methods with a bit mask naming the arguments to replace with defaults. showMessage$default shows
 * the given message with a default or supplied title and colours. showError$default takes its text
 * from the throwable and chooses the style from the cause's message. A "404" cause gives an info
 * style, the session-expired code opens a non-cancelable dialog with only a positive button, and
 * anything else gives an error style.
 */
package app.auth;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.cart.dialog.CustomDialog;
import com.prilefen.marketplace.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SnackbarHelper {
    public static final Companion companion = new Companion(null);
    public static final Companion Companion = companion;

    // The static forms Kotlin callers use; flags mark the arguments left at their defaults.
    public static void showMessage(Activity a, String m) { Companion.showMessage$default(companion, a, m, null, 0, null, 0, 0, 0, 188); }
    /**
     * Mask 184 sets bits 8, 16, 32 and 128, so mode, action, text colour and background take
     * defaults while the title is kept. The overload above uses 188, which adds bit 4 and so also
     * defaults the title.
     */
    public static void showMessage(Activity a, String m, String t) { Companion.showMessage$default(companion, a, m, t, 0, null, 0, 0, 0, 184); }
    public static void showMessage(Activity a, String m, String t, int mode, String action, int textColor, int unused, int bg) { Companion.showMessage$default(companion, a, m, t, mode, action, textColor, unused, bg, 24); }
    /**
     * Mask 60 sets bits 4, 8, 16 and 32, and showError$default reads only bit 4 (title) and bit 8
     * (mode). So 60 defaults both, while 56 below keeps the given title.
     */
    public static void showError(Activity a, Throwable t) { Companion.showError$default(companion, a, t, null, 0, 0, 0, 60); }
    public static void showError(Activity a, Throwable t, String title) { Companion.showError$default(companion, a, t, title, 0, 0, 0, 56); }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public static void showMessage(Companion c, Activity a, String m, String t, int mode, String action, int textColor, int unused, int bg, int flags) { showMessage$default(c, a, m, t, mode, action, textColor, unused, bg, flags); }
        public static void show(Companion c, Activity a, String m, String t, int mode, String action, int textColor, int unused, int bg, int flags) { showMessage$default(c, a, m, t, mode, action, textColor, unused, bg, flags); }
        public static void showError(Companion c, Activity a, Throwable e, String t, int mode, int textColor, int bg, int flags) { showError$default(c, a, e, t, mode, textColor, bg, flags); }

        /**
         * The defaults are an empty title and action, mode -1, text colour -16777216 (Color.BLACK)
         * and background -7829368 (Color.GRAY).
         */
        public static void showMessage$default(Companion companion, Activity activity, String message, String title, int mode, String action, int textColor, int unusedColor, int backgroundColor, int flags) {
            String titleText = (flags & 4) != 0 ? "" : title;
            int modeValue = (flags & 8) != 0 ? -1 : mode;
            String actionText = (flags & 16) != 0 ? "" : action;
            int textColorValue = (flags & 32) != 0 ? -16777216 : textColor;
            int backgroundColorValue = (flags & 128) != 0 ? -7829368 : backgroundColor;
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(titleText, "title");
            Intrinsics.checkNotNullParameter(actionText, "action");
            CustomDialog dialog = new CustomDialog(activity, Integer.valueOf(2), 0.0f, 4);
            AppConstants.loadDialogDefaults();
            CustomDialog.showDialog$default(dialog, titleText, message, null, null, null, null, Integer.valueOf(textColorValue), Integer.valueOf(backgroundColorValue), modeValue, null, false, 3000L, false, 5692);
        }

        /**
         * The caller's textColor and backgroundColor are replaced on every path, so only title and
         * mode from the caller shape the dialog. The style is chosen by the cause's message, not
         * the throwable's own message, and a missing cause falls through to the error style.
         */
        public static void showError$default(Companion companion, Activity activity, Throwable throwable, String title, int mode, int textColor, int backgroundColor, int flags) {
            String titleText = (flags & 4) != 0 ? "" : title;
            int modeValue = (flags & 8) != 0 ? -1 : mode;
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            String message = throwable.getMessage();
            Throwable cause = throwable.getCause();
            String causeMessage = cause != null ? cause.getMessage() : null;
            CustomDialog dialog;
            // This is an exact, case-sensitive match on "404". The info style uses a yellow
            // background and grey_600 text, and sets the title "Info!" only when the title is
            // empty, not when it is null.
            if (Intrinsics.areEqual(causeMessage, "404")) {
                backgroundColor = ContextCompat.getColor(activity, R.color.yellow);
                textColor = ContextCompat.getColor(activity, R.color.grey_600);
                if (titleText != null && titleText.length() == 0) {
                    titleText = "Info!";
                }
            } else {
                // The comparison ignores case. This branch shows its own dialog right away and
                // returns, so the throwable's message is never shown; the text comes from the
                // session_expired_msg resource instead.
                if (causeMessage != null && StringsKt.equals(causeMessage, AppConstants.SESSION_EXPIRED_CODE, true)) {
                    int sessionTextColor = ContextCompat.getColor(activity, R.color.white);
                    backgroundColor = ContextCompat.getColor(activity, R.color.grey_400);
                    String string = activity.getString(R.string.session_expired_msg);
                    dialog = new CustomDialog(activity, Integer.valueOf(1), 0.5f);
                    String dialogMessage = string != null ? string : "";
                    // This flag is set before show(), and the remaining view fields are styled
                    // afterwards, each guarded against null.
                    dialog.startDashboardOnPositive = true;
                    dialog.show();
                    ViewGroup container = dialog.container;
                    if (container != null) {
                        container.setBackgroundColor(backgroundColor);
                    }
                    dialog.dismissOnClick = true;
                    dialog.listener = null;
                    TextView titleView = dialog.titleView;
                    if (titleView != null) {
                        titleView.setText("Session Expired");
                    }
                    TextView messageView = dialog.messageView;
                    if (messageView != null) {
                        messageView.setText(dialogMessage);
                    }
                    // setCancelable(false) stops the back key and outside taps from dismissing the
                    // dialog.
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
                        // 0 is View.VISIBLE and 8 is View.GONE, so only the positive button is
                        // shown.
                        positiveButton.setVisibility(0);
                    }
                    Button negativeButton = dialog.negativeButton;
                    if (negativeButton != null) {
                        negativeButton.setVisibility(8);
                    }
                    return;
                }
                // The default error style is a red_400 background and white text, with the title
                // "Error!" when the title is empty.
                backgroundColor = ContextCompat.getColor(activity, R.color.red_400);
                textColor = ContextCompat.getColor(activity, R.color.white);
                if (titleText != null && titleText.length() == 0) {
                    titleText = "Error!";
                }
            }
            dialog = new CustomDialog(activity, Integer.valueOf(2), 0.1f);
            // A null title or a null throwable message becomes an empty string before display.
            String titleValue = titleText == null ? "" : titleText;
            String messageText = message != null ? message : "";
            AppConstants.loadDialogDefaults();
            CustomDialog.showDialog$default(dialog, titleValue, messageText, null, null, null, null, Integer.valueOf(textColor), Integer.valueOf(backgroundColor), modeValue, null, false, 3000L, false, 5692);
        }
    }
}
