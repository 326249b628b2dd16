/*
 * Shows page titles from a WebView in the browser activity's toolbar. Progress updates are
 * received, but only their view argument is checked.
 */
package app.checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.prilefen.marketplace.activity.BrowserActivity;

public final class BrowserChromeClient extends WebChromeClient {
    public final BrowserActivity activity;

    public BrowserChromeClient(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView webView, int newProgress) {
        Intrinsics.checkNotNullParameter(webView, "view");
    }

    @Override // android.webkit.WebChromeClient
    public void onReceivedTitle(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "title");
        // The superclass handling runs first and the toolbar is updated afterwards.
        super.onReceivedTitle(webView, str);
        // The toolbar must be initialised before any page reports a title, otherwise the
        // uninitialised-property exception is thrown here.
        Toolbar toolbar = this.activity.toolbar;
        if (toolbar != null) {
            toolbar.setTitle(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
    }
}
