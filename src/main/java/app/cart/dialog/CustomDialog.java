/*
 * Bottom-anchored dialog with a title, message, icon, underlined action text and up to two
 * buttons, set up after it is shown. A caller builds it and passes it to the static showDialog,
 * which calls show so that onCreate inflates the layout and binds the view fields, then fills in
 * texts, colors, visibility and an optional timed dismissal. Button clicks come back to onClick,
 * which notifies the DialogActionListener and dismisses when dismissOnClick is set. Each view
 * field is null until onCreate has run, so every use checks for null.
 */
package app.cart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.DashboardActivity;

import app.auth.AppConstants;
import unnamed.PreferenceCleaner;

public final class CustomDialog extends Dialog implements View.OnClickListener {
    /**
     * Read by onClick for both buttons; showDialog replaces the constructor's true with
     * dismissOnPositiveClick, so this flag also governs the negative button.
     */
    public boolean dismissOnClick;
    public LinearLayoutCompat container;
    /**
     * Assigned from getContext in onCreate and null before the first show.
     */
    public Context context;
    public DialogActionListener listener;
    /**
     * Only the value 1 selects layout_bottom_dialog with a configurable dim; null or any other
     * value selects layout_bottom_dialog2 with no dim.
     */
    public Integer layoutStyle;
    /**
     * When true, a positive click clears preferences and opens DashboardActivity; showDialog
     * always resets it to false.
     */
    public boolean startDashboardOnPositive;
    public float dimAmount;
    /**
     * Bound by findViewById in onCreate; any of these stays null when the chosen layout lacks that
     * id.
     */
    public TextView titleView, messageView, actionView;
    public ImageView iconView;
    public AppCompatButton negativeButton, positiveButton;

    public CustomDialog(Context context, Integer layoutStyle, float dimAmount) {
        super(context);
        this.layoutStyle = layoutStyle;
        this.dimAmount = dimAmount;
        dismissOnClick = true;
    }

    // Set bits of defaultsMask select the default value of the matching argument
    public CustomDialog(Context context, Integer layoutStyle, float dimAmount, int defaultsMask) {
        // Example: defaultsMask 6 has bits 2 and 4 set, giving layoutStyle 1 and dimAmount 0.5
        // whatever was passed; mask 0 keeps both arguments.
        this(context, (defaultsMask & 2) != 0 ? Integer.valueOf(1) : layoutStyle, (defaultsMask & 4) != 0 ? 0.5F : dimAmount);
    }

