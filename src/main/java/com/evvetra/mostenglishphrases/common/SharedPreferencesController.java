/*
 * Stores and reads the current locale as an int in a private preferences file named by
 * KSConstants.
 */
package com.evvetra.mostenglishphrases.common;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesController {
    private Context context;
    SharedPreferences sharedPreferences;

    public SharedPreferencesController(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(KSConstants.SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    private static final String CURRENT_LOCALE = "CURRENT_LOCALE";

    public int getCurrentLocale() {
        // Returns 0 when no locale has been saved yet.
        return sharedPreferences.getInt(CURRENT_LOCALE, 0);
    }

    public void saveCurrentLocale(int currentLocale) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(CURRENT_LOCALE, currentLocale);
        // commit writes synchronously before returning.
        editor.commit();
    }
}
