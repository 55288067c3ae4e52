/*
 * Opens the app database at schema version 4. When the database does not exist yet,
 * SQLiteOpenHelper calls onCreate, which builds every table through DaoMaster.createAllTables.
 * onUpgrade is left for subclasses to implement.
 */
package com.zenvolio.app.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class DaoOpenHelper extends SQLiteOpenHelper {

    public DaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, 4);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version 4");
        DaoMaster.createAllTables(db, false);
    }
}
