/*
 * Shows a full-screen onboarding carousel built with the PaperOnboarding library. onCreate
 * inflates the layout, wires the finish card to WalkthroughNextListener, builds two slide pages
 * into the slides list, and hands that list to a PaperOnboardingFragment through its arguments
 * bundle. It then adds the fragment to R.id.fragment_container. Page changes are reported to
 * WalkthroughPageListener, which, like the finish listener, is given this activity so it can act
 * on it.
 */
package com.prilefen.marketplace.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.prilefen.marketplace.R;

import app.checkout.payment.WalkthroughNextListener;
import app.checkout.payment.WalkthroughPageListener;
import com.ramotion.paperonboarding.PaperOnboardingFragment;
import com.ramotion.paperonboarding.PaperOnboardingPage;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class WalkthroughActivity extends AppCompatActivity {
    /**
     * Set once in onCreate after the view lookup is null-checked, so a missing card view throws
     * before this field is ever assigned.
     */
    public CardView finishCard;
    /**
     * Pages in display order; this same list is what goes into the fragment's arguments, so slides
     * must be added before the arguments are set.
     */
    public ArrayList<PaperOnboardingPage> slides = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Full screen without a title bar
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_walkthrough);
        View findViewById = findViewById(R.id.card_walkthrough_finish);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.card_walkthrough_finish)");
        this.finishCard = (CardView) findViewById;
        CardView cardView = this.finishCard;
        if (cardView != null) {
            cardView.setOnClickListener(new WalkthroughNextListener(this));
        }
        // Each page takes a title, a description, a background colour, a content image and a
        // bottom-bar icon, in that order.
        PaperOnboardingPage slide = new PaperOnboardingPage("Share & Earn", "We are now open for every new offer for you for the very first time in Nepal in the e-commerce platform.", Color.parseColor("#678FB4"), R.drawable.share, R.drawable.dot);
        PaperOnboardingPage slide2 = new PaperOnboardingPage("Great to be IMP", "You are the front face of Shopverse on Market.You will bridge the gap between Vendor and Shopverse.", Color.parseColor("#65B0B4"), R.drawable.imp, R.drawable.dot);
        Color.parseColor("#9B90BC");
        ArrayList<PaperOnboardingPage> arrayList = this.slides;
        arrayList.add(slide);
        ArrayList<PaperOnboardingPage> arrayList2 = this.slides;
        arrayList2.add(slide2);
        ArrayList<PaperOnboardingPage> arrayList3 = this.slides;
        PaperOnboardingFragment setUp = new PaperOnboardingFragment();
        Bundle bundle2 = new Bundle();
        // The fragment reads its pages from this arguments entry rather than from a constructor,
        // so the key and the serializable list type must match what it expects.
        bundle2.putSerializable("elements", arrayList3);
        setUp.setArguments(bundle2);
        setUp.setOnChangeListener(new WalkthroughPageListener(this));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager == null) {
            throw null;
        }
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        transaction.add(R.id.fragment_container, setUp);
        transaction.commit();
    }
}
