package com.prilefen.marketplace.database;

import android.content.Context;

import app.search.db.RecentSearchDao;

import w.v.g;

public abstract class AppDatabase extends g {

    public abstract RecentSearchDao getRecentSearchDao();
    public static volatile AppDatabase instance;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final AppDatabase getInstance(Context context) {
            AppDatabase current = instance;
            if (current != null) {
                return current;
            }
            AppDatabase database;
            synchronized (this) {
                Context applicationContext = context.getApplicationContext();
                g.a builder = new g.a<>(applicationContext, AppDatabase.class, "RecentSearchDB");
                // fall back to destructive migration
                builder.h = false;
                builder.i = true;
                database = instance = (AppDatabase) builder.a();
            }
            return database;
        }
    }
}
