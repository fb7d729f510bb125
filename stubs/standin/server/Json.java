/*
 * Stand-in for the app's server (shipper backend): the JSON bodies of its two REST APIs. Gen A
 * (INetResponse) wraps every answer in {"isSuccess", "message", "data", "dataMaxPage",
 * "dataMaxCount"}; gen B (ApiStores) answers {"isSuccess", "message"} plus the model's own fields.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Reading request fields and building answers. */
final class Json {
    private Json() {
    }

    /** A field as a string (null when absent or null). */
    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** A field as a trimmed string (null when absent). */
    static String trim(JsonObject o, String name) {
        String s = str(o, name);
        return s == null ? null : s.trim();
    }

    /** A nested object (null when absent or not an object). */
    static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** A field that must be given. */
    static String need(JsonObject o, String name, String message) {
        String s = str(o, name);
        if (s == null || s.trim().isEmpty()) {
            throw new Fail(message);
        }
        return s;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", false);
        o.addProperty("message", message);
        return o;
    }

    /** Success with no data (gen B BaseModel, gen A BaseResponse<Void>); callers may add fields. */
    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", true);
        o.addProperty("message", "");
        return o;
    }

    /** Success whose "data" is the given element (gen A's T; gen B's data field). */
    static JsonObject ok(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }
}
