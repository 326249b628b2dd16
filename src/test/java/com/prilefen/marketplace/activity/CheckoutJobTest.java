/*
 * Runs checkout against the server in two cases. For a signed-in user, the cart is filled through
 * the app's add-to-cart call, the cart tab is opened, and the checkout pager is stepped through
 * payment and confirmation to a placed order. The order is then checked on the server, along with
 * the profile's cart_id being emptied. For a guest, checkout is opened directly and must start on
 * the login page; the guest form must then move the pager to the cart page. The helpers read pages
 * by index from the activity's fragment list and poll with waitFor.
 */
package com.prilefen.marketplace.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilefen.marketplace.JobTest;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.paymentoption.Datum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.ui.CartFragment;
import app.ui.LoginFragment;
import app.ui.PaymentFragment;
import app.viewmodel.CartActionListener;

/** Checkout: the cart → address → payment option → confirmation → order placed; and a guest's first step. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobTest extends JobTest {
    @Test
    public void cashOnDeliveryPlacesTheOrderAndEmptiesTheCart() throws Exception {
        signIn("sita@example.com", "sita1234");
        addToCart("p02", "p02v1");
        addToCart("p06", "p06v1");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((BottomNavigationView) dashboard.findViewById(R.id.dashboard_bottom_navigation)).setSelectedItemId(3);
        // Selecting the navigation item with id 3 must put a CartFragment among the dashboard's
        // fragments.
        CartFragment cart = (CartFragment) dashboard.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CartFragment).findFirst().get();
        // cartItemCount must reach 2, one for each product added; the comparison gives waitFor a
        // Boolean that it keeps polling while false.
        waitFor(() -> cart.cartItemCount == 2, "the cart's two items");
        cart.getView().findViewById(R.id.btn_cartdetail_checkout).performClick();
        CheckOutActivity checkout = next(dashboard, CheckOutActivity.class);

        // The default address must be loaded from the server before the first step continues.
        waitFor(() -> text(checkout, "Thamel Marg"), "the default address");
        show(checkout);
        page(checkout, 0).findViewById(R.id.btn_cartdetail_checkout).performClick();
        // Continuing with no option chosen must show only a toast and stay on the payment step.
        paymentStep(checkout).getView().findViewById(R.id.btn_paymentoption_continue).performClick();
        assertEquals("Please select a payment option", ShadowToast.getTextOfLatestToast());
        show(checkout);
        choose(checkout, "Cash on Delivery");
        // After an option is chosen, the pager must reach index 2, the confirmation page.
        waitFor(() -> checkout.viewPager.getCurrentItem() == 2, "the confirmation step");
        page(checkout, 2).findViewById(R.id.btn_confirmationpage_confirm).performClick();
        // Confirming places the order, and checkout then finishes itself.
        waitFor(() -> checkout.isFinishing(), "the order");

        OrderConfirmationActivity confirmation = next(checkout, OrderConfirmationActivity.class);
        show(confirmation);
        TextView placed = text(confirmation, "has been placed");
        assertNotNull(placed);
        // The order number is taken by stripping every non-digit, so "Order #1042 has been placed"
        // gives "1042". Any other digits in the message would be glued onto it.
        String orderId = placed.getText().toString().replaceAll("\\D+", "");
        // The order list must contain that id as a bare JSON number: the search needs
        // "order_id":1042 exactly, with no quotes and no space.
        assertTrue(get("cart/buyer/order").toString().contains("\"order_id\":" + orderId));
        // An empty cart_id on the profile shows that the server has emptied the cart.
        assertEquals("", get("user/profile").getAsJsonObject("data").get("cart_id").getAsString());
    }

    @Test
    public void guestDetailsLeadToTheNextStep() {
        // No signIn is made here, so the cart is filled with no token stored.
        addToCart("p02", "p02v1");
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class).setup().get();
        assertTrue(checkout.fragments.get(0) instanceof LoginFragment);
        page(checkout, 0).findViewById(R.id.login_card_checkoutasguest).performClick();
        Dialog guest = ShadowDialog.getLatestDialog();
        type(guest, R.id.et_checkoutasguest_name, "Gita Guest");
        type(guest, R.id.et_checkoutasguest_email, "gita@example.com");
        type(guest, R.id.et_checkoutasguest_number, "9800000009");
        // Saving the guest form must move the pager to page 1, and that page must be the cart.
        guest.findViewById(R.id.btn_cog_form_save).performClick();
        waitFor(() -> checkout.viewPager.getCurrentItem() == 1, "the cart step");
        assertTrue(checkout.fragments.get(1) instanceof CartFragment);
    }

    /** Puts a product in the cart through the app's own add-to-cart call, as the product screen does. */
    static void addToCart(String product, String variant) {
        CartActionListener cart = new CartActionListener(app());
        // Adds one unit of the variant. The variant id is then polled for in the cart JSON cached
        // in preferences, because the cart is updated only after the call has returned.
        cart.addProductVariantToCart(product, 1, variant, false);
        waitFor(() -> prefs("PREF_CART_DETAILS").contains(variant), "the cart with " + product);
    }

    static String prefs(String key) {
        // The empty default keeps the result non-null for contains and for header values.
        return PreferenceManager.getDefaultSharedPreferences(app()).getString(key, "");
    }

    static View page(CheckOutActivity checkout, int index) {
        Fragment page = checkout.fragments.get(index);
        // getView is null until the pager has created that page's view.
        return page.getView();
    }

    /** The payment step once its options have come from the server. */
    static PaymentFragment paymentStep(CheckOutActivity checkout) {
        // The payment page is found by its position, second from the end of the fragment list,
        // rather than by a fixed index; with three pages, that is index 1.
        PaymentFragment payment = (PaymentFragment) checkout.fragments.get(checkout.fragments.size() - 2);
        // The page counts as ready only once the pager is showing it and its adapter holds at
        // least one option from the server.
        waitFor(() -> checkout.viewPager.getCurrentItem() == checkout.fragments.indexOf(payment)
                && payment.paymentAdapter != null && payment.paymentAdapter.getItemCount() > 0, "the payment options");
        return payment;
    }

    /** Taps the payment option's row, then Continue. */
    static void choose(CheckOutActivity checkout, String method) {
        PaymentFragment payment = paymentStep(checkout);
        List<Datum> options = payment.paymentAdapter.paymentOptionModel.getData();
        int position = 0;
        // This is a linear search on the method name. A method that is not offered runs past the
        // end and throws IndexOutOfBoundsException.
        while (!method.equals(options.get(position).getMethodName())) {
            position++;
        }
        // A row's view holder exists only after it has been laid out, so the list is scrolled to
        // it and then polled for until it is non-null.
        payment.recyclerView.scrollToPosition(position);
        // The lambda cannot capture position because position changes, so it gets this final copy.
        int row = position;
        waitFor(() -> payment.recyclerView.findViewHolderForAdapterPosition(row), "the row of " + method).itemView
                .findViewById(R.id.container_payment_item).performClick();
        payment.getView().findViewById(R.id.btn_paymentoption_continue).performClick();
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** A signed-in GET to the stand-in server, as the app sends it. */
    static JsonObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("platform", "android");
        // The stored token goes into the authorization header, or an empty string if no token is
        // stored.
        c.setRequestProperty("authorization", prefs("auth"));
        try (InputStream in = c.getInputStream()) {
            // The whole body is decoded as UTF-8 and must parse to a JSON object; anything else
            // throws.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
