/*
 * Keeps a local SQLite database with three tables: saved login rows, received push messages and
 * one personal-info JSON text. Callers get the shared helper through getInstance and then call one
 * method per operation, and most methods open the database, run a single statement and close it
 * before returning. The db field is set by onCreate and reassigned by the personal-info and
 * push-message methods, which release it through close(). The framework calls onCreate only when
 * the database file does not exist yet, so the three create statements run once per installation.
 */
package com.rennetix.library.core.common.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqliteUtils extends SQLiteOpenHelper {


    private SQLiteDatabase db;
    private static final int VERSION = 3;
    private static final String DB_NAME = "clds.core.db";
    private static final String TABLE_NAME = "tb_users";
    private static final String CREATE_TBL = "create table tb_users(_id integer primary key autoincrement, " +
            "username varchar(50), password varchar(50), autologon integer)";
    private static final String TABLE_NAME_PUSH_MESSAGE = "tb_push_info";
    /**
     * queryPushMessage reads column index 1, so message has to stay the second column, right after
     * _id.
     */
    private static final String CREATE_TBL_PUSH_MESSAGE = "create table tb_push_info(_id integer primary key autoincrement, " +
            "message varchar(128));";
    private static final String TABLE_NAME_PERSONAL = "tb_personal_info";
    /**
     * queryPersonal reads column index 1, so jsonInfo has to stay right after _id.
     */
    private static final String CREATE_TBL_PERSONAL = "create table tb_personal_info(_id integer primary key autoincrement," +
            " jsonInfo varchar(128));";


    // 使用单例模式，SqliteUtils不能被外部随意创建，通过getInstance来操作SqliteUtils
    private volatile static SqliteUtils instance = null;

    public static SqliteUtils getInstance(Context context) {
        // if already inited, no need to get lock everytime
        if (instance == null) {
            synchronized (SqliteUtils.class) {
                // Checked again under the lock because another thread may have built the instance
                // while this one waited, and the volatile field makes the finished object visible
                // to other threads.
                if (instance == null) {
                    // Only the first caller's context is used, and contexts passed in later calls
                    // are ignored.
                    instance = new SqliteUtils(context, DB_NAME, VERSION);
                }
            }
        }
        return instance;
    }

    public SqliteUtils(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public SqliteUtils(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public SqliteUtils(Context context) {
        this(context, DB_NAME, null, VERSION);
    }

    /**
     * Returns whatever handle was last stored in the field, which is null in a process where the
     * database file already existed and no personal or push method has run yet.
     */
    public SQLiteDatabase getDb() {
        return db;
    }

    /**
     * Stores the handle in the field before creating the three tables, which is how getDb can
     * return it after a first-time creation.
     */
    public void onCreate(SQLiteDatabase db) {
        this.db = db;
        db.execSQL(CREATE_TBL);
        db.execSQL(CREATE_TBL_PERSONAL);
        db.execSQL(CREATE_TBL_PUSH_MESSAGE);
    }


    public void insert(ContentValues values) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    /**
     * Returns every tb_users row with all columns and no ordering, and leaves both the cursor and
     * the database open for the caller.
     */
    public Cursor query() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.query(TABLE_NAME, null, null, null, null, null, null, null);
        return c;
    }

    public void delete() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
        db.close();
    }


    /**
     * Blanks the password but keeps the row, for rows whose username equals userMobile after
     * trimming, and a null userMobile throws from trim().
     */
    public void updatePassword(String userMobile) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("password", "");
        db.update(TABLE_NAME, contentValues, "username=?", new String[]{userMobile.trim()});
        db.close();
    }

    /**
     * The clause and arguments go straight to SQLiteDatabase.update, so a null whereClause updates
     * every tb_users row.
     */
    public void update(ContentValues values, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.update(TABLE_NAME, values, whereClause, whereArgs);
        db.close();
    }


    /**
     * The count is aliased itemCount so it can be read by column name, and a count query always
     * returns exactly one row; duplicates still give true, for example 2 matching rows give a
     * count of 2, which is at least 1.
     */
    public boolean existsUser(String username) {
        boolean bExists = true;
        SQLiteDatabase db = this.getWritableDatabase();
        int iCount = 0;
        Cursor cursor = db.rawQuery("select count(1) itemCount from " + TABLE_NAME + " where  username=?", new String[]{username});
        if (cursor.moveToFirst()) {
            iCount = cursor.getInt(cursor.getColumnIndex("itemCount"));
        }
        cursor.close();
        db.close();
        if (iCount < 1) {
            bExists = false;
        }
        return bExists;
    }

    /**
     * Returns the password of the first row the unordered select yields, or null when the table is
     * empty; with several users no ORDER BY fixes which row that is.
     */
    public String getUserPassword() {
        SQLiteDatabase db = this.getWritableDatabase();
        String result = null;
        Cursor cursor = (Cursor) db.rawQuery("select   password from " + TABLE_NAME, null);
        if (cursor.moveToFirst()) {
            result = cursor.getString(cursor.getColumnIndex("password"));
        }
        cursor.close();
        db.close();
        return result;
    }

    /**
     * Same count as existsUser(String) without a filter, so it is true as soon as tb_users has any
     * row.
     */
    public boolean existsUser() {
        boolean bExists = true;
        SQLiteDatabase db = this.getWritableDatabase();
        int iCount = 0;
        Cursor cursor = db.rawQuery("select count(1) itemCount from " + TABLE_NAME + "  ", null);
        if (cursor.moveToFirst()) {
            iCount = cursor.getInt(cursor.getColumnIndex("itemCount"));
        }
        cursor.close();
        db.close();
        if (iCount < 1) {
            bExists = false;
        }
        return bExists;
    }


    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void savePushMessage(String message) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("message", message);
        db.insert(TABLE_NAME_PUSH_MESSAGE, null, contentValues);
        db.close();
    }

    public void savePersonalInfo(String personalJson) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("jsonInfo", personalJson);
        db.insert(TABLE_NAME_PERSONAL, null, contentValues);
        db.close();
    }

    /**
     * Reads only the first row, column 1, and returns "" when the table is empty; close() here
     * closes the handle held in the db field.
     */
    public String queryPersonal() {
        db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME_PERSONAL, null, null, null, null, null, null, null);
        String jsonInfo = "";
        if (cursor.moveToNext()) {
            jsonInfo = cursor.getString(1);
        }
        close();
        return jsonInfo;
    }


    /**
     * Rows come newest first through _id desc, and the array is sized to the row count, so every
     * slot gets filled; with no messages the result is an empty array.
     */
    public String[] queryPushMessage() {
        db = getReadableDatabase();
        String[] result = null;
        Cursor cursor = db.query(TABLE_NAME_PUSH_MESSAGE, null, null, null, null
                , null, "  _id desc", null);
        if (cursor != null) {
            Integer size = cursor.getCount();
            result = new String[size];
            Integer i = 0;
            while (cursor.moveToNext()) {
                result[i] = cursor.getString(1);
                i++;
            }
            close();
        }
        return result;
    }

    /**
     * Clears every personal-info row, then closes the handle kept in the db field.
     */
    public void deletePersonal() {
        db = getReadableDatabase();
        db.delete(TABLE_NAME_PERSONAL, null, null);
        close();
    }

    /**
     * Overrides the helper's close(), closing only the handle stored in db and doing nothing while
     * that field is null.
     */
    public void close() {
        if (db != null) {
            db.close();
        }
    }

}
