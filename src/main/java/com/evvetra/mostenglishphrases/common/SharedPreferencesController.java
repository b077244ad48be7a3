package com.evvetra.mostenglishphrases.common;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesController {
    private Context context;
    SharedPreferences sharedpreferences;

    public SharedPreferencesController(Context context) {
        this.context = context;
        sharedpreferences = context.getSharedPreferences(KSConstants.SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    private static final String CURRENT_LOCALE = "CURRENT_LOCALE";

    public int getCurrentLocale() {
        return sharedpreferences.getInt(CURRENT_LOCALE, 0);
    }

    public void saveCurrentLocale(int currentLocale) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(CURRENT_LOCALE, currentLocale);
        editor.commit();
    }
}
