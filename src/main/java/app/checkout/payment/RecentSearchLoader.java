/*
 * Loads stored recent searches from the app database and shows them on the search screen. run
 * reads every row through the DAO, converts each row to a ModelRecentSearch and appends it to the
 * activity's recentSearches list. It then passes the view work to runOnUiThread. That runnable
 * shows the recent section with a new vertical adapter when the list has entries, and hides it
 * when the list is empty. Both steps share recentSearches, which must be non-null when the UI step
 * runs.
 */
package app.checkout.payment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.database.Cursor;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.activity.SearchActivity;
import com.prilefen.marketplace.database.AppDatabase;
import com.prilefen.marketplace.model.database.ModelRecentSearch;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import app.adapter.RecentSearchAdapter;
import app.search.db.RecentSearch;
import app.search.db.RecentSearchDaoImpl;

public final class RecentSearchLoader implements Runnable {
    public final SearchActivity activity;

    /**
     * Touches views, so it is posted through runOnUiThread. It reads the list that the outer run
     * has just filled.
     */
    public final class RecentSearchUiRunnable implements Runnable {
        public RecentSearchUiRunnable() {
        }

        @Override // java.lang.Runnable
        public final void run() {
            ArrayList<ModelRecentSearch> arrayList = RecentSearchLoader.this.activity.recentSearches;
            Intrinsics.checkNotNull(arrayList);
            // In both branches the empty-search container is set to 8 (View.GONE). Here the recent
            // section and its heading are set to 0 (View.VISIBLE).
            if (arrayList.size() > 0) {
                SearchActivity.getContainerSearchEmpty(RecentSearchLoader.this.activity).setVisibility(8);
                LinearLayout linearLayout = RecentSearchLoader.this.activity.layoutRecentSearch;
                if (linearLayout != null) {
                    linearLayout.setVisibility(0);
                }
                TextView textView = RecentSearchLoader.this.activity.txtRecentSearch;
                if (textView != null) {
                    textView.setVisibility(0);
                }
                SearchActivity searchActivity = RecentSearchLoader.this.activity;
                ArrayList<ModelRecentSearch> arrayList2 = searchActivity.recentSearches;
                Intrinsics.checkNotNull(arrayList2);
                // A new adapter over the same list is built on each load and kept on the activity.
                searchActivity.searchOptionAdapter = new RecentSearchAdapter(searchActivity, arrayList2, RecentSearchLoader.this.activity);
                RecyclerView recyclerView = RecentSearchLoader.this.activity.rvRecentSearch;
                if (recyclerView != null) {
                    // Orientation 1 is vertical, not reversed.
                    recyclerView.setLayoutManager(new LinearLayoutManager(RecentSearchLoader.this.activity, 1, false));
                }
                if (recyclerView != null) {
                    recyclerView.setAdapter(RecentSearchLoader.this.activity.searchOptionAdapter);
                    return;
                }
                return;
            }
            // With no entries, the recent section and its heading are hidden as well as the empty
            // container.
            LinearLayout linearLayout2 = RecentSearchLoader.this.activity.layoutRecentSearch;
            if (linearLayout2 != null) {
                linearLayout2.setVisibility(8);
            }
            TextView textView2 = RecentSearchLoader.this.activity.txtRecentSearch;
            if (textView2 != null) {
                textView2.setVisibility(8);
            }
            SearchActivity.getContainerSearchEmpty(RecentSearchLoader.this.activity).setVisibility(8);
        }
    }

    public RecentSearchLoader(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppDatabase.Companion companion = AppDatabase.companion;
        // The application context outlives the activity, so the database instance is not tied to
        // this screen.
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        RecentSearchDaoImpl recentSearchDao = (RecentSearchDaoImpl) companion.getInstance(applicationContext).getRecentSearchDao();
        if (recentSearchDao == null) {
            throw null;
        }
        List<RecentSearch> recentSearches = recentSearchDao.getAll();
        // Rows are appended in the order getAll returns them. Entries already in the list are
        // kept, so each run adds to the list rather than replacing it.
        for (RecentSearch recentSearch : recentSearches) {
            ModelRecentSearch modelRecentSearch = new ModelRecentSearch();
            modelRecentSearch.setProductName(recentSearch.productName);
            modelRecentSearch.setProductUrl(recentSearch.productUrl);
            modelRecentSearch.setProductType(recentSearch.productType);
            ArrayList<ModelRecentSearch> arrayList2 = this.activity.recentSearches;
            // If recentSearches is null the rows are dropped, and the UI step then throws at
            // checkNotNull.
            if (arrayList2 != null) {
                arrayList2.add(modelRecentSearch);
            }
        }
        this.activity.runOnUiThread(new RecentSearchUiRunnable());
    }
}
