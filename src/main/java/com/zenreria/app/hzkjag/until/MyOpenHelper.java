/*
 * On a schema upgrade, calls DaoMaster.createAllTables with ifNotExists true, so only tables
 * absent from the old database are created. Existing tables and their rows stay untouched, and any
 * columns added to an existing entity are not added to its table.
 */
package com.zenreria.app.hzkjag.until;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zenreria.app.hzkjag.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库帮助类：升级时不删表，AG_INFO 题库保留，只补建缺少的表
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
