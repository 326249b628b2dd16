/*
 * Base dialog that, once created, becomes cancelable and docks to the bottom of the screen at full
 * width and content height, with a transparent background and the ItemViewDialog animations.
 */
package app.cart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.prilefen.marketplace.R;

import kotlin.jvm.internal.Intrinsics;

public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (window != null) {
            window.setLayout(-1, -2);
        }

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        if (window != null) {
            window.setWindowAnimations(R.style.ItemViewDialog);
        }

        if (attributes != null) {
            attributes.gravity = Gravity.BOTTOM;
        }

        if (attributes != null) {
            // -3 has every bit set except 2, so this clears FLAG_DIM_BEHIND and the screen behind
            // stays undimmed.
            attributes.flags &= -3;
        }

        if (window != null) {
            // Edits to the attributes object only take effect once they are passed back to the
            // window here.
            window.setAttributes(attributes);
        }

    }
}
