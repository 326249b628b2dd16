/*
 * Drives a guest's cart end to end under Robolectric against the JobTest server. Products are
 * added through each product screen's AddToCartDialog, then the cart tab is checked against the
 * cart the server holds, fetched straight over HTTP with the cart id and guest token the app
 * stored in default preferences. Every asynchronous step is waited out with settle until a
 * condition on the server or the screen holds. Choreographer frames are paused, so the list lays
 * out no rows and row binds them by hand.
 */
package app.ui;

import static com.prilefen.marketplace.activity.productdetail.ProductDetailJobTest.chip;
import static com.prilefen.marketplace.activity.productdetail.ProductDetailJobTest.open;
import static com.prilefen.marketplace.activity.productdetail.ProductDetailJobTest.settle;
import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilefen.marketplace.JobTest;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.DashboardActivity;
import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;

import app.cart.dialog.AddToCartDialog;
import app.cart.dialog.CustomDialog;
import app.market.core.util.DashboardConstantsKt;
import app.product.adapter.CartItemViewHolder;

/**
 * The cart of a guest: two products added through the add-to-cart dialog, then the cart tab with the
 * server's totals, a quantity raised, a line removed, a wrong coupon and a right one; with the server gone,
 * an error.
 */
@RunWith(RobolectricTestRunner.class)
public class CartJobTest extends JobTest {
    @Test
    public void addTwoThenChangeTheCartTab() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("prefs_first_open", false).commit();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // With frames paused, RecyclerView does no layout; that is why the rows are bound through
        // row below.
        ShadowChoreographer.setPaused(true);

        AddToCartDialog dialog = addToCart(open(dashboard, "Nova X5 Smartphone"));
        // Blue is chosen and the quantity raised to 2, so the phone line is 2 × 28800.
        chip(dialog.variantContainer, "Blue").performClick();
        dialog.increaseButton.performClick();
        dialog.actionCard.performClick();
        settle(() -> lines() == 1, "the first line on the server");
        dialog = addToCart(open(dashboard, "Non-stick Frying Pan 28 cm"));
        assertEquals("17 %Off", dialog.discountPercent.getText().toString());
        dialog.actionCard.performClick();
        settle(() -> lines() == 2, "the second line on the server");

        BottomNavigationView navigation = dashboard.findViewById(R.id.dashboard_bottom_navigation);
        navigation.setSelectedItemId(DashboardConstantsKt.NAV_CART);
        CartFragment cart = (CartFragment) dashboard.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CartFragment).findFirst().get();
        settle(() -> shows(cart, 2), "the cart tab's two lines");
        // 28800 × 2 + 1990 = 59590: two phones and one pan.
        assertEquals(28800 * 2 + 1990, subTotal());
        assertEquals("Color : Blue", row(cart, 0).tvVariant.getText().toString());

        row(cart, 1).ivIncrease.performClick();
        // Raising the pan to 2 gives 57600 + 3980 = 61580.
        settle(() -> subTotal() == 28800 * 2 + 1990 * 2 && shows(cart, 2), "the raised quantity");
        row(cart, 0).ivDelete.performClick();
        // Deleting the phone line leaves only the pans, 3980.
        settle(() -> subTotal() == 1990 * 2 && shows(cart, 1), "the removed line");

        ((EditText) cart.getView().findViewById(R.id.et_voucher_code)).setText("NOSUCHCODE");
        cart.getView().findViewById(R.id.btn_cartdetail_applycode).performClick();
        settle(() -> "This coupon code is not valid".equals(ShadowToast.getTextOfLatestToast()), "the coupon's refusal");
        // The refused coupon leaves the sub total at 3980.
        assertEquals(1990 * 2, subTotal());

        ((EditText) cart.getView().findViewById(R.id.et_voucher_code)).setText("SAVE10");
        cart.getView().findViewById(R.id.btn_cartdetail_applycode).performClick();
        settle(() -> "Coupon applied".equals(ShadowToast.getTextOfLatestToast()), "the coupon's confirmation");

        // With the server stopped, leaving the cart tab and coming back makes the cart load again,
        // and the failed request ends in a CustomDialog with the generic error text.
        server.stop();
        navigation.setSelectedItemId(DashboardConstantsKt.NAV_HOME);
        navigation.setSelectedItemId(DashboardConstantsKt.NAV_CART);
        settle(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && app().getString(R.string.something_went_wrong_message)
                .contentEquals(((CustomDialog) ShadowDialog.getLatestDialog()).messageView.getText()), "the cart's error with the server gone");
    }

    private static AddToCartDialog addToCart(ContentDetailActivity product) {
        product.addToCartView.performClick();
        // The add-to-cart click opens the dialog, which the screen holds in contentHelper.
        return product.contentHelper;
    }

    /** The cart tab shows this many lines and the server's sub total. */
    private static boolean shows(CartFragment cart, int lines) {
        // The adapter is null until the cart has loaded. Trace of the format: a sub total of 3980
        // gives "Rs. 3,980.00"; the text is compared with the server's current sub total, so the
        // check holds only once the screen shows it.
        return cart.cartAdapter != null && cart.cartAdapter.getItemCount() == lines
                && ("Rs. " + new DecimalFormat("###,###,##0.00").format(subTotal())).contentEquals(cart.subtotalText.getText());
    }

    /** The cart line as the cart tab's list binds it (the list lays out no rows here). */
    private static CartItemViewHolder row(CartFragment cart, int position) {
        // Creates and binds a fresh view holder for the position, since paused frames leave no
        // laid-out rows to find.
        RecyclerView.ViewHolder row = cart.cartAdapter.createViewHolder(cart.cartRecycler, cart.cartAdapter.getItemViewType(position));
        cart.cartAdapter.bindViewHolder(row, position);
        return (CartItemViewHolder) row;
    }

    private static int subTotal() {
        return serverCart().getAsJsonObject("cart").get("sub_total").getAsInt();
    }

    private static int lines() {
        // An empty cart id means no cart exists yet, so 0 is returned without building a request
        // path that has no id.
        boolean none = PreferenceManager.getDefaultSharedPreferences(app()).getString("PREF_CART_ID", "").isEmpty();
        return none ? 0 : serverCart().getAsJsonArray("cartItems").size();
    }

    /** The guest's cart as the server holds it. */
    private static JsonObject serverCart() {
        android.content.SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app());
        // Path cart/item/<cart id>/<guest token>, with the header the app sends on its own
        // requests.
        String path = "cart/item/" + preferences.getString("PREF_CART_ID", "") + "/" + preferences.getString("PREF_GUEST_TOKEN", "");
        try {
            URLConnection request = new URL(server.baseUrl() + path).openConnection();
            request.setRequestProperty("platform", "android");
            InputStreamReader reply = new InputStreamReader(request.getInputStream());
            return JsonParser.parseReader(reply).getAsJsonObject().getAsJsonObject("data");
        } catch (Exception e) {
            // Any I/O or parse failure becomes an AssertionError, so it fails the test.
            throw new AssertionError(e);
        }
    }
}
