/*
 * Bottom-anchored dialog that asks for a reason to cancel one order. onCreate inflates the layout
 * and binds both buttons to onClick. A non-empty reason is passed with datum to the
 * OrderCancelListener and the dialog closes. An empty reason flags the input with an error and
 * keeps the dialog open. Whatever datum holds at that moment is passed, including null.
 */
package app.cart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.orderlist.Datum;

public final class CancelOrderDialog extends Dialog implements View.OnClickListener {
    public Datum datum;
    public EditText reasonInput;
    public AppCompatButton cancelButton;
    public OrderCancelListener listener;
    public AppCompatButton dismissButton;

    public CancelOrderDialog(final Context context, OrderCancelListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Buttons are compared by identity, which matches because these exact instances were
        // registered in onCreate.
        if (v == dismissButton) {
            this.dismiss();
        } else if (v == cancelButton) {
            Editable text = null;
            boolean is_empty;
            if (reasonInput != null) {
                text = reasonInput.getText();
            }
            if (text != null) {
                String stringValue = text.toString();
                // Whitespace counts as content: a single space passes, since only length zero is
                // rejected.
                is_empty = stringValue == null || stringValue.length() == 0;
            } else {
                is_empty = true;
            }
            if (is_empty) {
                EditText view = reasonInput;
                String errorMessage = getContext().getString(R.string.validation_error_text);
                if (view != null) {
                    // Focus moves to the field and setError shows the validation_error_text
                    // resource beside it.
                    view.requestFocus();
                }
                if (view != null) {
                    view.setError(errorMessage);
                }
            } else {
                if (listener != null) {
                    // String.valueOf on the Editable yields the typed reason; the listener runs
                    // before dismiss.
                    listener.onCancelOrder(datum, String.valueOf(text));
                }
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_order_cancellation);
        reasonInput = findViewById(R.id.et_cancellation_reason);
        View cancel_button = findViewById(R.id.btn_ordercancellation_cancel);
        cancelButton = (AppCompatButton) cancel_button;

        View dismiss_button = findViewById(R.id.btn_ordercancellation_dismiss);
        dismissButton = (AppCompatButton) dismiss_button;
        // The casts and these calls assume both buttons exist in the layout; a missing one throws
        // here.
        cancelButton.setOnClickListener(this);
        dismissButton.setOnClickListener(this);
        setCancelable(true);
        final Window window = this.getWindow();

        // wlp is the window's live attributes object, and its edits take effect through
        // setAttributes at the end.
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


        if (wlp != null) {
            // Unlike CustomDialog, the dim here is fixed at 0.7 and FLAG_DIM_BEHIND is always
            // added.
            wlp.dimAmount = 0.7f;/*level. 0.0 - no dim, 1.0 - completely opaque*/
        }
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (window != null) {
            window.setAttributes(wlp);
        }
    }
}
