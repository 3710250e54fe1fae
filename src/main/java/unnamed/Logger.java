package unnamed;

import android.util.Log;

/**
 * The charger's log, written to the system log.
 */
public final class Logger {
    public static final String TAG = "Charger";

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
