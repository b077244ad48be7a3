/*
 * Reads and updates phrase rows. Rows can be found by locale and an optional category or by
 * bookmark flag, and the inherited methods find them by id or return all of them. It also writes
 * the bookmark flag. Every row passes through getListItemFromCursor, which decrypts the translated
 * text and audio columns with Crypto.decrypt and the StringUtils password, so each Sentence
 * returned holds decrypted values or null. Each method opens and closes its own database handle.
 */
package com.evvetra.mostenglishphrases.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evvetra.mostenglishphrases.common.Crypto;
import com.evvetra.mostenglishphrases.common.KSConstants;
import com.evvetra.mostenglishphrases.common.StringUtils;
import com.evvetra.mostenglishphrases.model.Sentence;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

public class SentenceRepository extends BaseRepository<Sentence> {

    public SentenceRepository(Context context) {
        super(context, KSConstants.TABLE_SENTENCE);
    }

    public void updateBookmark(int sentenceId, int localeId, boolean favourite){
        Log.i(TAG, getTableName() +  ": START bookmark sentence");

        SQLiteDatabase db = getReadableDatabase();

        ContentValues cv = new ContentValues();
        // ContentValues stores the boolean as 1 or 0. The favourite = 1 filter below and the == 1
        // test in the mapper read that same encoding.
        cv.put(KSConstants.SENTENCE_FAVOURITE, favourite);

        // The row must match both id and locale_id. If none matches, nothing changes and no error
        // is raised.
        db.update(getTableName(), cv, "id=" + sentenceId + " AND locale_id=" + localeId, null);

        db.close();
        Log.i(TAG, getTableName() +  ": END bookmark sentence");
    }

    public List<Sentence> getBookmarkSentence(){
        Log.i(TAG, getTableName() +  ": START get bookmark sentence");

        List<Sentence> results = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // There is no locale filter, so bookmarks from every locale are returned together.
        Cursor cursor = db.rawQuery("SELECT * FROM " + getTableName() + " WHERE favourite = 1", null);

        if (cursor.moveToFirst()) {
            do {
                results.add(getListItemFromCursor(cursor));
            } while (cursor.moveToNext());
        }

        // Close
        cursor.close();
        db.close();
        Log.i(TAG, getTableName() +  ": END get bookmark sentence");
        return results;
    }

    public List<Sentence> getByLocaleAndCategory(int localeId, int categoryId){
        Log.i(TAG, getTableName() +  ": START get vocabulary by locale: " + localeId);

        List<Sentence> results = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT * FROM " + getTableName() + " WHERE locale_id = " + localeId;

        // -1 means all categories
        if(categoryId != -1) {
            // For example, localeId 2 with categoryId 5 gives "... WHERE locale_id = 2 AND
            // category_id = 5".
            query = query + " AND category_id = " + categoryId;
        }

        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                results.add(getListItemFromCursor(cursor));
            } while (cursor.moveToNext());
        }

        // Close
        cursor.close();
        db.close();
        Log.i(TAG, getTableName() +  ": END get vocabulary by locale");
        return results;
    }

    @Override
    protected Sentence getListItemFromCursor(Cursor cursor) {
        Sentence sentence = new Sentence();

        sentence.setId(cursor.getInt(cursor.getColumnIndex(KSConstants.TABLE_ID)));
        sentence.setCategoryId(cursor.getInt(cursor.getColumnIndex(KSConstants.SENTENCE_CATEGORY_ID)));
        sentence.setLocaleId(cursor.getInt(cursor.getColumnIndex(KSConstants.SENTENCE_LOCALE_ID)));
        sentence.setSentenceEnglish(cursor.getString(cursor.getColumnIndex(KSConstants.SENTENCE_ENGLISH)));
        String sentenceOtherEncrypted = cursor.getString(cursor.getColumnIndex(KSConstants.SENTENCE_OTHER));
        String audioEncrypted = cursor.getString(cursor.getColumnIndex(KSConstants.SENTENCE_AUDIO));

        // Both values are decrypted inside one try. If the text fails, the audio is never
        // attempted and both fields stay null. If only the audio fails, the text is kept and audio
        // stays null. The exception is only printed.
        try {
            sentence.setSentenceOther(Crypto.decrypt(sentenceOtherEncrypted, StringUtils.getAESPassword()));
            sentence.setAudio(Crypto.decrypt(audioEncrypted, StringUtils.getAESPassword()));
        } catch (GeneralSecurityException | IOException e) {
            e.printStackTrace();
        }
        // This runs after the try, so the bookmark flag is set even when decryption failed.
        sentence.setFavourite(cursor.getInt(cursor.getColumnIndex(KSConstants.SENTENCE_FAVOURITE)) == 1);

        return sentence;
    }
}
