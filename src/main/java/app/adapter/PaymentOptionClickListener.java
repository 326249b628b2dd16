/*
 * Handles a tap on one payment option row and is bound to the adapter and to the position captured
 * when the row was bound. It records the tapped Datum in the adapter. It then either selects the
 * option, refreshes the list and passes the Datum to the adapter's callback, or shows a toast when
 * the option is not active.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.prilefen.marketplace.model.paymentoption.Datum;
import com.prilefen.marketplace.model.paymentoption.PaymentOptionModel;

import app.cart.dialog.ItemActionCallback;

import java.util.List;
import java.util.Objects;

public final class PaymentOptionClickListener implements View.OnClickListener {
    public final int position;
    public final PaymentOptionAdapter adapter;

    public PaymentOptionClickListener(PaymentOptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        PaymentOptionModel paymentOptionModel = this.adapter.paymentOptionModel;
        List<Datum> data;
        Datum datum;
        if (paymentOptionModel != null && (data = paymentOptionModel.getData()) != null) {
            datum = data.get(position);
        } else {
            datum = null;
        }
        // Set before the active check, so after tapping an inactive option selectedDatum and
        // selectedPosition can refer to different items.
        this.adapter.selectedDatum = datum;
        Datum selected = this.adapter.selectedDatum;
        Boolean isActive;
        boolean isEnable;
        // A null datum or a null isActive counts as inactive; for example, getIsActive() returning
        // null leads to the toast and leaves selectedPosition unchanged.
        if (selected != null && (isActive = selected.getIsActive()) != null) {
            isEnable = isActive;
        } else {
            isEnable = false;
        }

        if (isEnable) {
            this.adapter.selectedPosition = position;
            // A full refresh is needed so that the previously selected row rebinds and loses its
            // highlight, not just the tapped row.
            this.adapter.notifyDataSetChanged();

            ItemActionCallback callback = this.adapter.listener;
            if (callback != null) {
                Datum selectedDatum = this.adapter.selectedDatum;
                Objects.requireNonNull(selectedDatum);
                callback.onItemAction(selectedDatum, position, v);
            }
        } else {
            Context context = this.adapter.context;
            Objects.requireNonNull(context);
            Toast.makeText(context, "This option is not available at the moment", Toast.LENGTH_LONG).show();
        }
    }
}
