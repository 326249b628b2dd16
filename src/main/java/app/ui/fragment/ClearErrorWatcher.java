/*
 * Clears an input's error look as soon as its text changes. Each edit sets the input's background
 * back to the bg_edittext drawable and sets the companion error view's visibility to 8. The
 * fragment is used only to reach resources, so it must be attached while typing happens.
 */
package app.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.resources3.DrawableIds;

public class ClearErrorWatcher implements TextWatcher {

    public final CartFragment fragment;
    public final EditText editText;
    public final TextView errorView;

    public ClearErrorWatcher(final CartFragment fragment, final EditText editText, final TextView errorView) {
        this.fragment = fragment;
        this.editText = editText;
        this.errorView = errorView;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        editText.setBackground(fragment.getResources().getDrawable(DrawableIds.bg_edittext));
        errorView.setVisibility(8);
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }

}
