/*
 * Holds the integer id shared by the model types that extend it.
 */
package com.evvetra.mostenglishphrases.model;

public class BaseModel {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
