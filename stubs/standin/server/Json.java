/*
 * Stand-in for the app's server (shipper backend): the JSON bodies of its two REST APIs. Gen A
 * (INetResponse) wraps every answer in {"isSuccess", "message", "data", "dataMaxPage",
 * "dataMaxCount"}; gen B (ApiStores) answers {"isSuccess", "message"} plus the model's own fields.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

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

    /**
     * Gen A's paged answer: the rows of page "page" (from 1, default 1) of "pageSize" rows
     * (default 10) of q, with dataMaxPage = ceil(rows / pageSize) and dataMaxCount = rows.
     */
    static JsonObject page(List<? extends JsonElement> rows, JsonObject q) {
        int page = Math.max(1, number(str(q, "page"), 1));
        int size = Math.max(1, number(str(q, "pageSize"), 10));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            data.add(rows.get(i));
        }
        JsonObject o = ok(data);
        o.addProperty("dataMaxPage", String.valueOf((rows.size() + size - 1) / size));
        o.addProperty("dataMaxCount", String.valueOf(rows.size()));
        return o;
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
