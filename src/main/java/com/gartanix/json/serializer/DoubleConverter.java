/*
 * Gson serializer that writes a Double as a JSON string with two decimal places, and writes null
 * as an empty string.
 */
package com.gartanix.json.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DecimalFormat;

public class DoubleConverter implements JsonSerializer<Double> {
    /**
     * The pattern has two fixed decimals and no required integer digit, so 3.14159 becomes "3.14"
     * and 0.5 becomes ".50".
     */
    private DecimalFormat df= new DecimalFormat("##.00");
    @Override
    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
        JsonPrimitive element;

        if(src == null) {
            element = new JsonPrimitive("");
        } else {
            element = new JsonPrimitive(df.format(src));//自定义
        }
        return element;
    }
}
