/*
 * Shows a WebView loading a fixed web form, with a back image that closes the activity. JavaScript
 * and DOM storage are enabled and a fixed mobile browser user-agent string is set before the page
 * loads, so the first request already uses these settings.
 */
package com.prilefen.marketplace.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.prilefen.marketplace.R;

public final class VaccineActivity extends AppCompatActivity {
    public WebView webView;
    public ImageView imageBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_vaccine);
        // The back image is optional; without img_back the screen can only be left with the system
        // back key.
        this.imageBack = (ImageView)this.findViewById(R.id.img_back);
        ImageView backView = this.imageBack;
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    VaccineActivity.this.finish();
                }
            });
        }

        // Each settings step fetches the WebView again and null-checks it and its settings, so a
        // missing v_webview skips all of them and the load.
        this.webView = (WebView)this.findViewById(R.id.v_webview);
        WebView currentWebView = this.webView;
        WebSettings settings;
        if (currentWebView != null) {
            settings = currentWebView.getSettings();
            if (settings != null) {
                settings.setJavaScriptEnabled(true);
            }
        }

        currentWebView = this.webView;
        if (currentWebView != null) {
            settings = currentWebView.getSettings();
            if (settings != null) {
                settings.setDomStorageEnabled(true);
            }
        }

        currentWebView = this.webView;
        if (currentWebView != null) {
            settings = currentWebView.getSettings();
            if (settings != null) {
                // This string replaces the WebView's default user agent, so the server sees the
                // request as coming from a mobile browser.
                settings.setUserAgentString("Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Mobile Safari/537.36");
            }
        }

        currentWebView = this.webView;
        if (currentWebView != null) {
            // Loaded last, after every setting above is applied.
            currentWebView.loadUrl("https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform");
        }

    }
}
