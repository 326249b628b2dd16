/*
 * Shows links to four policy pages and opens the chosen one in AboutActivity. onCreate binds the
 * four text views, the toolbar and the close button, and makes this activity the click listener of
 * the text views. onClick maps the clicked view to one AppConstants link and passes it under
 * KEY_LINK. The toolbar navigation and the close button instead get CartFragment listeners built
 * with codes 0 and 1 and this activity.
 */
package com.prilefen.marketplace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.prilefen.marketplace.R;

import app.auth.AppConstants;

import unnamed.CartFragment;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyVariantActivity extends AppCompatActivity implements View.OnClickListener {
    public Toolbar toolbar;
    /**
     * All four are bound in onCreate, and onClick throws if any view it reaches is unset.
     */
    public TextView dataPrivacyView, cookiePolicyView, returnPolicyView, refundPolicyView;
    public AppCompatButton closeButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policyvariant);
        View view = this.findViewById(R.id.tv_dataprivacy);
        // checkNotNullExpressionValue throws if the layout has no view with that id, so each
        // binding fails at once in onCreate.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_dataprivacy)");
        this.dataPrivacyView = (TextView)view;
        view = this.findViewById(R.id.tv_cookiepolicy);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_cookiepolicy)");
        this.cookiePolicyView = (TextView)view;
        view = this.findViewById(R.id.tv_refundpolicy);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_refundpolicy)");
        this.refundPolicyView = (TextView)view;
        view = this.findViewById(R.id.tv_returnpolicy);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_returnpolicy)");
        this.returnPolicyView = (TextView)view;
        view = this.findViewById(R.id.toolbar_default);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.toolbar_default)");
        this.toolbar = (Toolbar)view;
        Toolbar toolbarView = this.toolbar; // set on click listener
        // throwUninitializedPropertyAccessException always throws, so a missing toolbar ends
        // onCreate here.
        if (toolbarView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        }

        // CartFragment receives code 0 for the navigation icon here and code 1 for the close
        // button below, each with this activity.
        toolbarView.setNavigationOnClickListener((View.OnClickListener)(new CartFragment(0, (Object)this)));
        toolbarView = this.toolbar; // set Title

        toolbarView.setTitle((CharSequence)"Privacy Policy");
        view = this.findViewById(R.id.btn_close);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.btn_close)");
        this.closeButton = (AppCompatButton)view;
        TextView textView = this.dataPrivacyView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDataprivacy");
        }

        // The four policy views share this activity as their listener, so onClick must tell them
        // apart by identity.
        textView.setOnClickListener((View.OnClickListener)this); // set onclik listener
        textView = this.cookiePolicyView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCookiePrivacy");
        }

        textView.setOnClickListener((View.OnClickListener)this);
        textView = this.refundPolicyView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvRefundPrivacy");
        }

        textView.setOnClickListener((View.OnClickListener)this);
        textView = this.returnPolicyView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvReturnPolicy");
        }

        textView.setOnClickListener((View.OnClickListener)this);
        Button closeView = this.closeButton;
        if (closeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnClose");
        }

        closeView.setOnClickListener((View.OnClickListener)(new CartFragment(1, (Object)this)));
    }

    @Override
    public void onClick(View v) {

        // Data privacy is the default, so a click from any view other than the four still opens
        // the data privacy page.
        String link = AppConstants.DATA_PRIVACY_LINK;
        TextView clickedView = this.dataPrivacyView;
        if (clickedView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDataprivacy");
        }

        // areEqual falls back to View.equals, which compares references; for example, tapping the
        // cookie view fails this test, matches the next one, and selects COOKIE_POLICY_LINK.
        if (Intrinsics.areEqual(v, (View)clickedView)) {
            link = AppConstants.DATA_PRIVACY_LINK;
        } else {
            // Views are tested in the order data privacy, cookie, refund, return, and the first
            // match wins.
            clickedView = this.cookiePolicyView;
            if (clickedView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvCookiePrivacy");
            }

            if (Intrinsics.areEqual(v, (View)clickedView)) {
                link = AppConstants.COOKIE_POLICY_LINK;
            } else {
                clickedView = this.refundPolicyView;
                if (clickedView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvRefundPrivacy");
                }

                if (Intrinsics.areEqual(v, (View)clickedView)) {
                    link = AppConstants.REFUND_POLICY_LINK;
                } else {
                    clickedView = this.returnPolicyView;
                    if (clickedView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvReturnPolicy");
                    }

                    if (Intrinsics.areEqual(v, (View)clickedView)) {
                        link = AppConstants.RETURN_POLICY_LINK;
                    }
                }
            }
        }

        // AboutActivity receives the chosen link under KEY_LINK; this screen is not finished, so
        // it stays beneath AboutActivity.
        Intent intent = new Intent(this, AboutActivity.class);
        intent.putExtra(AppConstants.KEY_LINK, link);
        this.startActivity(intent);
    }

}
