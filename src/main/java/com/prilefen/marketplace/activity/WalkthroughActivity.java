package com.prilefen.marketplace.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.prilefen.marketplace.R;

import app.checkout.payment.WalkthroughNextListener;
import app.checkout.payment.WalkthroughPageListener;
import d.r.a.g;
import d.r.a.h;

import java.util.ArrayList;

import w.b.k.i;
import w.m.a.s;

import z.r.c.Intrinsics;

public final class WalkthroughActivity extends i {
    public CardView finishCard;
    public ArrayList<h> slides = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Full screen without a title bar
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_walkthrough);
        View findViewById = findViewById(R.id.card_walkthrough_finish);
        Intrinsics.d(findViewById, "findViewById(R.id.card_walkthrough_finish)");
        this.finishCard = (CardView) findViewById;
        CardView cardView = this.finishCard;
        if (cardView != null) {
            cardView.setOnClickListener(new WalkthroughNextListener(this));
        }
        h slide = new h("Share & Earn", "We are now open for every new offer for you for the very first time in Nepal in the e-commerce platform.", Color.parseColor("#678FB4"), R.drawable.share, R.drawable.dot);
        h slide2 = new h("Great to be IMP", "You are the front face of Shopverse on Market.You will bridge the gap between Vendor and Shopverse.", Color.parseColor("#65B0B4"), R.drawable.imp, R.drawable.dot);
        Color.parseColor("#9B90BC");
        ArrayList<h> arrayList = this.slides;
        arrayList.add(slide);
        ArrayList<h> arrayList2 = this.slides;
        arrayList2.add(slide2);
        ArrayList<h> arrayList3 = this.slides;
        g setUp = new g();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("elements", arrayList3);
        setUp.setArguments(bundle2);
        setUp.e = new WalkthroughPageListener(this);
        w.m.a.j supportFragmentManager = (w.m.a.j) getSupportFragmentManager();
        if (supportFragmentManager == null) {
            throw null;
        }
        s transaction = new w.m.a.a(supportFragmentManager);
        Intrinsics.d(transaction, "supportFragmentManager.beginTransaction()");
        transaction.b(R.id.fragment_container, setUp);
        transaction.d();
    }
}
