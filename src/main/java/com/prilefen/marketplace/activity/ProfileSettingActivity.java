/*
 * Shows the profile settings menu and routes each row's click. The profile info row opens
 * ProfileEditActivity for a result; when that screen returns RESULT_OK, the view model reloads the
 * user detail and the Mr details, and defaultResultCode becomes 2323. onBackPressed hands
 * defaultResultCode back as this screen's own result. The logout row asks for confirmation through
 * CustomDialog with ProfileSettingCallback, and the address row opens AddressSettingActivity.
 */
package com.prilefen.marketplace.activity;

import androidx.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prilefen.marketplace.R;

import app.cart.dialog.CustomDialog;
import app.checkout.payment.ProfileSettingBackClickListener;
import app.checkout.payment.ProfileSettingCallback;
import app.viewmodel.ProfileViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileSettingActivity extends AppCompatActivity implements View.OnClickListener {
   /**
    * The same value as getEditRequestCode; onActivityResult compares against this field, not the
    * static getter.
    */
   public int editRequestCode = 2323;
   public LinearLayout profileInfoContainer;
   public RelativeLayout changePasswordContainer;
   public LinearLayout addressContainer;
   public LinearLayout privacyContainer;
   public LinearLayout helpContainer;
   public LinearLayout logoutContainer;
   public ProfileViewModel viewModel;
   public Toolbar toolbar;
   /**
    * Returned by onBackPressed: 1 until an edit comes back RESULT_OK, then 2323.
    */
   public int defaultResultCode = 1;

   public static final int getEditRequestCode() {
      return 2323;
   }

   public static final int getSecondaryRequestCode() {
      return 2222;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      int editRequestCode = this.editRequestCode;
      // Only an OK result from the edit screen triggers a reload; a cancel or any other request
      // code leaves the view model and defaultResultCode unchanged.
      if (requestCode == editRequestCode && resultCode == -1) {
         // Reusing the request code as the result tells this screen's caller that the profile
         // changed.
         this.defaultResultCode = editRequestCode;
         ProfileViewModel profileViewModel = this.viewModel;
         if (profileViewModel != null) {
            profileViewModel.loadUserDetail(Boolean.FALSE);
         }

         profileViewModel = this.viewModel;
         if (profileViewModel != null) {
            profileViewModel.loadMrDetails();
         }
      }

   }

   @Override
   public void onClick(View view) {
      if (Intrinsics.areEqual(view, this.profileInfoContainer)) {
         this.startActivityForResult(new Intent(this, ProfileEditActivity.class), this.editRequestCode);
      } else if (!Intrinsics.areEqual(view, this.changePasswordContainer)) {
         if (Intrinsics.areEqual(view, this.logoutContainer)) {
            CustomDialog logoutDialog = new CustomDialog(this, null, 0.0F, 6);
            String title = "Confirm Logout!!";
            String message = "Are you sure you want to logout?";
            ProfileSettingCallback logoutCallback = new ProfileSettingCallback(this);
            // Passes the title, message and "Logout"/"Cancel" labels with the callback; the number
            // before the trailing arguments marks which parameters keep their defaults.
            CustomDialog.showDialog$default(logoutDialog, title, message, "Logout", "Cancel", null, null, null, null, 0, logoutCallback, false, 0L, false, 7664);
         } else if (Intrinsics.areEqual(view, this.addressContainer)) {
            this.startActivity(new Intent(this, AddressSettingActivity.class));
         } else if (!Intrinsics.areEqual(view, this.privacyContainer)) {
            Intrinsics.areEqual(view, this.helpContainer);
         }
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_profilesettings);
      this.viewModel = (ProfileViewModel) ViewModelProviders.of(this).get(ProfileViewModel.class);
      this.toolbar = (Toolbar) this.findViewById(R.id.toolbar_profile_settings);
      this.profileInfoContainer = (LinearLayout) this.findViewById(R.id.tv_profile_setting_profileinfo);
      this.addressContainer = (LinearLayout) this.findViewById(R.id.tv_profile_setting_adressinfo);
      this.privacyContainer = (LinearLayout) this.findViewById(R.id.tv_profile_setting_privacy);
      this.changePasswordContainer = (RelativeLayout) this.findViewById(R.id.container_change_password);
      this.helpContainer = (LinearLayout) this.findViewById(R.id.tv_profile_setting_help);
      this.logoutContainer = (LinearLayout) this.findViewById(R.id.tv_profile_setting_logout);
      Toolbar toolbarView = this.toolbar;
      if (toolbarView != null) {
         toolbarView.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
      }

      toolbarView = this.toolbar;
      if (toolbarView != null) {
         toolbarView.setNavigationOnClickListener(new ProfileSettingBackClickListener(this));
      }

      // Each listener is set only if its view exists in the layout; a missing view just gets no
      // click handling.
      LinearLayout container = this.addressContainer;
      if (container != null) {
         container.setOnClickListener(this);
      }

      container = this.profileInfoContainer;
      if (container != null) {
         container.setOnClickListener(this);
      }

      container = this.privacyContainer;
      if (container != null) {
         container.setOnClickListener(this);
      }

      container = this.helpContainer;
      if (container != null) {
         container.setOnClickListener(this);
      }

      container = this.logoutContainer;
      if (container != null) {
         container.setOnClickListener(this);
      }

      RelativeLayout passwordContainer = this.changePasswordContainer;
      if (passwordContainer != null) {
         passwordContainer.setOnClickListener(this);
      }

   }

   @Override
   public void onBackPressed() {
      // The caller receives 1 after no successful edit and 2323 after one; finish then closes the
      // screen without the default back handling.
      this.setResult(this.defaultResultCode);
      this.finish();
   }
}
