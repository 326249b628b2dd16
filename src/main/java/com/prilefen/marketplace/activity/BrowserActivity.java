/*
 * Opens a web page chosen by an intent extra inside a WebView. The extra maps to a fixed site
 * address, or in the custom-URL case to a second extra. The page loads only when that address is
 * non-empty; otherwise a toast is shown and the activity finishes. The nested PageWebViewClient
 * keeps navigation inside the same WebView and drives the progress bar, showing it when a link is
 * followed and hiding it when a page finishes or fails. The toolbar and close button both use
 * BrowserClickListener, told apart by their first argument.
 */
package com.prilefen.marketplace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.prilefen.marketplace.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.auth.AppConstants;
import app.checkout.payment.BrowserChromeClient;

import unnamed.BrowserClickListener;

public final class BrowserActivity extends AppCompatActivity
{
    public  String targetUrl;
    public String requestedPage;
    public Toolbar toolbar;
    public WebView webView;
    public ProgressBar progressBar;
    public CardView closeButton;

    public final class PageWebViewClient extends WebViewClient
    {
        @Override
        public void onPageFinished( WebView view, String url )
        {
            super.onPageFinished( view, url );
            if( BrowserActivity.this.progressBar != null) BrowserActivity.this.progressBar.setVisibility( View.GONE );
        }


        @Override
        public void onReceivedError( WebView view, WebResourceRequest request, WebResourceError error )
        {
            // This callback fires for any failed resource of the page, not only the main document,
            // so a failed image can also raise this toast.
            super.onReceivedError( view, request, error );
            if( BrowserActivity.this.progressBar != null) BrowserActivity.this.progressBar.setVisibility( View.GONE );
            Toast toast = Toast.makeText( BrowserActivity.this.getApplicationContext(),  "Sorry this page is not available at the moment.", Toast.LENGTH_LONG );
            toast.show();
        }


        @Override
        public boolean shouldOverrideUrlLoading( WebView view, String url )
        {
            // Returning true after loading the url here keeps every followed link inside this
            // WebView instead of handing it to another app.
            view.loadUrl( url );
            if( BrowserActivity.this.progressBar != null) BrowserActivity.this.progressBar.setVisibility( View.VISIBLE );
            return true;
        }
    }



    @Override
    public void onCreate( @Nullable Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        this.setContentView( R.layout.activity_webview );
        Intent intent = this.getIntent();
        requestedPage = intent != null ? intent.getStringExtra( AppConstants.EXTRA_BROWSER_PAGE) : null;
        this.closeButton = (CardView) this.findViewById( R.id.cv_fullscreenviewer_close );
        this.webView = (WebView) this.findViewById( R.id.wv_browser );
        this.progressBar = (ProgressBar) this.findViewById( R.id.pb_webview );
        View toolbarView = this.findViewById( R.id.toolbar_default );
       toolbar= (Toolbar) toolbarView;
       toolbar.setNavigationOnClickListener( new BrowserClickListener( 0, this ) );

        // StringsKt.equals with ignoreCase false is a case-sensitive, null-safe comparison, so a
        // null requestedPage counts as not the custom-URL page.
        if( !StringsKt.equals( this.requestedPage , AppConstants.BROWSER_PAGE_CUSTOM_URL, false)) this.toolbar.setTitle( requestedPage  );
        else this.toolbar.setTitle( "" );

        this.toolbar.setTitle( "Please wait.." );
        WebSettings webSettings = this.webView != null ? this.webView.getSettings() : null;
        if( webSettings != null) webSettings.setJavaScriptEnabled( true  );

        // The client is installed before any loadUrl call, so the first page's finish or error
        // callback hides the progress bar.
        if( this.webView != null ) this.webView.setWebViewClient( new BrowserActivity.PageWebViewClient() );
        webSettings = this.webView != null ? this.webView.getSettings() : null;
        if( webSettings != null) webSettings.setDomStorageEnabled( true  );

        webSettings = this.webView != null ? this.webView.getSettings() : null;
        // Identifies the WebView to sites as a mobile Chrome browser on Android.
        if( webSettings != null) webSettings.setUserAgentString( "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Mobile Safari/537.36" );


        if( this.closeButton != null ) this.closeButton.setOnClickListener ( new BrowserClickListener( 1, this ) );
        if( this.webView != null ) this.webView.setWebChromeClient( new BrowserChromeClient( this) );
        // BROWSER_PAGE_NONE sets targetUrl empty, and an unrecognised or null requestedPage
        // matches no branch and leaves it null; both reach the failure path at the end.
        if( Intrinsics.areEqual( this.requestedPage, AppConstants.BROWSER_PAGE_NONE )) this.targetUrl = "";
        else if(  Intrinsics.areEqual( requestedPage , AppConstants.BROWSER_PAGE_TERMS_CONTENT)  ) this.targetUrl = "https://www.shop.example/term-and-condition";
        else if( Intrinsics.areEqual( requestedPage ,  AppConstants.BROWSER_PAGE_FAQ )) this.targetUrl = "https://www.shop.example/faq";
        else if( Intrinsics.areEqual( requestedPage , AppConstants.BROWSER_PAGE_TERMS )) this.targetUrl = "https://www.shop.example/term-and-condition";
        else if( Intrinsics.areEqual( requestedPage , AppConstants.BROWSER_PAGE_PAYMENT_POLICY )) this.targetUrl= "https://www.shop.example/page/gcashpolicy";
        else if( Intrinsics.areEqual( requestedPage , AppConstants.BROWSER_PAGE_CUSTOM_URL ))
        {
            try
            {
                Intent intent2 = this.getIntent();
                // A missing extra becomes the empty string, as does any exception while reading
                // it, so either case ends in the failure path.
                this.targetUrl= intent2 != null ? intent2.getStringExtra( AppConstants.EXTRA_BROWSER_URL ) : null;
                if( targetUrl== null) this.targetUrl= "";

            } catch (Exception exception)
            {
                exception.printStackTrace();
                this.targetUrl = "";
            }
        }

        // Null and empty are treated alike: only a non-empty address is loaded, and anything else
        // shows a toast and closes the activity.
        if( !(this.targetUrl == null || this.targetUrl.length() == 0) )
        {
            WebView currentWebView = this.webView;
            if( currentWebView != null ) currentWebView.loadUrl( this.targetUrl );
        }else {
        Toast toast = Toast.makeText( this, "Something went wrong.", Toast.LENGTH_LONG );
        toast.show();
        this.finish();
    }
    }
}
