// Stands in for LitePal (org.litepal), an ORM over Android's SQLite that no registry serves here: the app's models
// extend its DataSupport. One database; each model class gets its table on first use.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<String> tables = new HashSet<>();

    public static synchronized void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
        database = null;
        tables.clear();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /** Creates the table once, the first time a model class is used. */
    public static synchronized void ensureTable(String table, String columns) {
        if (tables.add(table)) {
            getDatabase().execSQL("create table if not exists " + table + " (id integer primary key autoincrement" + columns + ")");
        }
    }
}
