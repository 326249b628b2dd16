/*
 * Shows one content page chosen by an intent extra. The extra becomes the toolbar title and is
 * mapped to a relative content path. That path goes to a CompanyInfoViewModel, and an
 * AboutPageLoader built with this activity watches its observable result. Views, the view model
 * and the error helper are public fields assigned in onCreate before that loader is attached, and
 * the toolbar's navigation button goes to an AboutCloseListener that is also given this activity.
 */
package com.prilefen.marketplace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.prilefen.marketplace.R;

import kotlin.jvm.internal.Intrinsics;

import app.auth.AppConstants;
import app.checkout.payment.AboutCloseListener;
import app.checkout.payment.AboutPageLoader;
import app.viewmodel.CompanyInfoViewModel;
import app.cart.dialog.ErrorViewHelper;

public final class AboutActivity extends AppCompatActivity
{
    public WebView webView;
    public CompanyInfoViewModel aboutViewModel;
    public String pageType = "", url = "";
    public Toolbar toolbar;
    public ProgressBar progressBar;
    public RelativeLayout errorLayout;
    public ErrorViewHelper errorHandler;
    public ErrorViewHelper errorViewHelper;
    public ProgressBar pb;
    @Override
    public void onCreate( @Nullable Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.activity_about );
        // Scoped to this activity, so a configuration change returns the same view model instance
        // rather than a new one.
        this.aboutViewModel = ViewModelProviders.of( AboutActivity.this ).get( CompanyInfoViewModel.class );
        View wifView = this.findViewById( R.id.wv_about_activity );
        this.webView = (WebView) wifView;
        View toolbarView = this.findViewById( R.id.toolbar_default );
        this.toolbar = (Toolbar) toolbarView;
        View errorLayoutView = this.findViewById( R.id.container_error_layout );
        errorLayout = (RelativeLayout) errorLayoutView;
        // the trailing 8 leaves the fourth argument at its default value
        errorHandler = new ErrorViewHelper( this, errorLayout, webView, false, 8 );
        ProgressBar aboutProgressBar = (ProgressBar) this.findViewById( R.id.pb_aboutactivity );
        this.progressBar = aboutProgressBar;
        // progressBar and pb hold the same bar, and errorHandler and errorViewHelper hold the same
        // helper, so either name reaches one object.
        this.pb = aboutProgressBar;
        this.errorViewHelper = errorHandler;
        Intent intent = this.getIntent();
        this.pageType = intent != null ? intent.getStringExtra( AppConstants.EXTRA_ABOUT_PAGE) : null;
        // A missing intent or extra becomes the empty string, which gives an empty title and
        // matches none of the page branches below.
        if( this.pageType == null) this.pageType = "";
        toolbar.setTitle( this.pageType  );
        this.toolbar.setNavigationOnClickListener( new AboutCloseListener( this ) );
        WebSettings webSettings = this.webView.getSettings();
        if( webSettings != null ) webSettings.setJavaScriptEnabled( true  );

        // Intrinsics.areEqual is a null-safe equals, and the first matching constant wins. An
        // unrecognised type leaves url at its initial empty string, which is still passed to
        // getInfo.
        if( Intrinsics.areEqual( this.pageType , AppConstants.ABOUT_PAGE_TERMS) )
        {
            this.url = "contents/key/term-and-condition";
        }    else if( Intrinsics.areEqual( this.pageType , AppConstants.ABOUT_PAGE_ABOUT_US)) {
            this.url = "contents/key/aboutusheader";
        }else if( Intrinsics.areEqual( this.pageType , AppConstants.ABOUT_PAGE_DATA_POLICY))
        {
            this.url = "contents/key/data-policy";
        }else if( Intrinsics.areEqual( this.pageType , AppConstants.ABOUT_PAGE_COOKIES_POLICY))
        {
            this.url = "contents/key/cookies-policy";
        }else if( Intrinsics.areEqual( this.pageType , AppConstants.ABOUT_PAGE_REFUND_POLICY))
        {
            this.url = "contents/key/refund-policy";
        }else if( Intrinsics.areEqual( this.pageType , AppConstants.ABOUT_PAGE_RETURN_POLICY)) {
            this.url  =  "contents/key/return-policy";
        }

        // The request is issued before the observer is attached. LiveData hands its latest value
        // to a newly active observer, so a result set in between still reaches the loader.
        this.aboutViewModel.getInfo(url );
        LiveData<Object> infoData = this.aboutViewModel.getInfoObs();
        // With this activity as lifecycle owner, delivery stops once it is destroyed; a null
        // LiveData means no loader is attached.
        if( infoData !=null ) infoData.observe( this, new AboutPageLoader( this  ) );

    }



}
