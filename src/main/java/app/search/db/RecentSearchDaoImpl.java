package app.search.db;

import w.v.EntityInsertionAdapter;
import w.v.RoomDatabase;
import w.v.SharedSQLiteStatement;
import w.x.a.f.FrameworkSQLiteStatement;

public final class RecentSearchDaoImpl implements RecentSearchDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteAllAdapter;
    public final SharedSQLiteStatement deleteByProductNameAdapter;
    public final EntityInsertionAdapter<RecentSearch> insertionAdapter;

    public RecentSearchDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void d(FrameworkSQLiteStatement statement, Object obj) {
                RecentSearch value = (RecentSearch) obj;
                statement.e.bindLong(1, (long) value.uid);
                String str = value.productName;
                if (str == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, str);
                }
                String str2 = value.productUrl;
                if (str2 == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, str2);
                }
                String str3 = value.productType;
                if (str3 == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, str3);
                }
            }

            @Override
            public String b() {
                return "INSERT OR ABORT INTO `RecentSearch` (`uid`,`product_name`,`product_url`,`product_type`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String b() {
                return "DELETE FROM recentsearch";
            }
        };
        this.deleteByProductNameAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String b() {
                return "DELETE FROM recentsearch WHERE product_name = ?";
            }
        };
    }

    public void insert(RecentSearch... recentSearchItem) {
        this.database.b();
        this.database.c();
        try {
            EntityInsertionAdapter<RecentSearch> adapter = this.insertionAdapter;
            FrameworkSQLiteStatement acquire = adapter.a();
            try {
                for (RecentSearch entity : recentSearchItem) {
                    adapter.d(acquire, entity);
                    acquire.f.executeInsert();
                }
            } finally {
                adapter.c(acquire);
            }
            this.database.i();
        } finally {
            this.database.e();
        }
    }

    public void deleteByProductName(String productName) {
        this.database.b();
        FrameworkSQLiteStatement acquire = this.deleteByProductNameAdapter.a();
        if (productName == null) {
            acquire.e.bindNull(1);
        } else {
            acquire.e.bindString(1, productName);
        }
        this.database.c();
        try {
            acquire.a();
            this.database.i();
        } finally {
            this.database.e();
            SharedSQLiteStatement statement = this.deleteByProductNameAdapter;
            if (acquire == statement.c) {
                statement.a.set(false);
            }
        }
    }
}
