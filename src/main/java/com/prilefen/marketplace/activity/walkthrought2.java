/*
 * Runs a three-page full-screen walkthrough in a ViewPager, then sends the user to
 * DashboardActivity. onCreate builds three WalkthroughFragment pages into the fragments list,
 * looks up the pager, tab strip and buttons, and registers this activity as the click listener for
 * skip, finish and next. It then feeds the list to a FragmentListPagerAdapter. onClick chooses
 * between advancing a page and leaving: skip and finish leave at once, while next advances until
 * the last page. Page changes are also reported to Walkthrough2PageListener.
 */
package com.prilefen.marketplace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilefen.marketplace.R;

import app.checkout.payment.Walkthrough2PageListener;
import app.adapter.FragmentListPagerAdapter;
import app.ui.WalkthroughFragment;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class walkthrought2 extends AppCompatActivity implements View.OnClickListener {
    public CardView finishCard;
    /**
     * The order here is the order shown; the next button's last-page check depends on this list
     * holding exactly three entries.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public CardView nextButton;
    public ViewPager viewPager;
    public FragmentListPagerAdapter pagerAdapter;
    public TextView skipButton;
    public RelativeLayout container;
    public TabLayout tabLayout;

    /**
     * Every exit path starts the dashboard and then calls finish, so pressing back from the
     * dashboard does not return to the walkthrough.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        if (Intrinsics.areEqual(view, this.finishCard)) {
            intent = new Intent(this, DashboardActivity.class);
        } else if (Intrinsics.areEqual(view, this.skipButton)) {
            intent = new Intent(this, DashboardActivity.class);
        } else if (Intrinsics.areEqual(view, this.nextButton)) {
            ViewPager viewPager = this.viewPager;
            // Index 2 is the third and last page: on page 0 a tap moves to 1, on page 1 it moves
            // to 2, and on page 2 it leaves for the dashboard instead.
            if (viewPager != null && viewPager.getCurrentItem() == 2) {
                startActivity(new Intent(this, DashboardActivity.class));
                finish();
                return;
            }
            ViewPager viewPager2 = this.viewPager;
            if (viewPager2 != null) {
                Integer valueOf = Integer.valueOf(viewPager2.getCurrentItem() + 1);
                Intrinsics.checkNotNull(valueOf);
                // The true flag animates the change as a smooth scroll instead of a jump.
                viewPager2.setCurrentItem(valueOf.intValue(), true);
            }
            return;
        } else {
            // Clicks from any other view are ignored.
            return;
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Full screen without a title bar
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_walkthrough);
        // newInstance is given a fresh fragment along with this page's two text lines and its
        // image.
        WalkthroughFragment firstFragment = WalkthroughFragment.newInstance(new WalkthroughFragment(), "Shop at Best Price", "Free delivery within 24 hours", R.drawable.first_frame, 0, 8);
        WalkthroughFragment secondFragment = WalkthroughFragment.newInstance(new WalkthroughFragment(), "Participate in Daily & Weekly Jackpot", "Book Product at Zero Rupees", R.drawable.second_frame, 0, 8);
        WalkthroughFragment lastFragment = WalkthroughFragment.newInstance(new WalkthroughFragment(), "Get inside Deals & Offers", "Win Cashback, Coupon & Exciting Gifts", R.drawable.last_frame, 0, 8);
        ArrayList<Fragment> arrayList = this.fragments;
        // Pages are added only as a group, keeping the count at three for the next-button check.
        if (arrayList != null) {
            arrayList.add(firstFragment);
            ArrayList<Fragment> arrayList2 = this.fragments;
            arrayList2.add(secondFragment);
            ArrayList<Fragment> arrayList3 = this.fragments;
            arrayList3.add(lastFragment);
        }
        this.viewPager = (ViewPager) findViewById(R.id.fragment_container);
        this.skipButton = (TextView) findViewById(R.id.btn_walkthrough_skip);
        this.finishCard = (CardView) findViewById(R.id.card_walkthrough_finish);
        this.nextButton = (CardView) findViewById(R.id.btn_next);
        this.container = (RelativeLayout) findViewById(R.id.container_walkthrough);
        this.tabLayout = (TabLayout) findViewById(R.id.tablayout_walkthrough);
        TextView textView = this.skipButton;
        if (textView != null) {
            textView.setOnClickListener(this);
        }
        CardView cardView = this.finishCard;
        if (cardView != null) {
            cardView.setOnClickListener(this);
        }
        CardView cardView2 = this.nextButton;
        if (cardView2 != null) {
            cardView2.setOnClickListener(this);
        }
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new Walkthrough2PageListener(this));
        }
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout != null) {
            // This runs before the adapter is set; TabLayout listens for adapter changes on the
            // pager, so its tabs are filled in once setAdapter is called below.
            tabLayout.setupWithViewPager(this.viewPager);
        }
        androidx.fragment.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Created only after the list is filled, so the pager starts with all three pages.
        this.pagerAdapter = new FragmentListPagerAdapter(supportFragmentManager, this.fragments);
        ViewPager viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            viewPager2.setAdapter(this.pagerAdapter);
        }
    }
}
