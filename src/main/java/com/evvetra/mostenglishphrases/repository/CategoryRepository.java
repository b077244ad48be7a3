/*
 * Reads categories from the category table, either all of them through the inherited findAll or
 * only those of one locale through getByLocale. Each row is mapped to a Category that holds just
 * its id and name.
 */
package com.evvetra.mostenglishphrases.repository;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evvetra.mostenglishphrases.common.KSConstants;
import com.evvetra.mostenglishphrases.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryRepository extends BaseRepository<Category> {
    public CategoryRepository(Context context) {
        super(context, KSConstants.TABLE_CATEGORY);
    }

    public List<Category> getByLocale(int localeId){
        Log.i(TAG, getTableName() +  ": START get category by locale: " + localeId);

        List<Category> results = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // The int is appended as is, so locale 3 gives "... WHERE locale_id = 3". If no row
        // matches, an empty list is returned, not null.
        Cursor cursor = db.rawQuery("SELECT * FROM " + getTableName() + " WHERE locale_id = " + localeId, null);

        if (cursor.moveToFirst()) {
            do {
                results.add(getListItemFromCursor(cursor));
            } while (cursor.moveToNext());
        }

        // Close
        cursor.close();
        db.close();
        Log.i(TAG, getTableName() +  ": END get category by locale");
        return results;
    }

    /**
     * Reads only the id and name columns. locale_id is used only for filtering in getByLocale and
     * is not copied onto the model.
     */
    @Override
    protected Category getListItemFromCursor(Cursor cursor) {
        Category category = new Category();

        category.setId(cursor.getInt(cursor.getColumnIndex(KSConstants.TABLE_ID)));
        category.setName(cursor.getString(cursor.getColumnIndex(KSConstants.CATEGORY_NAME)));

        return category;
    }
}
