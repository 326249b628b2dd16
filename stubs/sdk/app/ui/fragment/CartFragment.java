/*
 * Stand-in for the Prabhu Pay wallet SDK's checkout screen (billing; no registry serves the SDK and
 * nothing in the app starts this screen): the views and values its observers (LoginObserver,
 * DataObserver, PaymentObserver, ClearErrorWatcher) update, a wallet login followed by an MPIN
 * prompt, and the transaction rows of displayData.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class CartFragment extends Fragment {

    public View loadingView;
    public View contentView;
    public LinearLayout rowsView;
    public Button submitView;
    public ProgressButton progressButton;
    public String customerId = "";
    public TextView promptText;
    public EditText userIdInput;
    public View passwordLayout;
    public View mpinLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        loadingView = new ProgressBar(context);
        root.addView(loadingView);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setVisibility(View.GONE);
        contentView = content;
        rowsView = new LinearLayout(context);
        rowsView.setOrientation(LinearLayout.VERTICAL);
        content.addView(rowsView);
        promptText = new TextView(context);
        content.addView(promptText);
        userIdInput = new EditText(context);
        content.addView(userIdInput);
        passwordLayout = new EditText(context);
        content.addView(passwordLayout);
        mpinLayout = new EditText(context);
        mpinLayout.setVisibility(View.GONE);
        content.addView(mpinLayout);
        progressButton = new ProgressButton(context, null);
        submitView = progressButton;
        content.addView(progressButton);
        root.addView(content);
        return root;
    }

    /** Shows each field of the transaction data as a "label: value" row. */
    public static void displayData(CartFragment fragment, JsonObject data) {
        if (fragment.rowsView == null || data == null) return;
        fragment.rowsView.removeAllViews();
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            TextView row = new TextView(fragment.rowsView.getContext());
            JsonElement value = entry.getValue();
            row.setText(entry.getKey() + ": " + (value.isJsonPrimitive() ? value.getAsString() : value.toString()));
            fragment.rowsView.addView(row);
        }
    }

    /** The submit button: disabled with its text while a request runs. */
    public static class ProgressButton extends Button {
        public ProgressButton(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setProgress(boolean inProgress, String text) {
            setEnabled(!inProgress);
            setText(text);
        }
    }
}
