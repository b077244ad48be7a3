/*
 * Model for a category, adding a display name to the inherited id.
 */
package com.evvetra.mostenglishphrases.model;

public class Category extends BaseModel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
