/*
 * Opens the app's SQLite database through one shared helper and hands out greenDAO sessions on it.
 * The singleton is built with the application context, and each session request wraps the helper's
 * database in a new DaoMaster.
 */
package com.pelnoren.topstudent.base;

import android.content.Context;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.pelnoren.topstudent.entity.DaoMaster;
import com.pelnoren.topstudent.entity.DaoSession;

/**
 * 数据库管理
 * 注意：内部开启事务和执行子线程处理任务,有调用方自己决定
 */
public class DaoSessionManager {

    private static volatile DaoSessionManager instance;

    private String dbName = "topStudentParent.db";//数据库名
    private Context context;
    private UpgradeDbHelper dbHelper;//数据库管理类

    private DaoSessionManager(Context context) {
        this.context = context;
        // Switches off the migration helper's debug flag before the database helper is created.
        MigrationHelper.DEBUG = false;
        dbHelper = new UpgradeDbHelper(context, dbName, null);
    }

    public static DaoSessionManager getInstance() {
        if (instance == null) {
            synchronized (DaoSessionManager.class) {
                if (instance == null) {
                    instance = new DaoSessionManager(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }

    public DaoSession getReadableSession(){
        // Each call builds a new DaoMaster and DaoSession, so sessions from separate calls don't
        // share cached entities.
        DaoMaster master = new DaoMaster(dbHelper.getReadableDatabase());
        return master.newSession();
    }

    public DaoSession getWritableSession(){
        DaoMaster master = new DaoMaster(dbHelper.getWritableDatabase());
        return master.newSession();
    }


}
