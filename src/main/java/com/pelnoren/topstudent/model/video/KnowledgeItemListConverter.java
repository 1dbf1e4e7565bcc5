/*
 * Lets greenDAO store a list of second-level video items in one text column by turning it into
 * Gson JSON and back.
 */
package com.pelnoren.topstudent.model.video;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class KnowledgeItemListConverter implements PropertyConverter<List<SecondLevelVideoKnowledgeItemBean>, String> {

    @Override
    public List<SecondLevelVideoKnowledgeItemBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }

        // The anonymous TypeToken subclass keeps the List element type that erasure would drop, so
        // Gson builds item beans rather than generic maps.
        TypeToken<List<SecondLevelVideoKnowledgeItemBean>> token = new TypeToken<List<SecondLevelVideoKnowledgeItemBean>>() {
        };
        return new Gson().fromJson(databaseValue, token.getType());
    }

    @Override
    public String convertToDatabaseValue(List<SecondLevelVideoKnowledgeItemBean> entityProperty) {
        // An empty list is written as null, so it reads back as null rather than as an empty list.
        if (entityProperty == null || entityProperty.size() == 0) {
            return null;
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
