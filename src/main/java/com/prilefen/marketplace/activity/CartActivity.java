/*
 * Hosts a CartFragment in a single container. As the TabNavigator, it answers a screen request by
 * returning to DashboardActivity with the requested screen code.
 */
package com.prilefen.marketplace.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prilefen.marketplace.R;

import app.ui.CartFragment;
import app.ui.TabNavigator;

public final class CartActivity extends AppCompatActivity implements TabNavigator {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);
        Fragment currentFragment = new CartFragment().createWithArguments(true, false);



        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = null;
        if (fragmentManager != null) {
            transaction = fragmentManager.beginTransaction();
        }

        FragmentTransaction pendingTransaction = transaction;
        // replace swaps out whatever fragment is already in framelayout_default. Without
        // addToBackStack, the back button leaves the activity instead of undoing the swap.
        pendingTransaction.replace(R.id.framelayout_default, currentFragment, null);

        transaction.commit();

    }


    @Override
    public void navigateTo(int screenCode) {

       Intent intent = new Intent(this, DashboardActivity.class);
       // CLEAR_TOP finishes any activities above an existing DashboardActivity in the task,
       // including this one, rather than stacking a new dashboard on top.
       intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
       // The screen code travels under the extra key sofragment.
       intent.putExtra("sofragment", screenCode);
       startActivity(intent);
    }

}
