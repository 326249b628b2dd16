package com.prilefen.marketplace.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prilefen.marketplace.JobTest;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.auth.AppConstants;

/** Logged in, the heart on a product's page puts it on the wishlist (the wishlist screen), where it is removed. */
@RunWith(RobolectricTestRunner.class)
public class WishlistJobTest extends JobTest {
    @Test
    public void heartListsTheProductThenRemoveEmptiesTheWishlist() throws Exception {
        signIn("sita@example.com", "sita1234");
        ShadowChoreographer.setPaused(true);
        Intent open = new Intent(app(), ContentDetailActivity.class).putExtra(AppConstants.PRODUCT_ID, "nova-x5-smartphone");
        ContentDetailActivity detail = Robolectric.buildActivity(ContentDetailActivity.class, open).setup().get();
        passUntil(() -> text(detail, "Nova X5 Smartphone") != null, "the product");
        shadowOf(detail).clickMenuItem(R.id.menu_product_detail_fav);
        passUntil(() -> Boolean.TRUE.equals(detail.isFavourite), "the heart filled");

        // the profile tab's "My Wishlist" entry starts this screen
        WishListActivity wishlist = Robolectric.buildActivity(WishListActivity.class).setup().get();
        passUntil(() -> text(wishlist, "Nova X5 Smartphone") != null, "the wishlist's product");
        show(wishlist);

        wishlist.findViewById(R.id.iv_productitem_remove).performClick();
        passUntil(() -> text(wishlist, "No Wishlists available") != null, "the emptied wishlist");
    }

    /** Lets time pass on the main looper (the product page animates without end) until the condition holds. */
    private static void passUntil(java.util.function.BooleanSupplier condition, String what) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("waited in vain for " + what);
        }
    }
}
