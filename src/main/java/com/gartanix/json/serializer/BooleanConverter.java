/*
 * Gson serializer that writes a Boolean as the JSON number 1 when it is true and 0 otherwise, so
 * false and null both come out as 0.
 */
package com.gartanix.json.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * 布尔类型
 */
public class BooleanConverter implements JsonSerializer<Boolean> {

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        JsonPrimitive element;

        if(src != null && src == true) {
            element = new JsonPrimitive(1);
        } else {
            element = new JsonPrimitive(0);
        }
        return element;
    }
}
