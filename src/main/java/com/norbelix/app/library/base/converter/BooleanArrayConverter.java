/*
 * Maps a boolean array entity property to one JSON string column for greenDAO, writing and reading
 * it through the Gson instance that each converter holds.
 */
package com.norbelix.app.library.base.converter;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BooleanArrayConverter implements PropertyConverter<boolean[], String> {
    private final Gson gson = new Gson();

    @Override
    public boolean[] convertToEntityProperty(String databaseValue) {
        return gson.fromJson(databaseValue, boolean[].class);
    }

    @Override
    public String convertToDatabaseValue(boolean[] entityProperty) {
        return gson.toJson(entityProperty);
    }
}
