/*
 * Keeps one process-wide Room database named "RecentSearchDB" that exposes the recent-search DAO.
 * Callers get it through Companion.getInstance, which builds it on first use under a lock and
 * returns the same object afterwards.
 */
package com.prilefen.marketplace.database;

import android.content.Context;

import app.search.db.RecentSearchDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract RecentSearchDao getRecentSearchDao();
    /**
     * Volatile, so a database assigned inside the lock is seen fully built by threads that read it
     * on the unlocked fast path.
     */
    public static volatile AppDatabase instance;
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    public static final class Companion {
        private Companion() {
        }

        public final AppDatabase getInstance(Context context) {
            AppDatabase current = instance;
            if (current != null) {
                return current;
            }
            AppDatabase database;
            // Checked a second time inside the lock, so two threads that both saw null above build
            // only one database.
            synchronized (this) {
                if (instance != null) {
                    return instance;
                }
                Context applicationContext = context.getApplicationContext();
                RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(applicationContext, AppDatabase.class, "RecentSearchDB");
                // When the schema version changes and no migration is given, Room drops and
                // recreates the tables instead of failing to open.
                builder.fallbackToDestructiveMigration();
                database = instance = builder.build();
            }
            return database;
        }
    }
}
