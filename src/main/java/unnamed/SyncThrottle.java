package unnamed;

import android.content.SharedPreferences;

/**
 * Lets a sync run only when the interval has passed since the last successful one, whose time it
 * keeps under the key.
 */
public class SyncThrottle {
    private final SharedPreferences prefs;
    private final String key;
    private final long interval;

    public SyncThrottle(SharedPreferences prefs, String key, long interval) {
        this.prefs = prefs;
        this.key = key;
        this.interval = interval;
    }

    public boolean shouldSync() {
        return System.currentTimeMillis() - prefs.getLong(key, 0) >= interval;
    }

    public void markSynced() {
        prefs.edit().putLong(key, System.currentTimeMillis()).apply();
    }
}
