/*
 * Places a profile fragment into the default frame layout, replacing whatever fragment the
 * container held, each time the activity is created.
 */
package com.prilefen.marketplace.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.prilefen.marketplace.R;

import app.ui.ProfileFragment;

public final class ProfileActivity extends AppCompatActivity {
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_fragment_container);
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      ProfileFragment fragment = new ProfileFragment();
      fragment.profileFragment = new ProfileFragment();
      // The fragment added is the instance stored in profileFragment, not the outer fragment that
      // holds it.
      transaction.replace(R.id.framelayout_default, fragment.profileFragment, (String) null);
      transaction.commit();
   }
}
