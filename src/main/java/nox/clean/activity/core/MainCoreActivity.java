package nox.clean.activity.core;

import android.content.Context;
import android.content.Intent;

import nox.clean.activity.MainActivity;

/**
 * Base of the home screen.
 */
public abstract class MainCoreActivity extends BaseActivity {
    /**
     * Set once the home screen has been stopped.
     */
    protected boolean stopped = false;

    /**
     * Opens the home screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
