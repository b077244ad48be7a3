package com.evvetra.mostenglishphrases.repository;

import android.content.Context;
import android.database.Cursor;

import com.evvetra.mostenglishphrases.model.Country;

public class LocaleRepository extends BaseRepository<Country> {

    public LocaleRepository(Context context) {
        super(context, "locale");
    }

    @Override
    protected Country getListItemFromCursor(Cursor cursor) {
        Country country = new Country();

        country.setId(cursor.getInt(cursor.getColumnIndex("id")));
        country.setLocale(cursor.getString(cursor.getColumnIndex("locale")));
        country.setName(cursor.getString(cursor.getColumnIndex("name")));

        return country;
    }
}
