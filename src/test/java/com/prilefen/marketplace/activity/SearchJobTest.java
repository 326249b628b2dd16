/*
 * Drives the search flow on a dashboard built by Robolectric. A keyword is submitted through the
 * keyboard's search action, and a price range is set in the filter dialog. A second submission of
 * the same keyword must keep that range. A reopened search screen must then offer the keyword as a
 * recent search, and tapping it must run it again. The products named come from the test server's
 * catalogue: Trail Running Shoes lies outside 5000–7000 and Leather Office Shoes inside it.
 */
package com.prilefen.marketplace.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.prilefen.marketplace.JobTest;
import com.prilefen.marketplace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.auth.FilterDialog;

/** The home tab's search bar → keyword → results → price filter, kept by the next search; the search is offered again next time. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest extends JobTest {
    @Test
    public void keywordResultsFilterAndRecentSearch() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        SearchActivity search = openSearch(dashboard);
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("shoes");
        // The search is submitted through the editor action, as the keyboard's search key would do
        // it, not by typing alone.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> text(search, "Trail Running Shoes"), "the results");
        assertNotNull(text(search, "Leather Office Shoes"));
        // The count is looked up as "(1)", so a count rendered as a decimal such as "(1.0)" would
        // fail here.
        assertNotNull("the rating count is a whole number", text(search, "(1)"));

        search.findViewById(R.id.iv_toggle_filter).performClick();
        // The filter is taken as the latest dialog Robolectric recorded, so it must be the one the
        // toggle click just opened.
        FilterDialog filter = (FilterDialog) ShadowDialog.getLatestDialog();
        filter.et_min.setText("5000");
        filter.et_max.setText("7000");
        filter.findViewById(R.id.tv_filter_applyfilter).performClick();
        // Trail Running Shoes is priced outside 5000–7000, so its disappearance marks the filtered
        // list as loaded.
        waitFor(() -> text(search, "Trail Running Shoes") == null, "the filtered results");
        show(search);
        assertNotNull("the product in the range is shown", text(search, "Leather Office Shoes"));
        // The same keyword is resubmitted without touching the dialog, to check that the range
        // carries over to a new search.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> text(search, "Trail Running Shoes") == null && text(search, "Leather Office Shoes") != null,
                "a new search that keeps the filter");
        // Finishing this screen lets the next openSearch build a fresh SearchActivity, whose
        // recent searches must list "shoes".
        search.finish();

        SearchActivity again = openSearch(dashboard);
        // The view found holds only the keyword's text, so its parent row is what gets clicked to
        // rerun the search.
        View recent = waitFor(() -> text(again, "shoes"), "the recent search");
        show(again);
        ((View) recent.getParent()).performClick();
        waitFor(() -> text(again, "Trail Running Shoes"), "the recent search run again");
        // Smartphone does not match "shoes", so its absence shows that the rerun used the stored
        // keyword.
        assertNull(text(again, "Smartphone"));
    }

    /**
     * Taps the home tab's search bar and returns the SearchActivity that the dashboard started,
     * taken through next.
     */
    private static SearchActivity openSearch(DashboardActivity dashboard) {
        dashboard.findViewById(R.id.et_search_home).performClick();
        return next(dashboard, SearchActivity.class);
    }
}
