/*
 * Concrete Room database for the single RecentSearch table. It builds the SQLite open helper
 * around a RecentSearchDbCallback and sets up an invalidation tracker for that table. It also
 * hands out one lazily created RecentSearchDaoImpl that every caller shares.
 */
package com.prilefen.marketplace.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.search.db.RecentSearchDao;
import app.search.db.RecentSearchDaoImpl;
import app.search.db.RecentSearchDbCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile RecentSearchDao dao;

  // Gives outside code access to the list field inherited from the base class
  public static List getCallbacks(AppDatabase_Impl impl) {
    // Returns an empty list instead of null, so callers can iterate without checking.
    return impl.mCallbacks != null ? impl.mCallbacks : Collections.emptyList();
  }

  // Called by the open callback once the database file is open
  public void onOpened(SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The helper is made by the configuration's factory with the configuration's name, so the file
    // name comes from the builder in AppDatabase.
    RoomOpenHelper callback = new RoomOpenHelper(configuration, new RecentSearchDbCallback(this, 1),
        "165b4a5da1759e0e2ad1a0da3b1bbf26", "165b4a5da1759e0e2ad1a0da3b1bbf26");
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
        .builder(configuration.context).name(configuration.name).callback(callback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The shadow-table and view maps are empty, so the only table watched for changes is
    // RecentSearch.
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "RecentSearch");
  }

  @Override
  public void clearAllTables() {
    // Clearing the database is delegated to the DAO's deleteAll, so it only empties what that
    // method removes.
    getRecentSearchDao().deleteAll();
  }

  @Override
  public RecentSearchDao getRecentSearchDao() {
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        // Checked again inside the lock so two threads that both saw null create only one DAO.
        if(dao == null) {
          dao = new RecentSearchDaoImpl(this);
        }
        return dao;
      }
    }
  }
}
