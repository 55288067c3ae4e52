/*
 * A schema-2 database is built by hand. All current tables are created, a message is inserted, and
 * then the added column, the Remarks and live tables are dropped, the HLS tables are created and
 * the version is set to 2. Opening the same file through DatabaseUpgradeHelper must give version 4
 * and keep the message. Its new column must be writable, the Remarks and LiveRoom tables must
 * accept rows, and no HLS table may remain.
 */
package com.zenvolio.app.database.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenvolio.app.database.bean.LiveRoom;
import com.zenvolio.app.database.bean.LocalMessageObj;
import com.zenvolio.app.database.bean.Remarks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A database of schema 2 opened by the app keeps its rows and gains what versions 3 and 4 add. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabaseUpgradeHelperTest {

    @Test
    public void upgradeFromVersion2KeepsMessagesAndAddsTheNewTables() {
        Context context = RuntimeEnvironment.getApplication();
        // The file name must match the one given to DatabaseUpgradeHelper below, since the upgrade
        // runs on this file.
        SQLiteDatabase old = context.openOrCreateDatabase("7_finger.db", 0, null);
        DaoMaster.createAllTables(old, false);
        LocalMessageObj message = new LocalMessageObj();
        message.setCid("p2p_1_2");
        message.setText("你好");
        // insert returns the row's key, which is used to load the same message after the upgrade.
        long key = new DaoMaster(old).newSession().getLocalMessageObjDao().insert(message);
        // Schema 2: no remarks, no added text column, and the HLS tables in place of the live ones.
        old.execSQL("ALTER TABLE LOCAL_MESSAGE_OBJ DROP COLUMN "
                + LocalMessageObjDao.Properties.AddedTextColumn.columnName);
        old.execSQL("DROP TABLE " + RemarksDao.TABLENAME);
        old.execSQL("DROP TABLE " + LiveRoomDao.TABLENAME);
        old.execSQL("DROP TABLE " + LiveUploadTaskDao.TABLENAME);
        old.execSQL("CREATE TABLE HLSROOM (ROOM_NO TEXT)");
        old.execSQL("CREATE TABLE HLSUPLOAD_TASK (ROOM_NO TEXT)");
        old.setVersion(2);
        // The database is closed so that the helper opens the file itself, finds version 2 and
        // upgrades it.
        old.close();

        SQLiteDatabase db = new DatabaseUpgradeHelper(context, "7_finger.db", null).getWritableDatabase();
        assertEquals(4, db.getVersion());
        DaoSession session = new DaoMaster(db).newSession();
        LocalMessageObj kept = session.getLocalMessageObjDao().load(key);
        assertEquals("你好", kept.getText());
        // The column added by the upgrade is null for a row written before it.
        assertNull(kept.getUserLabel());
        kept.setUserLabel("[\"领队\"]");
        session.getLocalMessageObjDao().update(kept);
        // A fresh session loads from the table, so the label is shown to have been stored and not
        // just cached.
        assertEquals("[\"领队\"]", new DaoMaster(db).newSession().getLocalMessageObjDao().load(key).getUserLabel());

        Remarks remarks = new Remarks();
        remarks.setKey("12");
        remarks.setRemark("老王");
        session.getRemarksDao().insert(remarks);
        assertEquals(1, session.getRemarksDao().count());
        session.getLiveRoomDao().insert(new LiveRoom("r1", "c", "t", 1, 2, 3, 4, null, 0, 0, "720p", false, false));
        assertEquals(1, session.getLiveRoomDao().count());
        Cursor hls = db.rawQuery("SELECT name FROM sqlite_master WHERE name LIKE 'HLS%'", null);
        // moveToFirst returns false when no table whose name starts with HLS is left.
        assertFalse(hls.moveToFirst());
        hls.close();
    }
}
