/*
 * Holds the voucher code input field and its apply button for the cart detail voucher row.
 */
package app.product.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherCodeViewHolder extends RecyclerView.ViewHolder {
    public EditText etVoucherCode;
    public Button btnApply;

    public VoucherCodeViewHolder(@NonNull View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // Each lookup is checked for null before the cast, so a layout missing either id fails at
        // construction with the lookup text as the message.
        View findViewById = view.findViewById(R.id.et_voucher_code);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view?.findViewById(R.id.et_voucher_code)");
        this.etVoucherCode = (EditText)findViewById;
        findViewById = view.findViewById(R.id.btn_cartdetail_applycode);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view?.findViewById(R.id.btn_cartdetail_applycode)");
        this.btnApply = (Button)findViewById;
    }

}
