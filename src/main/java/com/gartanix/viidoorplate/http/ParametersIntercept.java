/*
 * Turns form-encoded request bodies into JSON before the request moves on down the OkHttp chain.
 * Each form field is copied into a map, Gson serializes the map, and the request is rebuilt around
 * the JSON body. Requests without a FormBody pass through unchanged.
 */
package com.gartanix.viidoorplate.http;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ParametersIntercept implements Interceptor {

    private Gson gson = new Gson();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        RequestBody requestBody = request.body();
        if (requestBody instanceof FormBody) {
            FormBody oldBody = (FormBody) requestBody;
            // A HashMap keeps one value per name, so for a repeated field such as a=1&a=2 only the
            // later value, 2, reaches the JSON, and field order is not kept.
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < oldBody.size(); i++) {
                String name = oldBody.name(i);
                String value = oldBody.value(i);
                params.put(name, value);
            }
            String json = gson.toJson(params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.getBytes(StandardCharsets.UTF_8));
            // The rebuilt request is always a POST, whatever method it had before; headers and URL
            // carry over from the original builder.
            request = request.newBuilder().post(body).build();
        }

        return chain.proceed(request);
    }
}
