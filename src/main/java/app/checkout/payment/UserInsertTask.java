/*
 * Records a search term in the recent-search table. It first calls deleteByProductName with the
 * term, then inserts a new RecentSearch that carries the term in two fields and the tag
 * user_insert. The database instance is fetched from AppDatabase for the application context
 * before each step. As a Runnable it runs on whatever thread executes it, and both database calls
 * happen there in that order.
 */
package app.checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.prilefen.marketplace.activity.SearchActivity;
import com.prilefen.marketplace.database.AppDatabase;

import app.search.db.RecentSearch;
import app.search.db.RecentSearchDao;
import app.search.db.RecentSearchDaoImpl;

public final class UserInsertTask implements Runnable {
    public final SearchActivity activity;
    public final String userName;

    public UserInsertTask(SearchActivity searchActivity, String str) {
        this.activity = searchActivity;
        this.userName = str;
    }

    @Override
    public final void run() {
        AppDatabase.Companion companion = AppDatabase.Companion;
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        RecentSearchDao recentSearchDao = companion.getInstance(applicationContext).getRecentSearchDao();
        String userName = this.userName;
        ((RecentSearchDaoImpl) recentSearchDao).deleteByProductName(userName);
        String userName2;
        // The id 0 is passed for the new row, and the term fills both the second and third fields.
        RecentSearch recentSearch = new RecentSearch(0, userName2 = this.userName, userName2, "user_insert");
        AppDatabase.Companion companion2 = AppDatabase.Companion;
        Context applicationContext2 = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
        RecentSearchDao recentSearchDao2 = companion2.getInstance(applicationContext2).getRecentSearchDao();
        // insert takes an array, here holding one row.
        RecentSearch[] recentSearchArr = {recentSearch};
        ((RecentSearchDaoImpl) recentSearchDao2).insert(recentSearchArr);
    }
}
