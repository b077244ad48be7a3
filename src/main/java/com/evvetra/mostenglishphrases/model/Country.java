/*
 * Model for a language choice: a locale code and a display name, plus the inherited id that is
 * saved as the current locale.
 */
package com.evvetra.mostenglishphrases.model;

public class Country extends BaseModel {
    private String locale;
    private String name;

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
