package app.search.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.prilefen.marketplace.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

public class RecentSearchDbCallback extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    /**
     * Creates the RecentSearch table with the same columns that onValidateSchema expects, then
     * records the schema identity hash in room_master_table, replacing any earlier row with that
     * id so repeated creation leaves a single entry.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearch` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_name` TEXT, `product_url` TEXT, `product_type` TEXT)");
        SupportSQLiteDatabase frameworkDb = _db;
        frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '165b4a5da1759e0e2ad1a0da3b1bbf26')");
    }

    /**
     * Drops only the RecentSearch table; room_master_table is left in place.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RecentSearch`");
    }

    /**
     * Passes the new database to each callback registered on the AppDatabase_Impl instance, in
     * list order; each element is cast to RoomDatabase.Callback, so any other type throws
     * ClassCastException.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase _db) {
        for (Object callback : AppDatabase_Impl.getCallbacks(database)) {
            ((RoomDatabase.Callback) callback).onCreate(_db);
        }
    }

    /**
     * database.onOpened runs before the registered callbacks, so the database's own open handling
     * has finished before any callback's onOpen is called.
     */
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
        // Expected shape: uid is a NOT NULL INTEGER at primary-key position 1, the three TEXT
        // columns are nullable and outside the key, and there are no foreign keys or indexes.
        HashMap<String, TableInfo.Column> columns = new HashMap<>(4);
        columns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        columns.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0, null, 1));
        columns.put("product_url", new TableInfo.Column("product_url", "TEXT", false, 0, null, 1));
        columns.put("product_type", new TableInfo.Column("product_type", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> indices = new HashSet<>(0);
        TableInfo expected = new TableInfo("RecentSearch", columns, foreignKeys, indices);
        SupportSQLiteDatabase frameworkDb = _db;
        Cursor _cursor = frameworkDb.query(new SimpleSQLiteQuery("PRAGMA table_info(`RecentSearch`)"));
        HashMap<String, TableInfo.Column> _columnsRecentSearch = new HashMap<>();
        try {
            // Skips reading when the result has no columns, where every index lookup would be -1.
            if (_cursor.getColumnCount() > 0) {
                int nameIndex = _cursor.getColumnIndex("name");
                int typeIndex = _cursor.getColumnIndex("type");
                int notNullIndex = _cursor.getColumnIndex("notnull");
                int pkIndex = _cursor.getColumnIndex("pk");
                int dfltValueIndex = _cursor.getColumnIndex("dflt_value");
                while (_cursor.moveToNext()) {
                    String name = _cursor.getString(nameIndex);
                    String type = _cursor.getString(typeIndex);
                    boolean notNull = _cursor.getInt(notNullIndex) != 0;
                    int primaryKeyPosition = _cursor.getInt(pkIndex);
                    String defaultValue = _cursor.getString(dfltValueIndex);
                    _columnsRecentSearch.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                }
            }
        } finally {
            _cursor.close();
        }
        HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearch = new HashSet<>();
        Cursor _cursor2 = frameworkDb.query(new SimpleSQLiteQuery("PRAGMA foreign_key_list(`RecentSearch`)"));
        try {
            int columnIdIndex = _cursor2.getColumnIndex("id");
            int columnSeqIndex = _cursor2.getColumnIndex("seq");
            int columnTableIndex = _cursor2.getColumnIndex("table");
            int columnOnDeleteIndex = _cursor2.getColumnIndex("on_delete");
            int columnOnUpdateIndex = _cursor2.getColumnIndex("on_update");
            List<String[]> columnsRecentSearch = readForeignKeyColumns(_cursor2);
            int size = _cursor2.getCount();
            int index = 0;
            while (index < size) {
                _cursor2.moveToPosition(index);
                if (_cursor2.getInt(columnSeqIndex) == 0) {
                    int foreignKeyId = _cursor2.getInt(columnIdIndex);
                    List<String> columnNamesRecentSearch = new ArrayList<>();
                    List<String> referenceColumnNamesRecentSearch = new ArrayList<>();
                    for (String[] column : columnsRecentSearch) {
                        if (Integer.parseInt(column[0]) == foreignKeyId) {
                            columnNamesRecentSearch.add(column[1]);
                            referenceColumnNamesRecentSearch.add(column[2]);
                        }
                    }
                    _foreignKeysRecentSearch.add(new TableInfo.ForeignKey(_cursor2.getString(columnTableIndex), _cursor2.getString(columnOnDeleteIndex), _cursor2.getString(columnOnUpdateIndex), columnNamesRecentSearch, referenceColumnNamesRecentSearch));
                }
                index++;
            }
        } finally {
            _cursor2.close();
        }
        Cursor _cursor3 = frameworkDb.query(new SimpleSQLiteQuery("PRAGMA index_list(`RecentSearch`)"));
        HashSet<TableInfo.Index> _indicesRecentSearch = null;
        try {
            int columnNameIndex = _cursor3.getColumnIndex("name");
            int columnOriginIndex = _cursor3.getColumnIndex("origin");
            int columnUniqueIndex = _cursor3.getColumnIndex("unique");
            if (!(columnNameIndex == -1 || columnOriginIndex == -1)) {
                if (columnUniqueIndex != -1) {
                    _indicesRecentSearch = new HashSet<>();
                    while (true) {
                        // Only indexes with origin c, those made by CREATE INDEX, are compared;
                        // indexes SQLite builds for UNIQUE or PRIMARY KEY constraints are skipped.
                        if (!_cursor3.moveToNext()) {
                            break;
                        } else if ("c".equals(_cursor3.getString(columnOriginIndex))) {
                            String indexName = _cursor3.getString(columnNameIndex);
                            boolean unique = _cursor3.getInt(columnUniqueIndex) == 1;
                            TableInfo.Index indexInfo = readIndex(frameworkDb, indexName, unique);
                            // If one index's columns can't be read, the whole set becomes null and
                            // reading stops, rather than comparing a partial set.
                            if (indexInfo == null) {
                                _indicesRecentSearch = null;
                                break;
                            }
                            _indicesRecentSearch.add(indexInfo);
                        }
                    }
                }
            }
        } finally {
            _cursor3.close();
        }
        TableInfo _infoRecentSearch = new TableInfo("RecentSearch", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
        // TableInfo.equals decides the match; on a mismatch the expected and found descriptions
        // are returned in the ValidationResult with its flag false.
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

    // The rows of PRAGMA foreign_key_list as {id, from, to}
    private static List<String[]> readForeignKeyColumns(Cursor cursor) {
        // Reads the whole cursor by absolute position and leaves it on the last row, which is why
        // the caller repositions with moveToPosition for each row afterward.
        List<String[]> result = new ArrayList<>();
        int idIndex = cursor.getColumnIndex("id");
        int fromIndex = cursor.getColumnIndex("from");
        int toIndex = cursor.getColumnIndex("to");
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            result.add(new String[]{cursor.getString(idIndex), cursor.getString(fromIndex), cursor.getString(toIndex)});
        }
        return result;
    }

    // One index read through PRAGMA index_xinfo; null when its columns can't be read
    private static TableInfo.Index readIndex(SupportSQLiteDatabase db, String name, boolean unique) {
        Cursor cursor = db.query("PRAGMA index_xinfo(`" + name + "`)");
        try {
            int seqnoIndex = cursor.getColumnIndex("seqno");
            int cidIndex = cursor.getColumnIndex("cid");
            int nameIndex = cursor.getColumnIndex("name");
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1) {
                return null;
            }
            // The TreeMap is keyed on seqno, so columns come out in index order whatever order the
            // rows arrive; rows seqno 1 'b' and seqno 0 'a' give [a, b].
            TreeMap<Integer, String> columns = new TreeMap<>();
            while (cursor.moveToNext()) {
                if (cursor.getInt(cidIndex) >= 0) {
                    columns.put(cursor.getInt(seqnoIndex), cursor.getString(nameIndex));
                }
            }
            return new TableInfo.Index(name, unique, new ArrayList<>(columns.values()));
        } finally {
            cursor.close();
        }
    }

    /**
     * version goes to the Delegate superclass; the database is kept for forwarding create and open
     * events.
     */
    public RecentSearchDbCallback(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }
}
