package com.prilefen.marketplace.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.prilefen.marketplace.R;

import app.ui.WishListFragment;
import app.auth.AppConstants;

import w.b.k.i;
import w.m.a.j;
import w.m.a.s;

public final class WishListActivity extends i {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fragment_container);
        WishListFragment wishListFragment = new WishListFragment();
        Fragment updateFragment = new WishListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean(AppConstants.OPENED_FROM_ACTIVITY, true);
        updateFragment.setArguments(bundle2);
        w.m.a.i supportFragmentManager = getSupportFragmentManager();
        s transaction;
        if (supportFragmentManager != null) {
            j fragmentManager = (j) supportFragmentManager;
            transaction = new w.m.a.a(fragmentManager);
        } else {
            transaction = null;
        }
        transaction.k(R.id.framelayout_default, updateFragment, null);
        transaction.d();
    }
}
