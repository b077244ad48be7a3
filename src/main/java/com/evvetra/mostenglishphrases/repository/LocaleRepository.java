/*
 * Maps rows of the country table to Country models with an id, locale and name. It adds no queries
 * of its own and relies on the inherited findAll and getItemDetailById.
 */
package com.evvetra.mostenglishphrases.repository;

import android.content.Context;
import android.database.Cursor;

import com.evvetra.mostenglishphrases.common.KSConstants;
import com.evvetra.mostenglishphrases.model.Country;

public class LocaleRepository extends BaseRepository<Country> {

    public LocaleRepository(Context context) {
        super(context, KSConstants.TABLE_COUNTRY);
    }

    @Override
    protected Country getListItemFromCursor(Cursor cursor) {
        Country country = new Country();

        country.setId(cursor.getInt(cursor.getColumnIndex(KSConstants.TABLE_ID)));
        country.setLocale(cursor.getString(cursor.getColumnIndex(KSConstants.COUNTRY_LOCALE)));
        country.setName(cursor.getString(cursor.getColumnIndex(KSConstants.COUNTRY_NAME)));

        return country;
    }
}
