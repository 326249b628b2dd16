/*
 * Base of the wallet payment screens: opens and closes the soft keyboard for them.
 */
package app.pay.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public class BasePaymentFragment extends Fragment {

    /**
     * The window token comes from the activity's focused view, or else the fragment's root view;
     * with neither, nothing happens.
     */
    public void hideKeyboard() {
        View view = getActivity() != null ? getActivity().getCurrentFocus() : null;
        if (view == null) view = getView();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A null view or a fragment not added to an activity does nothing. Focus is requested first so
     * the keyboard opens for this view.
     */
    public void showKeyboard(View view) {
        if (view == null || !isAdded()) return;
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
