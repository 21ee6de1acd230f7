/*
 * Gson serializer that writes a Date as a JSON number of milliseconds since the epoch, and writes
 * null as an empty JSON string instead.
 */
package com.gartanix.json.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * 日期转换
 */
public class DateConverter implements JsonSerializer<Date> {

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        JsonPrimitive element;

        if(src == null) {
            element = new JsonPrimitive("");
        } else {
            element = new JsonPrimitive(src.getTime());
        }
        return element;
    }
}
