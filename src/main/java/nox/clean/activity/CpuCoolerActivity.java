package nox.clean.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import nox.clean.R;
import nox.clean.activity.core.BaseActivity;

import unnamed.CoolerListener;
import unnamed.CoolingItem;

/**
 * CPU cooler scan: gathers the running apps and the temperature and hands them to the result.
 */
public class CpuCoolerActivity extends BaseActivity {

    /**
     * The packages of the running processes other than this app's own, one item per package.
     */
    static List<CoolingItem> getRunningApps(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<CoolingItem> items = new ArrayList<>();
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return items;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            for (String pkg : process.pkgList) {
                if (!pkg.equals(context.getPackageName())) {
                    items.add(new CoolingItem(pkg));
                }
            }
        }
        return items;
    }

    /**
     * Stops the background processes of the given apps.
     */
    static void stopApps(Context context, List<CoolingItem> items) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (CoolingItem item : items) {
            manager.killBackgroundProcesses(item.key);
        }
    }

    /**
     * The battery's temperature in °C, the one reading the platform gives an app; 0 when unknown.
     */
    static int getTemperature(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu_cooler);
        initToolbar(R.string.cpu_cooler);
        final List<CoolingItem> items = getRunningApps(this);
        CpuCoolerCompleteActivity.start(this, items, new CoolerListener() {
            @Override
            public void onCoolClick(Activity activity) {
                stopApps(activity, items);
            }
        }, getTemperature(this));
    }
}
