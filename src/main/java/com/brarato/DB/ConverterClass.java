package com.brarato.DB;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/* All that this class does is to store an array of strings as serilized json value. */
public class ConverterClass {
    @TypeConverter
    public static String[] fromString(String value) {
        Type listType = new TypeToken<String[]>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    /**
     * Room uses this pair for String[] columns. A null array is written as the JSON text null and
     * reads back as null.
     */
    @TypeConverter
    public static String fromArrayLisr(String[] list) {
        return new Gson().toJson(list);
    }
}
