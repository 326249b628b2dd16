/*
 * Edits Sita's profile twice from the settings screen, checks each save against the user record
 * the server sends back, and then returns to the profile tab. Results between activities are
 * passed by hand with receiveResult, because Robolectric starts no activity by itself: from edit
 * to settings, from the image picker and the cropper to edit, and from settings to the dashboard.
 * save() sets the order: the edit screen must finish, settings then get its result, and the test
 * waits until the stored user_details holds the expected text. The second edit screen is newly
 * opened, so its date comes from the server.
 */
package com.prilefen.marketplace.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import com.nguyenhoanglam.imagepicker.model.Image;
import com.prilefen.marketplace.JobTest;
import com.prilefen.marketplace.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.ui.ProfileFragment;

/**
 * Profile: from the profile tab, settings → profile information; a new name and date of birth are saved on
 * the server and shown; a picked photo is cropped and uploaded; the refer code's copy button plays.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest extends JobTest {
    @Test
    public void editNameBirthDateAndPhotoThenCopyReferCode() throws Exception {
        signIn("sita@example.com", "sita1234");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ProfileFragment profile = profileTab(dashboard);
        // The profile tab fills in the name from the server, so the test waits for it before
        // opening settings.
        waitFor(() -> "Sita Sharma".equals(profile.profileName.getText().toString()), "the profile tab");
        show(dashboard);

        // Settings are started from the menu item and then built from the recorded intent, so that
        // their result can later be sent back for that same intent.
        shadowOf(dashboard).clickMenuItem(R.id.menu_profile_settings);
        Intent settingsIntent = shadowOf(dashboard).getNextStartedActivity();
        ProfileSettingActivity settings = Robolectric.buildActivity(ProfileSettingActivity.class, settingsIntent).setup().get();

        // name and date of birth, no new photo
        ProfileEditActivity edit = editFrom(settings);
        edit.nameInput.setText("Sita Devi Sharma");
        edit.dobIcon.performClick();
        // Running the main looper lets the date picker's fragment transaction finish before the
        // picker is looked up by its tag.
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) edit.getSupportFragmentManager().findFragmentByTag("Date Picker Dialog");
        // The picker's months count from zero: month 4, day 17 shows as 1995-05-17.
        picker.onDayOfMonthSelected(1995, 4, 17);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        assertEquals("1995-05-17", edit.dobView.getText().toString());
        save(settings, edit, "Sita Devi Sharma");
        assertEquals("the server's message as plain text", "Profile updated", ShadowToast.getTextOfLatestToast());

        // photo: pick → crop → upload
        edit = editFrom(settings);
        assertEquals("the date of birth comes back from the server", "1995-05-17", edit.dobView.getText().toString());
        edit.changeImageContainer.performClick();
        // A 60 by 40 PNG is written to the cache directory as the picked image, so the cropper has
        // a real file to decode.
        File photo = new File(app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Image> picked = new ArrayList<>();
        picked.add(new Image(1, photo.getName(), photo.getPath()));
        // The picker's result is sent as a list of one Image under ImagePickerImages, in answer to
        // the picker intent the edit screen started.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ImagePickerImages", picked));
        Intent cropIntent = shadowOf(edit).getNextStartedActivity();
        // The cropper is built from the intent the edit screen started after the pick; its crop
        // button writes the output file that is read back next.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        crop.cropButton.performClick();
        File cropped = new File(UCrop.getOutput(shadowOf(crop).getResultIntent()).getPath());
        assertTrue("the crop is written", cropped.length() > 0);
        shadowOf(edit).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The server's user must carry the photo's path, made from the user's folder and the
        // cropped file's name, which shows the upload reached the server.
        save(settings, edit, "\"path\":\"public/users/u-sita-" + cropped.getName() + "\"");

        // back on the profile tab: the new name shows; the refer code's copy button plays its animation
        settings.onBackPressed();
        // The dashboard gets the settings result for the intent it started; the tab is then
        // expected to show the new name.
        shadowOf(dashboard).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), null);
        ShadowLooper.idleMainLooper();
        assertEquals("Sita Devi Sharma", profile.profileName.getText().toString());
        profile.getCopyReferCodeButton().performClick();
        // Two seconds of looper time let the copy button's animation run to its end.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        show(dashboard);
    }

    private static ProfileEditActivity editFrom(ProfileSettingActivity settings) {
        // Each call starts a new edit screen from the profile info row; peek leaves the intent
        // queued, so save() can later take it with getNextStartedActivity and send the result back
        // for it.
        settings.profileInfoContainer.performClick();
        return Robolectric.buildActivity(ProfileEditActivity.class, shadowOf(settings).peekNextStartedActivity()).setup().get();
    }

    /** Saves the edit; the settings screen reloads the user from the server, whose answer must hold `expected`. */
    private static void save(ProfileSettingActivity settings, ProfileEditActivity edit, String expected) {
        edit.saveButton.performClick();
        waitFor(edit::isFinishing, "the saved profile");
        // Settings get the edit screen's result for the intent that started it, and that result
        // leads them to reload the user from the server.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivity(), shadowOf(edit).getResultCode(), null);
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app()).getString("user_details", "").contains(expected),
                "the server's user with " + expected);
    }
}
