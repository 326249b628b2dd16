/*
 * Hosts a WishListFragment inside a generic fragment container layout, replacing whatever already
 * occupies R.id.framelayout_default.
 */
package com.prilefen.marketplace.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.prilefen.marketplace.R;

import app.ui.WishListFragment;
import app.auth.AppConstants;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class WishListActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fragment_container);
        WishListFragment wishListFragment = new WishListFragment();
        Fragment updateFragment = new WishListFragment();
        Bundle bundle2 = new Bundle();
        // Marks the fragment as opened from an activity; the flag reaches it only through this
        // arguments bundle, which must be set before the fragment is attached.
        bundle2.putBoolean(AppConstants.OPENED_FROM_ACTIVITY, true);
        updateFragment.setArguments(bundle2);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction;
        if (supportFragmentManager != null) {
            transaction = supportFragmentManager.beginTransaction();
        } else {
            transaction = null;
        }
        // Replace rather than add, so a fragment already restored into the container is swapped
        // out instead of stacked beneath the new one.
        transaction.replace(R.id.framelayout_default, updateFragment, null);
        transaction.commit();
    }
}
