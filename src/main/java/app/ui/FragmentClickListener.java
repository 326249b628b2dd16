/*
 * A click listener that calls CartFragment.clearFocus for the given cart fragment; unlike the
 * touch variant, it consumes nothing.
 */
package app.ui;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final CartFragment fragment;

    public FragmentClickListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        CartFragment
                .clearFocus(this.fragment);
    }
}
