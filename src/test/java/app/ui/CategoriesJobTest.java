/*
 * Walks the category flow on the dashboard under Robolectric with the JobTest server. The second
 * bottom-navigation item opens the categories tab, and three taps go through the grid and two
 * levels of sub-categories to the products screen. That screen is checked for its headphones,
 * switched to a list, and filtered by price. waitFor polls until a view showing the text exists;
 * tap turns that text into the click a user would make on it.
 */
package app.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilefen.marketplace.JobTest;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.DashboardActivity;
import com.prilefen.marketplace.activity.ProductByCategoryDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.auth.FilterDialog;

/** Categories tab → grid → tabs with sub-categories → products by category, list view and price filter. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesJobTest extends JobTest {
    @Test
    public void gridToSubCategoryToProductsFilteredByPrice() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        BottomNavigationView navigation = dashboard.findViewById(R.id.dashboard_bottom_navigation);
        ((BottomNavigationMenuView) navigation.getChildAt(0)).getChildAt(1).performClick();
        tap(waitFor(() -> text(dashboard, "Electronics"), "the category grid"));
        tap(waitFor(() -> text(dashboard, "Accessories"), "Electronics' sub-categories"));
        tap(waitFor(() -> text(dashboard, "Headphones"), "Accessories' sub-categories"));

        ProductByCategoryDetailActivity products = next(dashboard, ProductByCategoryDetailActivity.class);
        waitFor(() -> text(products, "Bass Pro Wireless Headphones"), "the headphones");
        assertNotNull(text(products, "Buds Mini Earphones"));
        assertNull("only headphones are listed", text(products, "Charger"));

        shadowOf(products).clickMenuItem(R.id.menu_productbycategory_changeview);
        RecyclerView list = products.findViewById(R.id.rv_productbycategory);
        // The change-view item swaps the grid layout manager for a non-grid one.
        assertTrue("a list, no longer a grid", !(list.getLayoutManager() instanceof GridLayoutManager));

        shadowOf(products).clickMenuItem(R.id.menu_productbycategory_filter);
        FilterDialog filter = (FilterDialog) ShadowDialog.getLatestDialog();
        // The dialog is prefilled with the category's lowest price, 899; a maximum of 2000 removes
        // the Bass Pro headphones and keeps the Buds.
        waitFor(() -> "899".equals(filter.et_min.getText().toString()), "the category's lowest price");
        filter.et_max.setText("2000");
        filter.findViewById(R.id.tv_filter_applyfilter).performClick();
        waitFor(() -> text(products, "Bass Pro Wireless Headphones") == null, "the filtered list");
        show(products);
        assertNotNull(text(products, "Buds Mini Earphones"));
    }

    /** Taps the row or button that shows the text, as a finger would. */
    private static void tap(TextView text) {
        View view = text;
        // Climbs from the text view until its parent is an AdapterView (the text sits in a list
        // row) or a view with its own click listener is reached.
        while (!(view.getParent() instanceof AdapterView) && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            // A list row gets performItemClick with its position and id, which runs the list's
            // item-click listener as a tap would.
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }
}
