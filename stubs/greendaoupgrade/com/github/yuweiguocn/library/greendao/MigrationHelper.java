/*
 * Stand-in for GreenDaoUpgradeHelper (MigrationHelper), written for this app from its calls.
 * Migrates by recreating the tables: the rows of each given DAO's table are copied to a
 * temporary table, the listener drops and recreates all tables in the new schema, and the columns
 * that both the old and the new table have are copied back.
 */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MigrationHelper {

    public static boolean DEBUG = false;
    private static final String TAG = "MigrationHelper";
    private static final String TEMP_SUFFIX = "_TEMP";

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        List<String> saved = new ArrayList<>();
        for (String table : tables) {
            if (tableExists(db, table)) {
                db.execSQL("DROP TABLE IF EXISTS \"" + table + TEMP_SUFFIX + "\"");
                db.execSQL("CREATE TABLE \"" + table + TEMP_SUFFIX + "\" AS SELECT * FROM \"" + table + "\"");
                saved.add(table);
                log("saved " + table);
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : saved) {
            String temp = table + TEMP_SUFFIX;
            List<String> common = new ArrayList<>(columns(db, temp));
            common.retainAll(columns(db, table));
            if (!common.isEmpty()) {
                String list = "\"" + TextUtils.join("\",\"", common) + "\"";
                db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + list + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
            log("restored " + table + " columns " + common);
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            return Arrays.asList(cursor.getColumnNames());
        }
    }

    private static void log(String message) {
        if (DEBUG) {
            Log.d(TAG, message);
        }
    }
}
