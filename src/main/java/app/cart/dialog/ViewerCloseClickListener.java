/*
 * Click listener that closes the given FullScreenImageViewer by calling finish whenever the
 * attached view is clicked.
 */
package app.cart.dialog;

import android.view.View;

import com.prilefen.marketplace.custom.FullScreenImageViewer;

public final class ViewerCloseClickListener implements View.OnClickListener {

    public final FullScreenImageViewer viewer;

    public ViewerCloseClickListener(FullScreenImageViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public final void onClick(View v) {
        viewer.finish();
    }
}
