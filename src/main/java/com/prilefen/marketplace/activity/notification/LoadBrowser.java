/*
 * Opens the link passed in the "externalLink" intent extra inside an in-app WebView. onCreate
 * reads the extra, configures the view's settings for script-heavy pages with media, then loads
 * the URL.
 */
package com.prilefen.marketplace.activity.notification;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.prilefen.marketplace.R;

import androidx.appcompat.app.AppCompatActivity;

public final class LoadBrowser extends AppCompatActivity {
    /**
     * A fixed desktop-style browser identity sent in place of the WebView's default, so sites see
     * a desktop Chrome on Linux rather than an embedded Android view.
     */
    public final String userAgent = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2049.0 Safari/537.36";
    public WebView webView;
    public String url;

    public LoadBrowser() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        WebSettings settings;
        WebSettings settings2;
        WebSettings settings3;
        WebSettings settings4;
        WebSettings settings5;
        super.onCreate(bundle);
        setContentView(R.layout.load_browser);
        String stringExtra = getIntent().getStringExtra("externalLink");
        // A missing extra becomes an empty string, so url is never null once onCreate has run.
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.url = stringExtra;
        this.webView = (WebView) findViewById(R.id.load_browser_id);
        WebView webView2 = this.webView;
        // Each setting is guarded separately; if the layout lacks the WebView, every step is
        // skipped and nothing loads.
        if (!(webView2 == null || (settings5 = webView2.getSettings()) == null)) {
            settings5.setJavaScriptEnabled(true);
        }
        WebView webView3 = this.webView;
        if (!(webView3 == null || (settings4 = webView3.getSettings()) == null)) {
            settings4.setDomStorageEnabled(true);
        }
        WebView webView4 = this.webView;
        if (!(webView4 == null || (settings3 = webView4.getSettings()) == null)) {
            settings3.setUserAgentString(this.userAgent);
        }
        WebView webView5 = this.webView;
        if (!(webView5 == null || (settings2 = webView5.getSettings()) == null)) {
            // Lets audio and video start without a tap, for pages that autoplay media.
            settings2.setMediaPlaybackRequiresUserGesture(false);
        }
        WebView webView6 = this.webView;
        if (webView6 != null) {
            webView6.loadUrl(String.valueOf(this.url));
        }
    }
}
