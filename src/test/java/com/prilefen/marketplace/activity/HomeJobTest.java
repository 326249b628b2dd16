/*
 * Checks that tapping a home menu entry opens that category's products. The test waits for the
 * Mobiles entry to arrive, taps its parent view, builds the started category activity, and waits
 * for phones to be listed there, with no laptop among them.
 */
package com.prilefen.marketplace.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.prilefen.marketplace.JobTest;
import com.prilefen.marketplace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab's menu (Mobiles, Shoes, Kitchen) leads to that category's products. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest extends JobTest {
    @Test
    public void menuTapOpensThatCategorysProducts() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TextView mobiles = waitFor(() -> text(dashboard, "Mobiles"), "the home menu");
        // The id check makes sure the match is the menu's own label and not some other view that
        // also contains the word.
        assertEquals(R.id.tv_item_home_menu, mobiles.getId());
        ((View) mobiles.getParent()).performClick();

        ProductByCategoryDetailActivity products = next(dashboard, ProductByCategoryDetailActivity.class);
        waitFor(() -> text(products, "Nova Lite 3 Smartphone"), "the category's products");
        show(products);
        assertNotNull(text(products, "Pixelon 8 Pro Smartphone"));
        // text matches substrings of shown views, so any shown text containing "Laptop" fails this
        // check.
        assertNull("only mobiles are listed", text(products, "Laptop"));
    }
}
