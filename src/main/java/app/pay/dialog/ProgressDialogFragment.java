/*
 * Builds a dialog that cannot be cancelled from an inflated layout holding a message label and an
 * indeterminate progress bar tinted with the primary color. Callers assign message before the
 * dialog is created. Both onCreateDialog and onViewCreated copy it into the label. onDestroyView
 * resets it to empty, so a later showing does not reuse the old text.
 */
package app.pay.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.pay.sdk.Colors;
import app.pay.sdk.Ids;
import app.pay.sdk.Layouts;

import w.b.k.h;

public class ProgressDialogFragment extends DialogFragment {

    public TextView messageView;
    public ProgressBar progressBar;
    /**
     * Starts empty; the label shows whatever was assigned here before the dialog was created.
     */
    public String message = "";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        h.a builder = new h.a(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(Layouts.dialog_imeprogressbar, null);

        messageView = view.findViewById(Ids.imeProgressDialogTextView);
        progressBar = view.findViewById(Ids.briviDexProgressDialog);

        messageView.setText(message);

        Drawable drawable = progressBar.getIndeterminateDrawable();
        // The getColor overload that takes a theme exists only from API 23 (M), so older devices
        // use the one-argument form; passing a null theme keeps the same result.
        int color = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ?
                getResources().getColor(Colors.ime_paycolorPrimary) :
                getResources().getColor(Colors.ime_paycolorPrimary, null);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        builder.a.t = view;
        builder.a.s = 0;
        builder.a.u = false;

        // Back-press and outside taps cannot dismiss it, so only code closes the spinner.
        setCancelable(false);
        return builder.a();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        message = "";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageView.setText(message);
    }
}