    /**
     * Precondition: title must be non-null because its length is read. A non-empty button label is
     * written into its button and shows it. Example: defaultsMask 0x204 clears
     * positiveBtnLabel and the listener, so the positive button is hidden and clicks notify
     * nobody.
     */
    public static void showDialog(
            CustomDialog customDialog,
            String title,
            String message,
            String positiveBtnLabel,
            String negativeBtnLabel,
            String actionTitle,
            Integer unusedColor,
            Integer foreGroundColor,
            Integer backgroundColor,
            int drawableResId,
            DialogActionListener dialogActionListener,
            boolean dismissOnPositiveClick,
            long delayMills,
            boolean cancelableOnClicks,
            int defaultsMask
    ) {

        // Set bits of defaultsMask select the default value of the matching argument
        if ((defaultsMask & 0x10) != 0) {
            actionTitle = "";
        }
        if ((defaultsMask & 4) != 0) {
            positiveBtnLabel = "";
        }
        if ((defaultsMask & 8) != 0) {
            negativeBtnLabel = "";
        }
        if ((defaultsMask & 0x40) != 0) {
            foreGroundColor = ContextCompat.getColor(customDialog.getContext(), R.color.black);
        }
        if ((defaultsMask & 0x80) != 0) {
            backgroundColor = null;
        }

        if ((defaultsMask & 0x100) != 0) {
            drawableResId = -1;
        }
        if ((defaultsMask & 0x200) != 0) {
            dialogActionListener = null;
        }
        if ((defaultsMask & 0x400) != 0) {
            dismissOnPositiveClick = true;
        }
        if ((defaultsMask & 0x800) != 0) {
            delayMills = -1L;
        }
        if ((defaultsMask & 0x1000) != 0) {
            cancelableOnClicks = true;
        }

        // show must come first: it runs onCreate on the first show, which binds the view fields
        // used below, and any access before it would find them null.
        customDialog.startDashboardOnPositive = false;
        customDialog.show();

        // A null backgroundColor, the default under bit 0x80, keeps the layout's own background.
        if (backgroundColor != null) {
            ViewGroup layout = customDialog.container;
            if (layout != null) {
                layout.setBackgroundColor(backgroundColor);
            }
        }
        customDialog.dismissOnClick = dismissOnPositiveClick;
        customDialog.listener = dialogActionListener;
        if (customDialog.titleView != null) {
            customDialog.titleView.setText(title);
        }
        // An empty title hides the title view entirely instead of leaving a blank line.
        if (title.length() == 0) {
            if (customDialog.titleView != null) {
                customDialog.titleView.setVisibility(View.GONE);
            }
        }

        if (customDialog.messageView != null) {
            customDialog.messageView.setText(message);
        }
        // Replaces the setCancelable(true) from onCreate, which has already run at this point.
        customDialog.setCancelable(cancelableOnClicks);

        if (customDialog.titleView != null) {
            // foreGroundColor goes straight to setTextColor and setColorFilter as a color value,
            // tinting title, action, message and icon alike.
            customDialog.titleView.setTextColor(foreGroundColor);
        }
        if (customDialog.actionView != null) {
            customDialog.actionView.setPaintFlags(customDialog.actionView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        if (customDialog.actionView != null) {
            customDialog.actionView.setTextColor(foreGroundColor);
        }

        if (customDialog.messageView != null) {
            customDialog.messageView.setTextColor(foreGroundColor);
        }
        if (customDialog.iconView != null) {
            customDialog.iconView.setColorFilter(foreGroundColor);
        }
        // A value of -1, the default under bit 0x100, keeps the icon the layout defines.
        if (drawableResId != -1) {
            if (customDialog.iconView != null) {
                Context cs = customDialog.getContext();
                customDialog.iconView.setImageDrawable(ContextCompat.getDrawable(cs, drawableResId));
            }
        }

        // A null or empty label hides its button with GONE; otherwise the button is made visible.
        if (positiveBtnLabel != null && positiveBtnLabel.length() > 0) {
            if (customDialog.positiveButton != null) {
                customDialog.positiveButton.setVisibility(View.VISIBLE);
                customDialog.positiveButton.setText(positiveBtnLabel);
            }
        } else {
            if (customDialog.positiveButton != null) {
                customDialog.positiveButton.setVisibility(View.GONE);
            }
        }

        if (negativeBtnLabel != null && negativeBtnLabel.length() > 0) {
            if (customDialog.negativeButton != null) {
                customDialog.negativeButton.setVisibility(View.VISIBLE);
                customDialog.negativeButton.setText(negativeBtnLabel);
            }
        } else {
            if (customDialog.negativeButton != null) {
                customDialog.negativeButton.setVisibility(View.GONE);
            }
        }

        // A delay of zero or less, including the default -1, schedules nothing. A positive delay
        // posts a DismissRunnable holding the dialog on a Handler bound to the calling thread's
        // Looper, so this call needs a thread that has one.
        if (delayMills > 0) {
            Handler handler = new Handler();
            handler.postDelayed(new DismissRunnable(customDialog), delayMills);
        }
        // The action text is shown and wired only for a non-empty actionTitle; otherwise it keeps
        // the visibility the layout gives it.
        if (actionTitle != null && actionTitle.length() > 0) {
            if (customDialog.actionView != null) {
                customDialog.actionView.setVisibility(View.VISIBLE);
            }
            if (customDialog.actionView != null) {
                customDialog.actionView.setText(actionTitle);
            }
            if (customDialog.actionView != null) {
                customDialog.actionView.setOnClickListener(new ActionClickListener(dialogActionListener));
            }
        }
    }

    // The name Java callers use for showDialog.
    public static void showDialog$default(CustomDialog d, String t, String m, String p, String n, String a, Integer u, Integer f, Integer b, int i, DialogActionListener l, boolean dp, long ms, boolean c, int mask) {
        showDialog(d, t, m, p, n, a, u, f, b, i, l, dp, ms, c, mask);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched with equals against the bound fields; clicks on any other view are
        // ignored.
        if (v.equals(negativeButton)) {
            // The listener is notified before dismissal.
            if (listener != null) listener.onNegativeClick();
            if (dismissOnClick) this.dismiss();
        } else if (v.equals(positiveButton)) {
            if (listener != null) listener.onPositiveClick();
            if (dismissOnClick) this.dismiss();
            if (startDashboardOnPositive) {
                // Preferences are cleared before the start. CLEAR_TOP removes activities above an
                // existing DashboardActivity, and NO_HISTORY keeps the new one off the back stack
                // once the user leaves it.
                PreferenceCleaner.clearAllPreferences(context);
                Intent intent = new Intent(context, DashboardActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(AppConstants.DASHBOARD_EXTRA_KEY, AppConstants.DASHBOARD_EXTRA_VALUE);
                if (context != null) {
                    context.startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        int layoutSource = (layoutStyle != null && layoutStyle == 1) ? R.layout.layout_bottom_dialog : R.layout.layout_bottom_dialog2;
        setContentView(layoutSource);
        context = getContext();
        titleView = findViewById(R.id.tv_customdialog_title);
        messageView = findViewById(R.id.tv_customdialog_message);
        iconView = findViewById(R.id.iv_customdialog_icon);
        negativeButton = findViewById(R.id.btn_customdialog_negative);
        positiveButton = findViewById(R.id.btn_customdialog_positive);
        container = findViewById(R.id.container_custom_dialog);
        actionView = findViewById(R.id.tv_bottomsheetaction);
        if (negativeButton != null) {
            negativeButton.setOnClickListener(this);
        }
        if (positiveButton != null) {
            positiveButton.setOnClickListener(this);
        }
        // This is only a default; showDialog later replaces it with cancelableOnClicks.
        setCancelable(true);
        final Window window = this.getWindow();

        // wlp is the window's live attributes object; it is edited below and pushed back with
        // setAttributes.
        WindowManager.LayoutParams wlp = window != null ? window.getAttributes() : null;
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (window != null) {
            window.setWindowAnimations(R.style.ItemViewDialog);
        }
        if (wlp != null) {
            wlp.gravity = Gravity.BOTTOM;
        }
        // Only style 1 adds FLAG_DIM_BEHIND with the stored dimAmount, for example 0.5 under
        // constructor bit 4; other styles set the dim to 0 and add no flag.
        if (layoutStyle != null && layoutStyle == 1) {
            if (wlp != null) {
                wlp.dimAmount = dimAmount;
            }// Dim level. 0.0 - no dim, 1.0 - completely opaque
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        } else {
            if (wlp != null) {
                wlp.dimAmount = 0.0f;// Dim level. 0.0 - no dim, 1.0 - completely opaque
            }
        }
        if (window != null) {
            window.setAttributes(wlp);
        }
    }
}
