package app.net.callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.AbsCallback;

import okhttp3.ResponseBody;

/**
 * Reads the app's reply envelope {status, msg, data} and delivers data as T. Status 1 is success;
 * any other status (or a body that is not the envelope) goes to onError, whose exception message
 * is the reply's msg. A String T takes a string data as is.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private final Class<T> clazz;

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IllegalStateException("empty reply");
        }
        String text;
        try {
            text = body.string();
        } finally {
            response.close();
        }
        JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
        JsonElement status = envelope.get("status");
        if (status == null || status.isJsonNull() || status.getAsInt() != 1) {
            JsonElement msg = envelope.get("msg");
            String message = msg == null || msg.isJsonNull() ? "" : msg.getAsString();
            throw new IllegalStateException(message.isEmpty() ? "status " + status : message);
        }
        JsonElement data = envelope.get("data");
        if (data == null || data.isJsonNull()) {
            return null;
        }
        if (clazz == String.class && data.isJsonPrimitive()) {
            return clazz.cast(data.getAsString());
        }
        return new Gson().fromJson(data, clazz);
    }
}
