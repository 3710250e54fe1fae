package nox.clean;

import android.app.Application;

import unnamed.ContextHolder;

/**
 * The app's Application: it sets the context holder that the screens read.
 */
public class CleanApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.setContext(this);
    }
}
