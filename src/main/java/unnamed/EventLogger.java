package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The app's event log: each event is written to the system log under the page's tag.
 */
public class EventLogger {
    private static final EventLogger instance = new EventLogger();

    public static EventLogger getInstance() {
        return instance;
    }

    public void logEvent(Context context, String tag, String event) {
        Log.i("EventLogger", tag + " " + event);
    }
}
