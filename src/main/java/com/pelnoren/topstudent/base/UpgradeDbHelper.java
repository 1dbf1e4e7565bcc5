/*
 * Opens the database through the generated DaoMaster helper and, when the schema version rises,
 * migrates stored data instead of discarding it. MigrationHelper gets a listener that drops and
 * recreates all tables through DaoMaster. Only UserDao's table is passed in for its rows to be
 * carried across. If the new version is equal to or lower than the old one, onUpgrade does
 * nothing.
 */
package com.pelnoren.topstudent.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.pelnoren.topstudent.entity.DaoMaster;
import com.pelnoren.topstudent.entity.UserDao;

import org.greenrobot.greendao.database.Database;

public class UpgradeDbHelper extends DaoMaster.OpenHelper {

    public UpgradeDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            //迁移数据并重建表
            MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                @Override
                public void onCreateAllTables(Database db, boolean ifNotExists) {
                    DaoMaster.createAllTables(db, ifNotExists);
                }

                @Override
                public void onDropAllTables(Database db, boolean ifExists) {
                    DaoMaster.dropAllTables(db, ifExists);
                }
            }, UserDao.class);
        }
    }
}
