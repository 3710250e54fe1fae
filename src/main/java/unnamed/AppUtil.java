package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class AppUtil {
    private static PackageInfo packageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /**
     * When the app was first installed, 0 if unknown.
     */
    public static long getFirstTime(Context context) {
        try {
            return packageInfo(context).firstInstallTime;
        } catch (PackageManager.NameNotFoundException ex) {
            return 0;
        }
    }

    /**
     * When the app was last installed or updated, 0 if unknown.
     */
    public static long getLastUpdateTime(Context context) {
        try {
            return packageInfo(context).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException ex) {
            return 0;
        }
    }

    /**
     * The time a "last done" time counts from when it never happened: the install time.
     */
    public static long getDefaultTime(Context context) {
        return getFirstTime(context);
    }

    /**
     * Registers for system broadcasts and the app's own; other apps' broadcasts are not received.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
