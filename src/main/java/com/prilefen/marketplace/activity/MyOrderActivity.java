/*
 * Shows the user's orders in a ViewPager filled by OrderPagerAdapter and linked to a TabLayout,
 * opening on the page index passed in the intent extra "Bundle_from_activity", or 0 if it is
 * absent.
 */
package com.prilefen.marketplace.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilefen.marketplace.R;

import app.adapter.OrderPagerAdapter;
import app.checkout.payment.MyOrderCloseListener;

public final class MyOrderActivity extends androidx.appcompat.app.AppCompatActivity {
    public androidx.viewpager.widget.ViewPager mViewPager;
    public androidx.appcompat.widget.Toolbar toolbar;
    public com.google.android.material.tabs.TabLayout tabLayout;
    /**
     * Starting page index; onCreate overwrites it from the intent.
     */
    public java.lang.Integer tabIndex = 0;
    public OrderPagerAdapter pagerAdapter;
    
    @java.lang.Override
    public void onCreate(@org.jetbrains.annotations.Nullable
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        Intent intent = getIntent();
        int defaultTab = 0;
        tabIndex = intent != null ? intent.getIntExtra("Bundle_from_activity", 0) : 0;
        mViewPager = (ViewPager) findViewById(R.id.viewpager_myorders);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout_orders);
        toolbar = (Toolbar) findViewById(R.id.toolbar_default);
        // The toolbar becomes the support action bar before its navigation icon and close listener
        // are set.
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new MyOrderCloseListener(this));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        OrderPagerAdapter adapter = pagerAdapter = new OrderPagerAdapter(supportFragmentManager);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter must be set
        // first.
        tabLayout.setupWithViewPager(mViewPager);
        // ViewPager raises a limit below 1 to its default of 1, so neighbouring pages are still
        // kept.
        mViewPager.setOffscreenPageLimit(0);
        Integer index = tabIndex;
        // ViewPager clamps an index beyond its last page to the last page.
        mViewPager.setCurrentItem(index != null ? index.intValue() : defaultTab);
    }
}
