package unnamed;

import android.content.Context;

/**
 * The navigation drawer's name for the event log.
 */
public class EventTracker {
    private static final EventTracker instance = new EventTracker();

    public static EventTracker getInstance() {
        return instance;
    }

    public void trackEvent(Context context, String tag, String event) {
        EventLogger.getInstance().logEvent(context, tag, event);
    }
}
