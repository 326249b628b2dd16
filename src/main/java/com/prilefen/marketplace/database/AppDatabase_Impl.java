package com.prilefen.marketplace.database;

import app.search.db.RecentSearchDao;
import app.search.db.RecentSearchDaoImpl;

import java.util.List;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile RecentSearchDao dao;

  // Gives outside code access to the list field inherited from the base class
  public static List getCallbacks(AppDatabase_Impl impl) {
    return impl.g;
  }

  @Override
  public RecentSearchDao getRecentSearchDao() {
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new RecentSearchDaoImpl(this);
        }
        return dao;
      }
    }
  }
}
