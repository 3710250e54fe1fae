/*
 * Reads and writes one private preferences file; writes use apply, so they reach disk
 * asynchronously. The methods without a context use ContextHolder's context and throw a
 * NullPointerException until it is set. Missing keys give 0 from getLong and null from getString,
 * while getBoolean and getInt take the caller's default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences store. Calls without a context use the held application context.
 */
public final class Prefs {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("nox_clean", Context.MODE_PRIVATE);
    }

    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs(ContextHolder.getContext()).getBoolean(key, defValue);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static int getInt(String key, int defValue) {
        return prefs(ContextHolder.getContext()).getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs(ContextHolder.getContext()).edit().putInt(key, value).apply();
    }
}
