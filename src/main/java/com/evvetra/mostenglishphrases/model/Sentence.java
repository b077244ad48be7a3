/*
 * Holds one phrase row: its id through BaseModel, its category and locale, the English text, the
 * translated text, an audio value and a bookmark flag. SentenceRepository fills it from a database
 * row. It is Serializable, so it can be written with Java serialization.
 */
package com.evvetra.mostenglishphrases.model;

import java.io.Serializable;

public class Sentence extends BaseModel implements Serializable {
    private int categoryId;
    private int localeId;
    private String sentenceEnglish;
    /**
     * Holds the value after decryption; it stays null when SentenceRepository cannot decrypt the
     * stored column.
     */
    private String sentenceOther;
    private String audio;
    private boolean favourite;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getLocaleId() {
        return localeId;
    }

    public void setLocaleId(int localeId) {
        this.localeId = localeId;
    }

    public String getSentenceEnglish() {
        return sentenceEnglish;
    }

    public void setSentenceEnglish(String sentenceEnglish) {
        this.sentenceEnglish = sentenceEnglish;
    }

    public String getSentenceOther() {
        return sentenceOther;
    }

    public void setSentenceOther(String sentenceOther) {
        this.sentenceOther = sentenceOther;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }
}
