package app.search.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.prilefen.marketplace.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class RecentSearchDbCallback extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearch` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_name` TEXT, `product_url` TEXT, `product_type` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '165b4a5da1759e0e2ad1a0da3b1bbf26')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RecentSearch`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase _db) {
        for (Object callback : AppDatabase_Impl.getCallbacks(database)) {
            ((RoomDatabase.Callback) callback).onCreate(_db);
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        database.onOpened(_db);
        for (Object callback : AppDatabase_Impl.getCallbacks(database)) {
            ((RoomDatabase.Callback) callback).onOpen(_db);
        }
    }

    // Compares the RecentSearch table found in the database with the expected schema.
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>(4);
        columns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        columns.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0, null, 1));
        columns.put("product_url", new TableInfo.Column("product_url", "TEXT", false, 0, null, 1));
        columns.put("product_type", new TableInfo.Column("product_type", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> indices = new HashSet<>(0);
        TableInfo expected = new TableInfo("RecentSearch", columns, foreignKeys, indices);
        TableInfo _infoRecentSearch = TableInfo.read(_db, "RecentSearch");
        if (expected.equals(_infoRecentSearch)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("RecentSearch(com.prilefen.marketplace.database.RecentSearch).\n Expected:\n");
        sb.append(expected);
        sb.append("\n Found:\n");
        sb.append(_infoRecentSearch);
        return new RoomOpenHelper.ValidationResult(false, sb.toString());
    }

    public RecentSearchDbCallback(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }
}
