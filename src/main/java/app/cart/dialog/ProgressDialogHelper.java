/*
 * Wraps a non-cancelable progress dialog built from the dialog_progress layout, whose message
 * TextView can be updated. The constructor inflates the layout, builds the dialog, attaches the
 * view and styles the window. showProgress updates the text and shows the dialog, and
 * dismissProgress hides it when it is showing.
 */
package app.cart.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prilefen.marketplace.R;

public final class ProgressDialogHelper {
    public final LayoutInflater inflater;
    public final View contentView;
    public TextView messageView;
    public String title;
    public String message;
    public final AlertDialog progressDialog;

    public final void showProgress(String message) {
        // A null or empty message keeps the text already shown, so showProgress(null) reuses the
        // previous message.
        if (message != null && message.length() > 0) {
            if (messageView != null) {
                messageView.setText(message);
            }
        }
        progressDialog.show();
    }

    public final void dismissProgress() {
        // The isShowing check lets callers dismiss without knowing the state, as both observers do
        // on each result.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public ProgressDialogHelper(final Context context, String title) {
        this.title = title;
        message = "Loading.Please wait..";
        // An empty title falls back to the loading_message string resource; a null title throws
        // here.
        if (title.length() == 0) {
            String string = context.getString(R.string.loading_message);
            this.title = string;
        }
        // Before any showProgress call, the dialog shows the resolved title as its message.
        this.message = this.title;
        LayoutInflater from = LayoutInflater.from(context);
        this.inflater = from;
        View inflate = from.inflate(R.layout.dialog_progress, (ViewGroup) null);
        this.contentView = inflate;
        AlertDialog create = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        this.progressDialog = create;
        // Attach the progress layout as the dialog's view
        create.setView(this.contentView);
        // Not cancelable, so back presses and outside touches do not close it.
        create.setCancelable(false);
        View view = this.contentView;
        this.messageView = view != null ? (TextView) view.findViewById(R.id.tv_customdialog_message) : null;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = this.progressDialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = -2;
        layoutParams.height = -2;
        layoutParams.gravity = 17;
        window.setAttributes(layoutParams);
        Window window2 = this.progressDialog.getWindow();
        WindowManager.LayoutParams attributes = window2.getAttributes();
        attributes.windowAnimations = R.style.ProgressViewStyle;
        Window window3 = this.progressDialog.getWindow();
        // A transparent background lets the layout's own shape show, and the 0.1 dim only lightly
        // darkens the screen behind.
        window3.setBackgroundDrawable(new ColorDrawable(0));
        Window window4 = this.progressDialog.getWindow();
        window4.setDimAmount(0.1f);
        TextView textView = this.messageView;
        if (textView != null) {
            textView.setText(this.message);
        }
    }
}
