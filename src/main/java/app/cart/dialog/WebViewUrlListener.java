/*
 * Image-selection listener that loads the selected URL into the viewer's WebView. It ignores the
 * position and does nothing while the viewer has no WebView.
 */
package app.cart.dialog;

import android.webkit.WebView;

import com.prilefen.marketplace.custom.FullScreenImageViewer;

import app.adapter.ImageSelectListener;

public final class WebViewUrlListener implements ImageSelectListener {

    public final FullScreenImageViewer viewer;

    public WebViewUrlListener(FullScreenImageViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onImageSelected(String url, int pos) {
        WebView view = viewer.webView;
        if (view != null) {
            view.loadUrl(url);
        }
    }
}
