/*
 * Holds shared string and number constants: task names, the preferences file name, database name
 * and version, and the table and column names of the locale, category and sentence tables.
 */
package com.evvetra.mostenglishphrases.common;

public class KSConstants {
    public static final String TASK_FIND_ALL = "findAll";
    public static final String TASK_FIND_BY_ID = "findById";
    public static final String TASK_FIND_BY_LESSON_ID = "findByLessonId";
    public static final String TASK_FIND_BY_LOCALE_AND_CATEGORY = "getByLocaleAndCategory";

    public static final String SHARED_PREFERENCES = "com.evvetra.mostenglishphrases";
    public static final String DATABASE_NAME = "sentences.db";
    public static final int DATABASE_VERSION = 1;

    public static final String TABLE_COUNTRY = "locale";
    public static final String TABLE_CATEGORY = "category";
    public static final String TABLE_SENTENCE = "sentence";
    /**
     * Primary key column name shared by all three tables.
     */
    public static final String TABLE_ID = "id";

    //  COUNTRY TABLE
    public static final String COUNTRY_NAME = "name";
    public static final String COUNTRY_LOCALE = "locale";

    // CATEGORY TABLE
    public static final String CATEGORY_NAME = "name";
    /**
     * Category and sentence rows use the same column name for their locale reference.
     */
    public static final String CATEGORY_LOCALE = "locale_id";

    // SENTENCE TABLE
    public static final String SENTENCE_ENGLISH = "sentence_en";
    /**
     * Column holding the non-English text that the sentence cards show beside the English.
     */
    public static final String SENTENCE_OTHER = "sentence_vi";
    public static final String SENTENCE_AUDIO = "audio";
    public static final String SENTENCE_CATEGORY_ID = "category_id";
    public static final String SENTENCE_LOCALE_ID = "locale_id";
    /**
     * Bookmark flag column, which SentenceRepository updates when a bookmark is toggled.
     */
    public static final String SENTENCE_FAVOURITE = "favourite";
}
