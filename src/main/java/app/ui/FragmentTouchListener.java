/*
 * A touch listener that calls CartFragment.clearFocus for the given cart fragment on every touch
 * event.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class FragmentTouchListener implements View.OnTouchListener {
    public final CartFragment fragment;

    public FragmentTouchListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        CartFragment
                .clearFocus(this.fragment);
        // Returning true consumes the event, so the touched view's own touch and click handling
        // never receive it.
        return true;
    }
}
