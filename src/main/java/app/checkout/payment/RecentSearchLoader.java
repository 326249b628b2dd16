package app.checkout.payment;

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

    public final class RecentSearchUiRunnable implements Runnable {
        public RecentSearchUiRunnable() {
        }

        @Override // java.lang.Runnable
        public final void run() {
            ArrayList<ModelRecentSearch> arrayList = RecentSearchLoader.this.activity.recentSearches;
            Intrinsics.checkNotNull(arrayList);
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
                searchActivity.searchOptionAdapter = new RecentSearchAdapter(searchActivity, arrayList2, RecentSearchLoader.this.activity);
                RecyclerView recyclerView = RecentSearchLoader.this.activity.rvRecentSearch;
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(RecentSearchLoader.this.activity, 1, false));
                }
                if (recyclerView != null) {
                    recyclerView.setAdapter(RecentSearchLoader.this.activity.searchOptionAdapter);
                    return;
                }
                return;
            }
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
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        RecentSearchDaoImpl recentSearchDao = (RecentSearchDaoImpl) companion.getInstance(applicationContext).getRecentSearchDao();
        if (recentSearchDao == null) {
            throw null;
        }
        // Reuse a pooled query object if one is free, otherwise create a new one
        TreeMap<Integer, w.v.i> queryPool = w.v.i.m;
        w.v.i query;
        acquire: {
            synchronized (queryPool) {
                Map.Entry<Integer, w.v.i> entry = w.v.i.m.ceilingEntry(0);
                if (entry != null) {
                    w.v.i.m.remove(entry.getKey());
                    query = entry.getValue();
                    query.e = "SELECT * FROM recentsearch ORDER BY uid DESC";
                    query.l = 0;
                    break acquire;
                }
            }
            query = new w.v.i(0);
            query.e = "SELECT * FROM recentsearch ORDER BY uid DESC";
            query.l = 0;
        }
        recentSearchDao.database.b();
        Cursor cursor = recentSearchDao.database.h(query, null);
        ArrayList<RecentSearch> recentSearches;
        try {
            int uidIndex = v.a.a.a.a.E(cursor, "uid");
            int productNameIndex = v.a.a.a.a.E(cursor, "product_name");
            int productUrlIndex = v.a.a.a.a.E(cursor, "product_url");
            int productTypeIndex = v.a.a.a.a.E(cursor, "product_type");
            recentSearches = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int uid = cursor.getInt(uidIndex);
                String productName = cursor.getString(productNameIndex);
                String productUrl = cursor.getString(productUrlIndex);
                String productType = cursor.getString(productTypeIndex);
                recentSearches.add(new RecentSearch(uid, productName, productUrl, productType));
            }
        } finally {
            cursor.close();
            query.e();
        }
        for (RecentSearch recentSearch : recentSearches) {
            ModelRecentSearch modelRecentSearch = new ModelRecentSearch();
            modelRecentSearch.setProductName(recentSearch.productName);
            modelRecentSearch.setProductUrl(recentSearch.productUrl);
            modelRecentSearch.setProductType(recentSearch.productType);
            ArrayList<ModelRecentSearch> arrayList2 = this.activity.recentSearches;
            if (arrayList2 != null) {
                arrayList2.add(modelRecentSearch);
            }
        }
        this.activity.runOnUiThread(new RecentSearchUiRunnable());
    }
}
