/*
 * Rx function that lets a JSON response through only when "success" is true and "status" equals
 * "00". For example, success true with status "01" still throws an Error carrying "message".
 */
package app.api.mapper;

import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public class StatusResultMapper implements Function<Object, Object> {

    @Override
    public Object apply(Object value) throws Exception {
        JsonObject object = (JsonObject) value;
        if (!object.get("success").getAsBoolean() || !object.get("status").getAsString().equals("00")) {
            throw new Error(object.get("message").getAsString());
        }
        return object;
    }

    public StatusResultMapper(ApiMarker marker) {}

}
