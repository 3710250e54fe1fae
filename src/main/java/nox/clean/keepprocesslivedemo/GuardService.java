/*
 * Moves itself to the foreground with StepService's helper under notification id 2, apart from
 * StepService's 1; START_STICKY asks the system to restart it.
 */
package nox.clean.keepprocesslivedemo;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Second keep-alive service, also in the foreground.
 */
public class GuardService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        StepService.startForeground(this, 2);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
