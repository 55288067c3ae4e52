/*
 * Migrates an existing database to schema version 4 in steps, with one guarded block per older
 * version. A database at any older version runs each later block in order; for example, oldVersion
 * 2 skips the first block and runs the other two.
 */
package com.zenvolio.app.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DatabaseUpgradeHelper extends DaoOpenHelper {

    public DatabaseUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion
                + " to " + newVersion + " by dropping all tables");
        if(oldVersion<2){
            OutDoorHomePageDao.createTable(db,false);
        }
        if(oldVersion<3){
            RemarksDao.createTable(db,false);
            // The new column's name comes from LocalMessageObjDao's Properties, so it matches the
            // name that DAO reads.
            db.execSQL("alter table LOCAL_MESSAGE_OBJ add "+
                    LocalMessageObjDao.Properties.AddedTextColumn.columnName+" TEXT");
        }
        if(oldVersion<4){
            // These two tables are replaced rather than altered: their rows are dropped, and the
            // new tables start empty.
            db.execSQL("DROP TABLE \"HLSROOM\"");
            db.execSQL("DROP TABLE \"HLSUPLOAD_TASK\"");

            LiveRoomDao.createTable(db, false);
            LiveUploadTaskDao.createTable(db, false);
        }
    }
}
