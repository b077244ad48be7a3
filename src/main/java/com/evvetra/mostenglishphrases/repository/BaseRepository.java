/*
 * Provides the shared read path for table repositories. The constructor opens the app's
 * asset-backed database through SQLiteAssetHelper, using the name and version in KSConstants. Each
 * query method opens a readable handle, runs raw SQL against the table given at construction, and
 * turns each row into a model by calling the subclass's getListItemFromCursor. It then closes the
 * cursor and the database. Subclasses add filtered queries that follow the same open, map, close
 * order.
 */
package com.evvetra.mostenglishphrases.repository;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evvetra.mostenglishphrases.common.KSConstants;
import com.evvetra.mostenglishphrases.model.BaseModel;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRepository<T extends BaseModel> extends SQLiteAssetHelper {
    protected static final String TAG = "BaseRepository";
    private String tableName;

    public BaseRepository(Context context, String tableName) {
        super(context, KSConstants.DATABASE_NAME, null, KSConstants.DATABASE_VERSION);
        this.tableName = tableName;
    }

    public String getTableName(){
        return tableName;
    }

    public List<T> findAll(){
        Log.i(TAG, this.tableName + ": START get all record");

        List<T> results = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + this.tableName, null);

        // moveToFirst returns false on an empty table, so an empty list is returned and no row is
        // mapped.
        if (cursor.moveToFirst()) {
            do {
                results.add(getListItemFromCursor(cursor));
            } while (cursor.moveToNext());
        }

        // Close
        cursor.close();
        db.close();
        Log.i(TAG, this.tableName + ": END get all record");

        return results;
    }

    public T getItemDetailById(int id){
        Log.i(TAG, this.tableName +  ": START get japanese by id: " + id);

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + this.tableName + " WHERE id = " + id, null);

        T results = null;

        // Only the first matching row is mapped. If no row has this id, the result stays null and
        // callers get null back.
        if (cursor.moveToFirst()) {
            results = getListItemFromCursor(cursor);
        }

        // Close
        cursor.close();
        db.close();
        Log.i(TAG, this.tableName +  ": END get japanese by id");
        return results;
    }

    /**
     * Must build a model from the cursor's current row only and must not move the cursor, because
     * the loops above advance it themselves.
     */
    protected abstract T getListItemFromCursor(Cursor cursor);
}
