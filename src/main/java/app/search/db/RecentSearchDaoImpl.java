/*
 * Room-style implementation of RecentSearchDao over a RoomDatabase. Its prepared statements are
 * built once in the constructor, and each write method binds values and runs its statement inside
 * a transaction that commits only after setTransactionSuccessful. Shared delete statements are
 * acquired before the transaction and released in finally, so the pooled statement is returned
 * even when execution throws. getAll reads every row, highest uid first, and maps the four columns
 * back into RecentSearch objects.
 */
package app.search.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class RecentSearchDaoImpl implements RecentSearchDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteAllAdapter;
    public final SharedSQLiteStatement deleteByProductNameAdapter;
    public final EntityInsertionAdapter<RecentSearch> insertionAdapter;

    public RecentSearchDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds fields to the INSERT placeholders in column order: uid at 1, then name, URL and
        // type at 2 to 4, with null strings bound as SQL NULL.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                RecentSearch value = (RecentSearch) obj;
                statement.bindLong(1, (long) value.uid);
                String str = value.productName;
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                String str2 = value.productUrl;
                if (str2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str2);
                }
                String str3 = value.productType;
                if (str3 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str3);
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns a uid of 0 into NULL so SQLite's AUTOINCREMENT assigns a
                // fresh key, while any other uid, such as 7, is stored as given; OR ABORT makes a
                // clash with an existing uid fail the statement.
                return "INSERT OR ABORT INTO `RecentSearch` (`uid`,`product_name`,`product_url`,`product_type`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM recentsearch";
            }
        };
        this.deleteByProductNameAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM recentsearch WHERE product_name = ?";
            }
        };
    }

    /**
     * All items go in one transaction: if any insert throws, endTransaction runs without the
     * success flag and the whole batch is rolled back, so none of the items are stored.
     */
    public void insert(RecentSearch... recentSearchItem) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(recentSearchItem);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * A null name is bound as NULL, and because product_name = NULL is never true in SQL, that
     * call deletes nothing. The statement is released in finally after endTransaction, whether or
     * not the delete succeeded.
     */
    public void deleteByProductName(String productName) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteByProductNameAdapter.acquire();
        if (productName == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, productName);
        }
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByProductNameAdapter.release(acquire);
        }
    }

    /**
     * Empties the table with the shared statement, using the same acquire, transaction and release
     * order as deleteByProductName.
     */
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteAllAdapter.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllAdapter.release(acquire);
        }
    }

    /**
     * Orders by uid descending, so the rows with the highest autoincrement keys, the most recently
     * inserted, come first. Column indexes are looked up by name, so a missing column throws, and
     * the cursor is closed in finally either way.
     */
    public List<RecentSearch> getAll() {
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = this.database.query(new SimpleSQLiteQuery("SELECT * FROM recentsearch ORDER BY uid DESC"));
        try {
            ArrayList<RecentSearch> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new RecentSearch(cursor.getInt(cursor.getColumnIndexOrThrow("uid")),
                        cursor.getString(cursor.getColumnIndexOrThrow("product_name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("product_url")),
                        cursor.getString(cursor.getColumnIndexOrThrow("product_type"))));
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
