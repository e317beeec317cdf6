/*
 * Stores saved remotes in table favorite of favorite.db at schema version 1. onCreate makes the
 * table on first open, addFavoriteData inserts a row, and getFavoriteData returns a cursor ordered
 * by the autoincrement id. number is kept as TEXT, and FavoriteActivity parses it back to an int.
 */
package com.fenrivio.airconditional.remotelloyd.mysaveremote;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The saved remotes: a brand file name and the remote's index in it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "favorite.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favorite (id INTEGER PRIMARY KEY AUTOINCREMENT, brand TEXT, number TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addFavoriteData(String brand, String number) {
        ContentValues values = new ContentValues();
        values.put("brand", brand);
        values.put("number", number);
        // There is no unique constraint, so saving the same brand and number twice makes two rows.
        getWritableDatabase().insert("favorite", null, values);
    }

    /**
     * brand and number of each saved remote, oldest first.
     */
    public Cursor getFavoriteData() {
        return getReadableDatabase().query("favorite", new String[]{"brand", "number"}, null, null, null, null, "id");
    }
}
