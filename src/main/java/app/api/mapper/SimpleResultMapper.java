/*
 * Rx function that returns the JSON response as is when "success" is true. A false flag becomes a
 * thrown Error carrying "message", and input that is not a JsonObject fails the cast.
 */
package app.api.mapper;

import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

public class SimpleResultMapper implements Function<Object, Object> {

    @Override
    public Object apply(Object value) throws Exception {
        JsonObject object = (JsonObject) value;
        if (!object.get("success").getAsBoolean()) {
            throw new Error(object.get("message").getAsString());
        }
        return object;
    }

    public SimpleResultMapper(ApiMarker marker) {}
}
