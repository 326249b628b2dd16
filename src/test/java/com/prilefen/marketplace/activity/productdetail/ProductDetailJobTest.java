/*
 * Opens two products from the home tab and checks how each is shown. open finds the product's card
 * through a list's ProductAdapter, binds a fresh holder and clicks it, then takes the
 * ContentDetailActivity the dashboard started. The product screen keeps animating and the
 * choreographer is paused, so settle advances the main looper in steps instead of waiting for it
 * to go idle. The first product checks price, discount, brand, rating, the choice of a variant and
 * the image viewer. The second, which has no options, must load without an error and select its
 * variant.
 */
package com.prilefen.marketplace.activity.productdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.JobTest;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.DashboardActivity;
import com.prilefen.marketplace.custom.FullScreenImageViewer;

import app.adapter.ProductAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * Product detail from the home tab: a product with options (variants, images, rating summary) and one
 * without options, each as the server describes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailJobTest extends JobTest {
    @Test
    public void productsWithAndWithoutOptionsFromTheHomeTab() {
        // Marks the app as opened before, so the dashboard opens as it does for a returning user.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("prefs_first_open", false).commit();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // While paused, frame callbacks run only as the looper's clock is advanced, which settle
        // does in 100 ms steps.
        ShadowChoreographer.setPaused(true);

        ContentDetailActivity product = open(dashboard, "Nova X5 Smartphone");
        show(product);
        // The price is shown with grouping and two decimals, and the discount below it as "10
        // %Off", with a space before the sign.
        assertNotNull(text(product, "Rs. 28,800.00"));
        assertNotNull(text(product, "10 %Off"));
        assertNotNull("the brand row", text(product, "Nova"));
        TextView average = product.findViewById(R.id.tv_contentdetail_avgratingvalue);
        settle(() -> "4.5/5".contentEquals(average.getText()), "the rating summary's average");

        View variants = product.findViewById(R.id.container_product_detail_variant);
        chip(variants, "Blue").performClick();
        // In the server's data, p01v2 is the id of the Blue variant, so the view model must switch
        // to it after the click.
        settle(() -> "p01v2".equals(product.productViewModel.selectedVariant.getId()), "the Blue variant");
        // The selected chip's text must take colorPrimary.
        assertEquals(ContextCompat.getColor(product, R.color.colorPrimary), chip(variants, "Blue").getCurrentTextColor());

        ViewGroup slides = product.imageSlider.viewPager;
        // Clicking the second slide (index 1) must open the viewer at position 1, with the
        // product's full image list; item 1 of that list is the p01-2 image.
        slides.getChildAt(1).performClick();
        Intent viewerIntent = shadowOf(product).getNextStartedActivity();
        assertEquals(1, viewerIntent.getIntExtra("position", -1));
        List<?> images = (List<?>) viewerIntent.getSerializableExtra("images");
        assertEquals("https://www.shop.example/public/products/p01-2.jpg", images.get(1));
        FullScreenImageViewer viewer = Robolectric.buildActivity(FullScreenImageViewer.class, viewerIntent).setup().get();
        // The viewer must load the tapped image's URL into its WebView.
        assertEquals(images.get(1), shadowOf(viewer.webView).getLastLoadedUrl());

        ContentDetailActivity plain = open(dashboard, "Non-stick Frying Pan 28 cm");
        show(plain);
        // A product without options must not fall into the error text.
        assertNull(text(plain, "Something went wrong"));
        assertNotNull(text(plain, "Rs. 1,990.00"));
        assertNotNull(text(plain, "17 %Off"));
        // With no options, the product's single variant p16v1 must be selected without a tap.
        assertEquals("p16v1", plain.productViewModel.selectedVariant.getId());
    }

    /**
     * Taps the home tab's card of the product and waits for the product screen to show it. Horizontal lists lay
     * out only their first card here: the card is bound through the list's adapter.
     */
    public static ContentDetailActivity open(DashboardActivity dashboard, String name) {
        // The card's view comes back once card finds it, and is clicked right away.
        waitFor(() -> card(dashboard, name), name + " on the home tab").performClick();
        ContentDetailActivity product = next(dashboard, ContentDetailActivity.class);
        // Both the loaded product data and its name on screen are awaited, so the checks that
        // follow see a filled page.
        settle(() -> product.productDetail != null && text(product, name) != null, name);
        return product;
    }

    /**
     * Walks every view under the dashboard's decor view and looks up name in each ProductAdapter's
     * products. For the first match, it creates and binds a holder for that position and returns
     * the holder's container view. It returns null when no list holds the name yet.
     */
    private static View card(DashboardActivity dashboard, String name) {
        for (View view : views(dashboard.getWindow().getDecorView())) {
            RecyclerView list = view instanceof RecyclerView ? (RecyclerView) view : null;
            if (list != null && list.getAdapter() instanceof ProductAdapter) {
                ProductAdapter adapter = (ProductAdapter) list.getAdapter();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (name.equals(adapter.products.get(i).getName())) {
                        // The holder is made through the adapter, so cards that were never laid
                        // out can still be reached; it is never attached to the list, so its click
                        // does only what binding set up.
                        RecyclerView.ViewHolder card = adapter.createViewHolder(list, adapter.getItemViewType(i));
                        adapter.bindViewHolder(card, i);
                        return card.itemView.findViewById(R.id.layout_item_product_container);
                    }
                }
            }
        }
        return null;
    }

    /** The option's chip among the variant chips in the container. */
    public static TextView chip(View container, String option) {
        // Returns the first TextView under container whose text equals option exactly;
        // contentEquals compares the CharSequence without converting it.
        for (View view : views(container)) {
            if (view instanceof TextView && option.contentEquals(((TextView) view).getText())) {
                return (TextView) view;
            }
        }
        throw new AssertionError("no chip " + option);
    }

    /** Lets time pass on the paused clock (the product screen animates without end) until the value holds. */
    public static void settle(Supplier<Boolean> done, String what) {
        // Up to 100 rounds: each advances the main looper 100 ms, then checks done, so at most
        // about 10 s of looper time pass. The check comes after the step, so even a condition
        // already true costs one step. The 50 ms sleep gives real time to work on other threads.
        // An interrupt or a timeout becomes an AssertionError.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.get()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("waited in vain for " + what);
    }
}
