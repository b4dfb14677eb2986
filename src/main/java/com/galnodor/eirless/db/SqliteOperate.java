/*
 * Keeps one process-wide SQLite helper whose single table, msg, holds messages keyed by member id;
 * callers get it through getInstance and read it with queryFirstMsg.
 */
package com.galnodor.eirless.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galnodor.eirless.entity.MsgEntity;

/**
 * The module's local database: the messages kept on the phone, per member.
 */
public class SqliteOperate extends SQLiteOpenHelper {

    private static SqliteOperate instance;

    private SqliteOperate(Context context) {
        super(context, "eirless.db", null, 1);
    }

    public static synchronized SqliteOperate getInstance(Context context) {
        // Keeps the application context so the shared instance holds no screen's context, and
        // synchronized stops two threads from building two helpers.
        if (instance == null) instance = new SqliteOperate(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; id autoincrements, so the lowest id
        // is the earliest inserted row.
        db.execSQL("CREATE TABLE msg (id INTEGER PRIMARY KEY AUTOINCREMENT, mbr_id TEXT, msg_id TEXT, title TEXT,"
                + " content TEXT, send_time TEXT, is_read TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The member's earliest kept message, or null when none is kept. */
    public MsgEntity.DatasetBean queryFirstMsg(String mbrId) {
        // Ordering by id with limit "1" reads only the member's oldest row; try-with-resources
        // closes the cursor on both returns.
        try (Cursor c = getReadableDatabase().query("msg", new String[]{"msg_id", "title", "content", "send_time", "is_read"},
                "mbr_id = ?", new String[]{mbrId}, null, null, "id", "1")) {
            if (!c.moveToFirst()) return null;
            MsgEntity.DatasetBean bean = new MsgEntity.DatasetBean();
            bean.setMsgId(c.getString(0));
            bean.setMsgTitle(c.getString(1));
            bean.setMsgContent(c.getString(2));
            bean.setSendTime(c.getString(3));
            bean.setIsReaded(c.getString(4));
            return bean;
        }
    }
}
