/*
 * Starts StepService for any broadcast it is registered for.
 */
package nox.clean.keepprocesslivedemo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public class BootUpReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            Intent i = new Intent(context, StepService.class);
            // From API 26 a background start must be a foreground start, and the service then has
            // to call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(i);
            }else
            {
                context.startService(i);
            }
            Log.i("keeplive","onReceive: 收到开屏唤醒开机广播了");
        }
}
