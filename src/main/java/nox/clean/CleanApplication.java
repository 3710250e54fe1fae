package nox.clean;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import nox.adcore.outside.aio.service.Charger;
import nox.clean.keepprocesslivedemo.keepLiveWork;
import unnamed.ChargerConfig;
import unnamed.ContextHolder;

/**
 * The app's Application: it sets the context holder that the screens read and enqueues the
 * keep-alive work. It provides WorkManager's configuration, so WorkManager starts on demand.
 */
public class CleanApplication extends Application implements Configuration.Provider {
    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.setContext(this);
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("keepLiveWork", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(keepLiveWork.class, 15, TimeUnit.MINUTES).build());
        ChargerConfig chargerConfig = new ChargerConfig();
        chargerConfig.setConfigUrl(getString(R.string.charger_config_url));
        Charger.startInit(this, chargerConfig);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
