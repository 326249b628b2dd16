/*
 * Handles the voucher apply button by reading the code field of its VoucherCodeViewHolder and
 * showing a long toast when that field is empty.
 */
package app.product.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class VoucherApplyClickListener implements View.OnClickListener {
    public final VoucherCodeViewHolder holder;
    public final Context context;

    @Override
    public final void onClick(View v) {
        boolean isEmpty = false;
        if(holder !=null) {
            CharSequence input = holder.etVoucherCode.getText();
            // Only a non-null, zero-length text counts as empty; a null holder or null text shows
            // nothing.
            isEmpty = input != null && input.length() == 0;
        }
        if (isEmpty) {
            Toast.makeText(context, "Please enter valid Coupon code.", Toast.LENGTH_LONG).show();
        }

    }

    public VoucherApplyClickListener(VoucherCodeViewHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }
}
