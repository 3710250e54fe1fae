package unnamed;

import android.content.Context;

/**
 * Holds the application context, set once by the Application.
 */
public final class ContextHolder {
    private static Context context;

    public static void setContext(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
