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

import w.b.k.i;

import z.r.c.j;

public final class PrivacyPolicyVariantActivity extends i implements View.OnClickListener {
    public Toolbar toolbar;
    public TextView dataPrivacyView, cookiePolicyView, returnPolicyView, refundPolicyView;
    public AppCompatButton closeButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policyvariant);
        View view = this.findViewById(R.id.tv_dataprivacy);
        j.d(view, "findViewById(R.id.tv_dataprivacy)");
        this.dataPrivacyView = (TextView)view;
        view = this.findViewById(R.id.tv_cookiepolicy);
        j.d(view, "findViewById(R.id.tv_cookiepolicy)");
        this.cookiePolicyView = (TextView)view;
        view = this.findViewById(R.id.tv_refundpolicy);
        j.d(view, "findViewById(R.id.tv_refundpolicy)");
        this.refundPolicyView = (TextView)view;
        view = this.findViewById(R.id.tv_returnpolicy);
        j.d(view, "findViewById(R.id.tv_returnpolicy)");
        this.returnPolicyView = (TextView)view;
        view = this.findViewById(R.id.toolbar_default);
        j.d(view, "findViewById(R.id.toolbar_default)");
        this.toolbar = (Toolbar)view;
        Toolbar toolbarView = this.toolbar; // set on click listener
        if (toolbarView == null) {
            j.k("toolbar");
        }

        toolbarView.setNavigationOnClickListener((View.OnClickListener)(new CartFragment(0, (Object)this)));
        toolbarView = this.toolbar; // set Title

        toolbarView.setTitle((CharSequence)"Privacy Policy");
        view = this.findViewById(R.id.btn_close);
        j.d(view, "findViewById(R.id.btn_close)");
        this.closeButton = (AppCompatButton)view;
        TextView textView = this.dataPrivacyView;
        if (textView == null) {
            j.k("tvDataprivacy");
        }

        textView.setOnClickListener((View.OnClickListener)this); // set onclik listener
        textView = this.cookiePolicyView;
        if (textView == null) {
            j.k("tvCookiePrivacy");
        }

        textView.setOnClickListener((View.OnClickListener)this);
        textView = this.refundPolicyView;
        if (textView == null) {
            j.k("tvRefundPrivacy");
        }

        textView.setOnClickListener((View.OnClickListener)this);
        textView = this.returnPolicyView;
        if (textView == null) {
            j.k("tvReturnPolicy");
        }

        textView.setOnClickListener((View.OnClickListener)this);
        Button closeView = this.closeButton;
        if (closeView == null) {
            j.k("btnClose");
        }

        closeView.setOnClickListener((View.OnClickListener)(new CartFragment(1, (Object)this)));
    }

    @Override
    public void onClick(View v) {

        String link = AppConstants.DATA_PRIVACY_LINK;
        TextView clickedView = this.dataPrivacyView;
        if (clickedView == null) {
            j.k("tvDataprivacy");
        }

        if (j.a(v, (View)clickedView)) {
            link = AppConstants.DATA_PRIVACY_LINK;
        } else {
            clickedView = this.cookiePolicyView;
            if (clickedView == null) {
                j.k("tvCookiePrivacy");
            }

            if (j.a(v, (View)clickedView)) {
                link = AppConstants.COOKIE_POLICY_LINK;
            } else {
                clickedView = this.refundPolicyView;
                if (clickedView == null) {
                    j.k("tvRefundPrivacy");
                }

                if (j.a(v, (View)clickedView)) {
                    link = AppConstants.REFUND_POLICY_LINK;
                } else {
                    clickedView = this.returnPolicyView;
                    if (clickedView == null) {
                        j.k("tvReturnPolicy");
                    }

                    if (j.a(v, (View)clickedView)) {
                        link = AppConstants.RETURN_POLICY_LINK;
                    }
                }
            }
        }

        Intent intent = new Intent(this, AboutActivity.class);
        intent.putExtra(AppConstants.KEY_LINK, link);
        this.startActivity(intent);
    }

}
