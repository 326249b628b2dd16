/*
 * Walks the address book end to end. After the inherited signIn, the test opens the dashboard's
 * profile tab, goes through the settings menu into the address list, and there creates, edits and
 * deletes one address. Each step on screen is checked against the server by the address helper,
 * which fetches the signed-in user's address list over HTTP. The list screen is held as an
 * ActivityController rather than a plain activity, so it can be paused and resumed. After each
 * resume, the test waits for the changed rows to appear.
 */
package com.prilefen.marketplace.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilefen.marketplace.JobTest;
import com.prilefen.marketplace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import app.ui.ProfileFragment;

/** Sita's address book from the profile's settings: create (first with the name left out), edit and make default, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobTest extends JobTest {
    @Test
    public void createEditMakeDefaultAndDeleteAnAddress() {
        signIn("sita@example.com", "sita1234");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ProfileFragment shown = profileTab(dashboard);
        // Both conditions are polled because the fragment's options menu may still be null, and
        // the settings item may still be hidden, when the tab first shows.
        waitFor(() -> shown.optionsMenu != null && shown.optionsMenu.findItem(R.id.menu_profile_settings).isVisible(), "the settings item");
        // Waits until the districts are cached in preferences before any address screen is opened.
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app()).getString("PREF_STATIC_ITEMS", null), "the districts");
        shadowOf(dashboard).clickMenuItem(R.id.menu_profile_settings);
        ProfileSettingActivity settings = next(dashboard, ProfileSettingActivity.class);
        settings.addressContainer.performClick();
        // The intent is built here directly instead of through next, because the controller is
        // needed later for pause and resume, not just the activity.
        ActivityController<AddressSettingActivity> book = Robolectric.buildActivity(AddressSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        // The list must first show an address that already exists on the server before anything is
        // added.
        waitFor(() -> text(book.get(), "Thamel Marg"), "the saved addresses");
        show(book.get());

        book.get().findViewById(R.id.fab_add_address).performClick();
        AddressCreateActivity create = next(book.get(), AddressCreateActivity.class);
        // The first Create, with the name left empty, must set an error on the name field.
        create.btnCreate.performClick();
        assertNotNull("a name is asked for", create.etFullName.getError());
        create.etFullName.setText("Ram Thapa");
        create.etLocation.setText("Lazimpat Road");
        create.etMobileNumber.setText("9811111111");
        create.btnCreate.performClick();
        // isFinishing becomes true once the screen closes after saving; while it is false, waitFor
        // keeps polling.
        waitFor(create::isFinishing, "the new address to be saved");
        // The server must then list the new address, and it must not be marked as the default.
        JsonObject ram = waitFor(() -> address("Ram Thapa"), "the new address on the server");
        assertFalse(ram.get("is_default").getAsBoolean());

        // Pausing and then resuming runs the list's resume callbacks again before the new row is
        // awaited.
        book.pause().resume();
        waitFor(() -> text(book.get(), "Lazimpat Road"), "the new address in the list");
        // row climbs from the matching text up to its list row, so the edit icon tapped belongs to
        // this address and not to a neighbouring row.
        row(book.get(), "Lazimpat Road").findViewById(R.id.iv_billingitem_edit).performClick();
        AddressCreateActivity edit = next(book.get(), AddressCreateActivity.class);
        // The create screen, opened for editing, must show the edit title and the saved name
        // already filled in.
        assertEquals("Edit address details", edit.toolbar.getTitle());
        assertEquals("Ram Thapa", edit.etFullName.getText().toString());
        edit.etFullName.setText("Ram Bahadur Thapa");
        // Turning on the default toggle must make this address the default and clear the flag on
        // the address that was the default before.
        edit.containerIsDefault.performClick();
        edit.btnCreate.performClick();
        waitFor(edit::isFinishing, "the edit to be saved");
        assertTrue(address("Ram Bahadur Thapa").get("is_default").getAsBoolean());
        assertFalse("one default only", address("Sita Sharma").get("is_default").getAsBoolean());

        book.pause().resume();
        waitFor(() -> text(book.get(), "Ram Bahadur Thapa"), "the edited address in the list");
        row(book.get(), "Ram Bahadur Thapa").findViewById(R.id.iv_billingitem_delete).performClick();
        // Delete asks for confirmation. The local text helper finds the Yes button by its exact
        // text inside the latest dialog's views.
        TextView yes = text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
        yes.performClick();
        // address returns null once no row has that name. waitFor treats null as not ready, so the
        // check is turned into a Boolean that becomes true when the address is gone.
        waitFor(() -> address("Ram Bahadur Thapa") == null, "the address to be deleted");
    }

    /** The row of the address list that shows the text. */
    private static View row(Activity activity, String text) {
        View view = text(activity, text);
        while (view.getId() != R.id.container_billing_shipping) view = (View) view.getParent();
        return view;
    }

    /**
     * Unlike the inherited text helper, this one needs an exact match, ignores visibility, and
     * accepts any root view, such as a dialog's decor view.
     */
    private static TextView text(View root, String text) {
        for (View view : views(root)) {
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        }
        return null;
    }

    /** Sita's address with that name, as the server holds it. */
    private static JsonObject address(String name) {
        String auth = PreferenceManager.getDefaultSharedPreferences(app()).getString("auth", "");
        try {
            // The request asks for a page size of 100, and only that one page is searched.
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "billingshipping?size=100").openConnection();
            connection.setRequestProperty("authorization", auth);
            connection.setRequestProperty("platform", "android");
            // The \A delimiter makes the Scanner return the whole response body as a single token.
            try (Scanner body = new Scanner(new InputStreamReader(connection.getInputStream())).useDelimiter("\\A")) {
                // Rows are matched on the exact full_name, and the first match is returned; null
                // means no address has that name.
                for (JsonElement a : new JsonParser().parse(body.next()).getAsJsonObject().getAsJsonArray("data")) {
                    if (name.equals(a.getAsJsonObject().get("full_name").getAsString())) return a.getAsJsonObject();
                }
                return null;
            }
        } catch (Exception e) {
            // Any request or parse failure becomes an AssertionError, so the test fails at the
            // call.
            throw new AssertionError(e);
        }
    }
}
