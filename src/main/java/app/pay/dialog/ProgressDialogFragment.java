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

import androidx.appcompat.app.AlertDialog;

import com.prilefen.marketplace.R;

public class ProgressDialogFragment extends DialogFragment {

    public TextView messageView;
    public ProgressBar progressBar;
    /**
     * Starts empty; the label shows whatever was assigned here before the dialog was created.
     */
    public String message = "";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_imeprogressbar, null);

        messageView = view.findViewById(R.id.imeProgressDialogTextView);
        progressBar = view.findViewById(R.id.briviDexProgressDialog);

        messageView.setText(message);

        Drawable drawable = progressBar.getIndeterminateDrawable();
        // The getColor overload that takes a theme exists only from API 23 (M), so older devices
        // use the one-argument form; passing a null theme keeps the same result.
        int color = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ?
                getResources().getColor(R.color.ime_paycolorPrimary) :
                getResources().getColor(R.color.ime_paycolorPrimary, null);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        builder.setView(view);

        // Back-press and outside taps cannot dismiss it, so only code closes the spinner.
        setCancelable(false);
        return builder.create();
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
