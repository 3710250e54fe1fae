/*
 * A foreground service which, like GuardService, starts through the shared startForeground helper.
 * It returns START_STICKY so the system recreates it after killing it, and onBind returns null.
 */
package nox.clean.keepprocesslivedemo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import nox.clean.R;

/**
 * Keep-alive service that runs in the foreground, as BootUpReceiver's start requires.
 */
public class StepService extends Service {

    /**
     * Puts the service in the foreground with a notification on the "keeplive" channel.
     */
    static void startForeground(Service service, int id) {
        Notification.Builder builder;
        // From API 26 on, a notification must name a channel, so the channel is created first;
        // creating an existing channel again is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("keeplive", service.getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN);
            service.getSystemService(NotificationManager.class).createNotificationChannel(channel);
            builder = new Notification.Builder(service, "keeplive");
        } else {
            builder = new Notification.Builder(service);
        }
        // The app's own icon serves as the notification's required small icon.
        builder.setSmallIcon(service.getApplicationInfo().icon).setContentTitle(service.getString(R.string.app_name));
        service.startForeground(id, builder.build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(this, 1);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
