// Stands in for the app's backend (a server that can't be had): one parsed HTTP request.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Method, path, query, headers and body of a request; params come from the JSON body, form body or query. */
final class Req {
    final String method;
    final String path;
    final Map<String, String> query;
    final Headers headers;
    final byte[] body;
    private JsonObject json;
    private Map<String, String> form;
    private Map<String, Part> parts;

    record Part(String fileName, String contentType, byte[] data) {}

    Req(String method, String path, String rawQuery, Headers headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.query = decodeForm(rawQuery);
        this.headers = headers;
        this.body = body;
    }

    String header(String name) {
        return headers.getFirst(name);
    }

    private String contentType() {
        String type = header("Content-Type");
        return type == null ? "" : type.toLowerCase();
    }

    /** The body as a JSON object; empty when the body is not a JSON object. */
    JsonObject json() {
        if (json == null) {
            json = new JsonObject();
            String text = text().trim();
            if (text.startsWith("{")) {
                try {
                    json = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON: the params then come from the form or the query
                }
            }
        }
        return json;
    }

    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** A named value from the JSON body, the form body or the query, in that order; null when absent. */
    String param(String name) {
        JsonElement e = json().get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        if (form == null) {
            form = contentType().startsWith("application/x-www-form-urlencoded") ? decodeForm(text()) : Map.of();
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        Part part = parts().get(name);
        if (part != null && part.fileName() == null) {
            return new String(part.data(), StandardCharsets.UTF_8);
        }
        return query.get(name);
    }

    String param(String name, String fallback) {
        String value = param(name);
        return value == null ? fallback : value;
    }

    int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The parts of a multipart/form-data body by field name. */
    Map<String, Part> parts() {
        if (parts == null) {
            parts = new HashMap<>();
            String type = header("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (type != null && type.toLowerCase().startsWith("multipart/") && at >= 0) {
                String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
                // ISO-8859-1 maps every byte to one char, so the file bytes survive the split
                String all = new String(body, StandardCharsets.ISO_8859_1);
                for (String chunk : all.split(java.util.regex.Pattern.quote(boundary))) {
                    int split = chunk.indexOf("\r\n\r\n");
                    if (split < 0) {
                        continue;
                    }
                    String head = chunk.substring(0, split);
                    String content = chunk.substring(split + 4);
                    if (content.endsWith("\r\n")) {
                        content = content.substring(0, content.length() - 2);
                    }
                    String name = attribute(head, "name");
                    if (name != null) {
                        String partType = null;
                        for (String line : head.split("\r\n")) {
                            if (line.toLowerCase().startsWith("content-type:")) {
                                partType = line.substring(13).trim();
                            }
                        }
                        parts.put(name, new Part(attribute(head, "filename"), partType,
                                content.getBytes(StandardCharsets.ISO_8859_1)));
                    }
                }
            }
        }
        return parts;
    }

    private static String attribute(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static Map<String, String> decodeForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
