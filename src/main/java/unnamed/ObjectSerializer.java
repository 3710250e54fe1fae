/*
 * Converts config beans to and from JSON with one shared Gson instance. serialize gives UTF-8 JSON
 * bytes and deserialize parses them back, while readPref and writePref keep the JSON string under
 * a key in a private preferences file. A null bean or payload gives null, and JSON that Gson
 * cannot parse also gives null rather than an exception.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;

/**
 * Turns config beans into JSON and bytes and back, and keeps them in a preferences file.
 */
public final class ObjectSerializer {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static byte[] serialize(ConfigBean bean) {
        if (bean == null) {
            return null;
        }
        return toJson(bean).getBytes(StandardCharsets.UTF_8);
    }

    public static <T extends ConfigBean> T deserialize(byte[] payload, Class<T> cls) {
        if (payload == null) {
            return null;
        }
        try {
            return gson.fromJson(new String(payload, StandardCharsets.UTF_8), cls);
        } catch (JsonParseException ex) {
            return null;
        }
    }

    public static <T extends ConfigBean> T readPref(Context context, String name, String key, Class<T> cls) {
        String json = context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
        // A missing key gives null without parsing; a stored string is turned into bytes so it
        // goes through deserialize, which maps a parse failure to null.
        return json == null ? null : deserialize(json.getBytes(StandardCharsets.UTF_8), cls);
    }

    public static void writePref(Context context, String name, String key, ConfigBean bean) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, toJson(bean)).apply();
    }
}
