// Stands in for the app's backend (a server that can't be had): one HTTP reply, mostly the app's
// envelope {"status":1,"msg":"...","data":...} (hw.code.learningcloud.pojo.BaseBean).
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

record Reply(int code, String contentType, byte[] body, Map<String, String> headers) {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String JSON = "application/json;charset=utf-8";

    /** status 1 with the given data (null leaves data out). */
    static Reply ok(Object data) {
        return envelope(1, "success", data);
    }

    static Reply ok() {
        return ok(null);
    }

    /** A refusal the app shows: status 0 and the message, HTTP 200 as the app's callers expect. */
    static Reply fail(String msg) {
        return envelope(0, msg, null);
    }

    /** The object of items whose field is value, or a refusal with the missing message. */
    static Reply found(List<JsonObject> items, String field, String value, String missing) {
        for (JsonObject o : items) {
            if (value.equals(Store.text(o, field))) {
                return ok(o);
            }
        }
        return fail(missing);
    }

    static Reply envelope(int status, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", status);
        map.put("msg", msg);
        map.put("data", data);
        return json(200, map);
    }

    static Reply json(int code, Object value) {
        return new Reply(code, JSON, GSON.toJson(value).getBytes(StandardCharsets.UTF_8), Map.of());
    }

    static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body, Map.of());
    }

    static Reply notFound(String what) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", 0);
        map.put("msg", "not found: " + what);
        return json(404, map);
    }
}
