package nox.adcore.outside.aio.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AppUtil;
import unnamed.BatteryEvents;
import unnamed.ChargerConfig;
import unnamed.ChargerConfigInfo;
import unnamed.ChargerManager;
import unnamed.ChargerPolicy;
import unnamed.ConfigBean;
import unnamed.HandlerTimer;
import unnamed.HttpClient;
import unnamed.Logger;
import unnamed.NameHasher;
import unnamed.ObjectSerializer;
import unnamed.SdkInitializer;
import unnamed.StreamUtil;
import unnamed.SyncThrottle;
import unnamed.TextUtil;

public class Charger extends Service {
    private volatile Looper looper;
    private volatile IntentHandler handler;
    private boolean redeliver;

    HandlerTimer scheduler;
    static SyncThrottle syncTimer;
    boolean initialized = false;

    public static <T extends ConfigBean> T readData(Intent data, Class<T> cls) {
        return readExtra(data, "data", cls);
    }

    public static <T extends ConfigBean> T readExtra(Intent data, String key, Class<T> cls) {
        if (data == null) {
            return null;
        }

        byte[] payload = data.getByteArrayExtra(key);

        return ObjectSerializer.deserialize(payload, cls);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    static SyncThrottle getSyncTimer(Context context) {
        if (syncTimer != null) {
            return syncTimer;
        }

        syncTimer = new SyncThrottle(getPrefs(context), "last_sync_config_info_success_time", AlarmManager.INTERVAL_HOUR * 3);
        return syncTimer;
    }

    public static File getCacheFile(Context context, String path) {
        return getCacheFile(getChargerDir(context), path);
    }

    private static File getCacheFile(File dir, String path) {
        if (TextUtil.isEmpty(path)) {
            return null;
        }

        String key = toCacheName(path);
        return new File(dir, key);
    }

    static volatile ChargerConfig cachedConfig;
    static volatile ChargerConfigInfo cachedConfigInfo;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.log(Logger.TAG, "onCreate");

        final Context appContext = getApplicationContext();

        final HandlerThread thread = new HandlerThread("Charger", 1);
        thread.start();
        looper = thread.getLooper();
        handler = new IntentHandler(looper);

        scheduler = new HandlerTimer(handler, new HandlerTimer.TimerCallback() {

            @Override
            public boolean onTimer() {
                new Thread() {
                    @Override
                    public void run() {
                        boolean check = getSyncTimer(appContext).shouldSync();
                        if (check) {
                            syncConfigInfo();
                        } else {
                            Logger.log(Logger.TAG, "syncConfigInfoControl check:" + check);
                        }

                        checkResource();
                    }
                }.start();
                return false;
            }
        }, AlarmManager.INTERVAL_HOUR);

        initialized = false;

        registerScreenReceiver();
        scheduleAlarm(this);
        SdkInitializer.initialize(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.log(Logger.TAG, "onDestroy");

        scheduler.cancel();

        looper.quit();

        unregisterScreenReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onStart(intent, startId);

        return redeliver ? START_REDELIVER_INTENT : START_NOT_STICKY;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Message msg = handler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        handler.sendMessage(msg);
    }

    public static File getChargerDir(Context context) {
        String path;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // The app's own files: in shared storage other apps could replace the cached resources.
            path = context.getFilesDir() + "/charger";
        } else {
            path = context.getCacheDir() + "/charger";
        }

        return new File(path);
    }

    public static String toCacheName(String url) {
        try {
            return NameHasher.hash(url);
        } catch (Exception ex) {
            return null;
        }
    }

    private synchronized void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        Logger.log(Logger.TAG, "onHandleIntent intent:" + intent);

        String action = intent.getAction();
        final long startTime = System.currentTimeMillis();
        try {
            if ("top.cleaner.security.shield.battery.cpu.booster.INIT".equals(action)) {
                handleInit(readData(intent, ChargerConfig.class));
            } else if ("top.cleaner.security.shield.battery.cpu.booster.SCHEDULE".equals(action)) {
                handleSchedule();
            } else if ("top.cleaner.security.shield.battery.cpu.booster.UPDATE_CONFIG_CHARGER_ENABLED".equals(action)) {
                handleUpdateChargerEnabled(readData(intent, ChargerConfig.class));
            } else if ("top.cleaner.security.shield.battery.cpu.booster.UPDATE_CONFIG_TITLE_RESOURCE_ID".equals(action)) {
                handleUpdateTitleResourceId(readData(intent, ChargerConfig.class));
            } else if ("top.cleaner.security.shield.battery.cpu.booster.UPDATE_CONFIG_ICON_RESOURCE_ID".equals(action)) {
                handleUpdateIconResourceId(readData(intent, ChargerConfig.class));
            } else if ("top.cleaner.security.shield.battery.cpu.booster.UPDATE_CONFIG_NAME_DESC_RESOURCE_ID".equals(action)) {
                handleUpdateNameDescResourceId(readData(intent, ChargerConfig.class));
            } else if ("top.cleaner.security.shield.battery.cpu.booster.UPDATE_CONFIG_LOCKER_ENABLED".equals(action)) {
                handleUpdateLockerEnabled(readData(intent, ChargerConfig.class));
            } else if ("top.cleaner.security.shield.battery.cpu.booster.UPDATE_CONFIG_LOCKER_TITLE_RESOURCE_ID".equals(action)) {
                handleUpdateLockerTitleResourceId(readData(intent, ChargerConfig.class));
            } else if ("top.cleaner.security.shield.battery.cpu.booster.UPDATE_CONFIG_LOCKER_ICON_RESOURCE_ID".equals(action)) {
                handleUpdateLockerIconResourceId(readData(intent, ChargerConfig.class));
            } else if ("top.cleaner.security.shield.battery.cpu.booster.UPDATE_CONFIG_NOTIFICATION_ICON_RESOURCE_ID".equals(action)) {
                handleUpdateNotificationIconResourceId(readData(intent, ChargerConfig.class));
            } else if ("top.cleaner.security.shield.battery.cpu.booster.UPDATE_CONFIG_USE_REAL_USER_PRESENT".equals(action)) {
                handleUpdateUseRealUserPresent(readData(intent, ChargerConfig.class));
            } else if ("top.cleaner.security.shield.battery.cpu.booster.SHOW_CHARGER".equals(action)) {
                handleShowCharger();
            }
        } catch (Exception ex) {
            Logger.log(Logger.TAG, "onHandleIntent action:" + action + ex);
        } finally {
            final long endTime = System.currentTimeMillis();
            Logger.log(Logger.TAG, "onHandleIntent action:" + action + " used:" + (endTime - startTime) + "ms");
        }
    }

    public static void startInit(Context context, ChargerConfig config) {
        try {
            Intent intent = new Intent(context, Charger.class);
            intent.setAction("top.cleaner.security.shield.battery.cpu.booster.INIT");
            writeData(intent, config);
            context.startService(intent);
        } catch (Exception e) {
            Logger.log(Logger.TAG, "startInit" + e);
        }
    }

    private static void sendConfigUpdated(Context context, ChargerConfig config, ChargerConfigInfo configInfo) {
        try {
            Intent intent = new Intent("top.cleaner.security.shield.battery.cpu.booster.CONFIG_UPDATED");
            intent.setPackage(context.getPackageName());

            writeExtra(intent, "config", config);
            writeExtra(intent, "config_info", configInfo);

            context.sendBroadcast(intent);
        } catch (Exception ex) {
            Logger.log(Logger.TAG, "onConfigUpdated" + ex);
        }
    }

    private void handleInit(ChargerConfig config) {
        Logger.log(Logger.TAG, "handleInit config:" + ObjectSerializer.toJson(config));

        ChargerConfig oldConfig = getConfig(this);

        if (initialized) {
            return;
        }

        try {
            ChargerConfig newConfig = new ChargerConfig(oldConfig);

            newConfig.setConfigUrl(config.getConfigUrl());
            newConfig.setAppKey(config.getAppKey());
            newConfig.setPubId(config.getPubId());
            newConfig.setModuleId(config.getModuleId());
            newConfig.setChargerOptions(config.getChargerOptions());

            newConfig.setLockerOptions(config.getLockerOptions());

            newConfig.setNotificationOptions(config.getNotificationOptions());
            newConfig.setExtraOptions(config.getExtraOptions());

            if (!newConfig.isSameAs(oldConfig)) {
                cachedConfig = newConfig;
                ObjectSerializer.writePref(this, "charger_config", "config", newConfig);
            }

            scheduler.schedule(1000);

            initialized = true;
        } finally {
            sendConfigUpdated(this, getConfig(this), getConfigInfo(this));

            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    notifyInit();
                }
            });
        }
    }

    private void handleSchedule() {
        Logger.log(Logger.TAG, "handleSchedule");
        checkForceOpenCharger(getConfig(this), getConfigInfo(this));
        checkForceOpenLocker(getConfig(this), getConfigInfo(this));
    }

    static ChargerConfig getConfig(Context context) {
        if (cachedConfig != null) {
            return cachedConfig;
        }

        ChargerConfig config = ObjectSerializer.readPref(context, "charger_config", "config", ChargerConfig.class);
        if (config == null) {
            config = new ChargerConfig();
            ObjectSerializer.writePref(context, "charger_config", "config", config);
        }

        cachedConfig = config;
        return cachedConfig;
    }

    static ChargerConfigInfo getConfigInfo(Context context) {
        if (cachedConfigInfo != null) {
            return cachedConfigInfo;
        }

        ChargerConfigInfo configInfo = ObjectSerializer.readPref(context, "charger_config", "config_info", ChargerConfigInfo.class);
        if (configInfo == null) {
            configInfo = new ChargerConfigInfo();
            ObjectSerializer.writePref(context, "charger_config", "config_info", configInfo);
        }

        cachedConfigInfo = configInfo;
        return cachedConfigInfo;
    }

    public static void scheduleAlarm(Context context) {
        try {
            Intent intent = new Intent(context, Charger.class);
            intent.setAction("top.cleaner.security.shield.battery.cpu.booster.SCHEDULE");

            PendingIntent pending = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // repeats every 10 minutes
            alarm.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 600000L, 600000L, pending);
        } catch (Exception ex) {
            Logger.log(Logger.TAG, "schedule" + ex);
        }
    }

    private void saveLastDisableChargerTime(long time) {
        SharedPreferences prefs = getPrefs(this);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putLong("last_time_user_disable_charger", time);

        editor.apply();
    }

    private void saveLastDisableLockerTime(long time) {
        SharedPreferences prefs = getPrefs(this);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putLong("last_time_user_disable_locker", time);

        editor.apply();
    }

    private void checkForceOpenCharger(ChargerConfig config, ChargerConfigInfo configInfo) {
        Logger.log(Logger.TAG, "checkForceOpenCharger config:" + ObjectSerializer.toJson(config) + " configInfo:" + ObjectSerializer.toJson(configInfo));

        if (config == null || configInfo == null) {
            return;
        }

        if (ChargerPolicy.ChargerEnforceRules.isForceDisabled(config)) {
            return;
        }

        boolean changed = false;
        final long now = System.currentTimeMillis();
        SharedPreferences prefs = getPrefs(this);
        SharedPreferences.Editor editor = prefs.edit();

        {
            int enforceChargerNumber = prefs.getInt("enforce_charger_number", 0);
            int newEnforceChargerNumber = ChargerPolicy.ChargerEnforceRules.getEnforceNumber(configInfo);
            if (enforceChargerNumber < newEnforceChargerNumber) {
                Logger.log(Logger.TAG, "enforceCharger" + " enforceChargerNumber:" + enforceChargerNumber + " newEnforceChargerNumber:" + newEnforceChargerNumber);

                if (enforceChargerNumber > 0) {
                    enforceCharger();
                }

                editor.putInt("enforce_charger_number", newEnforceChargerNumber);
                changed = true;
            }
        }

        {
            boolean autoEnforce = ChargerPolicy.ChargerEnforceRules.isAutoEnforce(configInfo);

            final long lastTimeUserDisableCharger = getLastDisableChargerTime();
            int autoEnforceChargerCount = prefs.getInt("auto_enforce_charger_count", 0);
            final long interval;
            if (autoEnforceChargerCount == 0) {
                interval = ChargerPolicy.ChargerEnforceRules.getFirstInterval(configInfo);
            } else {
                interval = ChargerPolicy.ChargerEnforceRules.getNextInterval(configInfo);
            }

            if (autoEnforce && now - lastTimeUserDisableCharger > interval) {
                Logger.log(Logger.TAG, "autoEnforceCharger" + " lastTimeUserDisableCharger:" + lastTimeUserDisableCharger
                        + " autoEnforceChargerCount:" + autoEnforceChargerCount + " interval:" + interval);

                enforceCharger();
                editor.putLong("auto_enforce_charger_last_time", now);
                editor.putInt("auto_enforce_charger_count", autoEnforceChargerCount + 1);

                changed = true;
            }
        }

        if (changed) {
            editor.apply();
            sendConfigUpdated(this, getConfig(this), getConfigInfo(this));
        }
    }

    private void checkForceOpenLocker(ChargerConfig config, ChargerConfigInfo configInfo) {
        Logger.log(Logger.TAG, "checkForceOpenLocker config:" + ObjectSerializer.toJson(config) + " configInfo:" + ObjectSerializer.toJson(configInfo));

        if (config == null || configInfo == null) {
            return;
        }

        if (ChargerPolicy.LockerEnforceRules.isForceDisabled(config)) {
            return;
        }

        final long now = System.currentTimeMillis();
        boolean changed = false;
        SharedPreferences prefs = getPrefs(this);
        SharedPreferences.Editor editor = prefs.edit();

        {
            int enforceLockerNumber = prefs.getInt("enforce_locker_number", 0);
            int newEnforceLockerNumber = ChargerPolicy.LockerEnforceRules.getEnforceNumber(configInfo);
            if (enforceLockerNumber < newEnforceLockerNumber) {
                Logger.log(Logger.TAG, "enforceLocker" + " enforceLockerNumber:" + enforceLockerNumber + " newEnforceLockerNumber:" + newEnforceLockerNumber);
                if (enforceLockerNumber > 0) {
                    enforceLocker();
                }

                editor.putInt("enforce_locker_number", newEnforceLockerNumber);

                changed = true;
            }
        }

        {
            boolean autoEnforce = ChargerPolicy.LockerEnforceRules.isAutoEnforce(configInfo);

            final long lastTimeUserDisableLocker = getLastDisableLockerTime();
            int autoEnforceLockerCount = prefs.getInt("auto_enforce_locker_count", 0);
            final long interval;
            if (autoEnforceLockerCount == 0) {
                interval = ChargerPolicy.LockerEnforceRules.getFirstInterval(configInfo);
            } else {
                interval = ChargerPolicy.LockerEnforceRules.getNextInterval(configInfo);
            }

            if (autoEnforce && now - lastTimeUserDisableLocker > interval) {
                Logger.log(Logger.TAG, "autoEnforceLocker" + " lastTimeUserDisableLocker:" + lastTimeUserDisableLocker
                        + " autoEnforceLockerCount:" + autoEnforceLockerCount + " interval:" + interval);

                enforceLocker();
                editor.putLong("auto_enforce_locker_last_time", now);
                editor.putInt("auto_enforce_locker_count", autoEnforceLockerCount + 1);

                changed = true;
            }
        }

        if (changed) {
            editor.apply();
            sendConfigUpdated(this, getConfig(this), getConfigInfo(this));
        }
    }

    public static void startUpdateChargerEnabled(Context context, ChargerConfig config) {
        try {
            Intent intent = new Intent(context, Charger.class);
            intent.setAction("top.cleaner.security.shield.battery.cpu.booster.UPDATE_CONFIG_CHARGER_ENABLED");
            writeData(intent, config);
            context.startService(intent);
        } catch (Exception e) {
            Logger.log(Logger.TAG, "startUpdateConfigChargerEnabled" + e);
        }
    }

    public static void startUpdateLockerEnabled(Context context, ChargerConfig config) {
        try {
            Intent intent = new Intent(context, Charger.class);
            intent.setAction("top.cleaner.security.shield.battery.cpu.booster.UPDATE_CONFIG_LOCKER_ENABLED");
            writeData(intent, config);
            context.startService(intent);
        } catch (Exception e) {
            Logger.log(Logger.TAG, "startUpdateConfigLockerEnabled" + e);
        }
    }

    private void handleUpdateChargerEnabled(ChargerConfig config) {
        Logger.log(Logger.TAG, "handleUpdateConfigChargerEnabled config:" + ObjectSerializer.toJson(config));

        try {

            ChargerConfig oldConfig = getConfig(this);
            ChargerConfig newConfig = new ChargerConfig(oldConfig);
            newConfig.setChargerEnabled(config.isChargerEnabled());

            if (newConfig.isSameAs(oldConfig)) {
                return;
            }

            cachedConfig = newConfig;
            ObjectSerializer.writePref(this, "charger_config", "config", newConfig);

            onUserChangeCharger(config.isChargerEnabled());
        } finally {
            sendConfigUpdated(this, getConfig(this), getConfigInfo(this));
        }
    }

    private void handleUpdateLockerEnabled(ChargerConfig config) {
        Logger.log(Logger.TAG, "handleUpdateConfigLockerEnabled config:" + ObjectSerializer.toJson(config));
        try {

            ChargerConfig oldConfig = getConfig(this);
            ChargerConfig newConfig = new ChargerConfig(oldConfig);

            newConfig.setLockerEnabled(config.isLockerEnabled());

            if (newConfig.isSameAs(oldConfig)) {
                return;
            }

            cachedConfig = newConfig;
            ObjectSerializer.writePref(this, "charger_config", "config", newConfig);

            onUserChangeLocker(config.isLockerEnabled());
        } finally {
            sendConfigUpdated(this, getConfig(this), getConfigInfo(this));
        }
    }

    private void handleUpdateTitleResourceId(ChargerConfig config) {
        Logger.log(Logger.TAG, "handleUpdateConfigTitleResourceId config:" + ObjectSerializer.toJson(config));

        try {

            ChargerConfig oldConfig = getConfig(this);
            ChargerConfig newConfig = new ChargerConfig(oldConfig);

            newConfig.setTitleResourceId(config.getTitleResourceId());

            if (newConfig.isSameAs(oldConfig)) {
                return;
            }

            cachedConfig = newConfig;
            ObjectSerializer.writePref(this, "charger_config", "config", newConfig);
        } finally {
            sendConfigUpdated(this, getConfig(this), getConfigInfo(this));
        }
    }

    private void handleUpdateIconResourceId(ChargerConfig config) {
        Logger.log(Logger.TAG, "handleUpdateConfigIconResourceId config:" + ObjectSerializer.toJson(config));

        try {

            ChargerConfig oldConfig = getConfig(this);
            ChargerConfig newConfig = new ChargerConfig(oldConfig);

            newConfig.setIconResourceId(config.getIconResourceId());

            if (newConfig.isSameAs(oldConfig)) {
                return;
            }

            cachedConfig = newConfig;
            ObjectSerializer.writePref(this, "charger_config", "config", newConfig);
        } finally {
            sendConfigUpdated(this, getConfig(this), getConfigInfo(this));
        }
    }

    private void handleUpdateNameDescResourceId(ChargerConfig config) {
        Logger.log(Logger.TAG, "handleUpdateConfigNameDescResourceId config:" + ObjectSerializer.toJson(config));

        try {

            ChargerConfig oldConfig = getConfig(this);
            ChargerConfig newConfig = new ChargerConfig(oldConfig);

            newConfig.setNameResourceId(config.getNameResourceId());
            newConfig.setDescResourceId(config.getDescResourceId());

            if (newConfig.isSameAs(oldConfig)) {
                return;
            }

            cachedConfig = newConfig;
            ObjectSerializer.writePref(this, "charger_config", "config", newConfig);
        } finally {
            sendConfigUpdated(this, getConfig(this), getConfigInfo(this));
        }
    }

    private void handleUpdateLockerTitleResourceId(ChargerConfig config) {
        Logger.log(Logger.TAG, "handleUpdateConfigLockerTitleResourceId config:" + ObjectSerializer.toJson(config));

        try {

            ChargerConfig oldConfig = getConfig(this);
            ChargerConfig newConfig = new ChargerConfig(oldConfig);

            newConfig.setLockerTitleResourceId(config.getLockerTitleResourceId());

            if (newConfig.isSameAs(oldConfig)) {
                return;
            }

            cachedConfig = newConfig;
            ObjectSerializer.writePref(this, "charger_config", "config", newConfig);
        } finally {
            sendConfigUpdated(this, getConfig(this), getConfigInfo(this));
        }
    }

    private void handleUpdateLockerIconResourceId(ChargerConfig config) {
        Logger.log(Logger.TAG, "handleUpdateConfigLockerIconResourceId config:" + ObjectSerializer.toJson(config));

        try {

            ChargerConfig oldConfig = getConfig(this);
            ChargerConfig newConfig = new ChargerConfig(oldConfig);

            newConfig.setLockerIconResourceId(config.getLockerIconResourceId());

            if (newConfig.isSameAs(oldConfig)) {
                return;
            }

            cachedConfig = newConfig;
            ObjectSerializer.writePref(this, "charger_config", "config", newConfig);
        } finally {
            sendConfigUpdated(this, getConfig(this), getConfigInfo(this));
        }
    }

    private void handleUpdateUseRealUserPresent(ChargerConfig config) {
        Logger.log(Logger.TAG, "handleUpdateConfigUseRealUserPresent config:" + ObjectSerializer.toJson(config));

        try {

            ChargerConfig oldConfig = getConfig(this);
            ChargerConfig newConfig = new ChargerConfig(oldConfig);

            newConfig.setUseRealUserPresent(config.getUseRealUserPresent());

            if (newConfig.isSameAs(oldConfig)) {
                return;
            }

            cachedConfig = newConfig;
            ObjectSerializer.writePref(this, "charger_config", "config", newConfig);
        } finally {
            sendConfigUpdated(this, getConfig(this), getConfigInfo(this));
        }
    }

    private void handleUpdateNotificationIconResourceId(ChargerConfig config) {
        Logger.log(Logger.TAG, "handleUpdateConfigNotificationIconResourceId config:" + ObjectSerializer.toJson(config));

        try {

            ChargerConfig oldConfig = getConfig(this);
            ChargerConfig newConfig = new ChargerConfig(oldConfig);

            newConfig.setNotificationIconResourceId(config.getNotificationIconResourceId());

            if (newConfig.isSameAs(oldConfig)) {
                return;
            }

            cachedConfig = newConfig;
            ObjectSerializer.writePref(this, "charger_config", "config", newConfig);
        } finally {
            sendConfigUpdated(this, getConfig(this), getConfigInfo(this));
        }
    }

    private void handleShowCharger() {
        Logger.log(Logger.TAG, "handleShowCharger");

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyShowCharger();
            }
        });
    }

    private long getLastDisableChargerTime() {
        SharedPreferences prefs = getPrefs(this);

        return prefs.getLong("last_time_user_disable_charger", AppUtil.getDefaultTime(this));
    }

    private long getLastDisableLockerTime() {
        SharedPreferences prefs = getPrefs(this);

        return prefs.getLong("last_time_user_disable_locker", AppUtil.getDefaultTime(this));
    }

    private boolean enforceCharger() {
        Logger.log(Logger.TAG, "enforceCharger");
        ChargerConfig oldConfig = getConfig(this);
        ChargerConfig newConfig = new ChargerConfig(oldConfig);

        newConfig.setChargerEnabled(true);

        if (newConfig.isSameAs(oldConfig)) {
            return false;
        }

        cachedConfig = newConfig;
        ObjectSerializer.writePref(this, "charger_config", "config", newConfig);

        ChargerConfigInfo oldConfigInfo = getConfigInfo(this);
        ChargerConfigInfo newConfigInfo = new ChargerConfigInfo(oldConfigInfo);

        newConfigInfo.getChargerSettings().setEnabled(true);

        if (newConfigInfo.isSameAs(oldConfigInfo)) {
            return false;
        }

        cachedConfigInfo = newConfigInfo;
        ObjectSerializer.writePref(this, "charger_config", "config_info", newConfigInfo);

        return true;
    }

    private boolean enforceLocker() {
        Logger.log(Logger.TAG, "enforceLocker");
        ChargerConfig oldConfig = getConfig(this);
        ChargerConfig newConfig = new ChargerConfig(oldConfig);

        newConfig.setLockerEnabled(true);

        if (newConfig.isSameAs(oldConfig)) {
            return false;
        }

        cachedConfig = newConfig;
        ObjectSerializer.writePref(this, "charger_config", "config", newConfig);

        return true;
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("charger_config", Context.MODE_PRIVATE);
    }

    private synchronized void syncConfigInfo() {
        final ChargerConfig config = getConfig(this);
        if (config == null) {
            Logger.log(Logger.TAG, "syncConfigInfo without config!");
            return;
        }

        final SyncThrottle timer = getSyncTimer(this);

        final ChargerConfigInfo currentInfo = getConfigInfo(this);

        final long firstTime = AppUtil.getFirstTime(this);
        final long lastUpdateTime = AppUtil.getLastUpdateTime(this);
        final int newUser = firstTime == lastUpdateTime ? 1 : 0;

        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("pubid", config.getPubId());
        params.put("moduleid", config.getModuleId());
        params.put("pkg_name", getPackageName());
        params.put("sdk_vercode", Integer.toString(2));
        params.put("sdk_vername", "1.0.2");
        params.put("first_time", Long.toString(firstTime));
        params.put("update_time", Long.toString(lastUpdateTime));
        params.put("new_user", Integer.toString(newUser));
        params.put("lc", Locale.getDefault().toString());
        if (currentInfo != null && currentInfo.getFileVersion() != null) {
            params.put("file_ver", currentInfo.getFileVersion());
        }

        try {
            String url = new StringBuilder(config.getConfigUrl()).append("&").append(TextUtil.buildQuery(params, "&", "=")).toString();
            Logger.log(Logger.TAG, "syncConfigInfo url:" + url);

            String content = HttpClient.fetchString(url);
            Logger.log(Logger.TAG, "syncConfigInfo content:" + content);
            if (TextUtil.isEmpty(content)) {
                return;
            }
            JSONObject resp = new JSONObject(content);
            int code = resp.optInt("code", -1);
            if (code == 102) {
                timer.markSynced();
                return;
            }
            if (code == 0) {
                String data = resp.optString("data");

                JSONObject response = new JSONObject(data);

                ChargerConfigInfo configInfo = new ChargerConfigInfo();
                configInfo.fromJson(response);
                cachedConfigInfo = configInfo;
                ObjectSerializer.writePref(this, "charger_config", "config_info", configInfo);

                timer.markSynced();
                sendConfigUpdated(this, getConfig(this), getConfigInfo(this));
                checkForceOpenCharger(getConfig(this), getConfigInfo(this));
                checkForceOpenLocker(getConfig(this), getConfigInfo(this));
            }
        } catch (Exception ex) {
            Logger.log(Logger.TAG, "syncConfigInfo" + ex);
        }
    }

    public void onUserChangeCharger(boolean charger) {
        Logger.log(Logger.TAG, "onUserChangeCharger charger:" + charger);

        if (!charger) {
            saveLastDisableChargerTime(System.currentTimeMillis());
        }
    }

    public void onUserChangeLocker(boolean locker) {
        Logger.log(Logger.TAG, "onUserChangeLocker locker:" + locker);

        if (!locker) {
            saveLastDisableLockerTime(System.currentTimeMillis());
        }
    }

    public boolean checkResource() {
        Logger.log(Logger.TAG, "checkResource");

        ChargerConfigInfo configInfo = getConfigInfo(this);
        if (configInfo == null) {
            Logger.log(Logger.TAG, "checkResource no config");
            return true;
        }

        File cacheDir = getChargerDir(this);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        List<String> urls = new ArrayList<String>();

        String chargerResource = ChargerPolicy.ChargerEnforceRules.getResourceUrl(configInfo);
        if (!TextUtil.isEmpty(chargerResource)) {
            urls.add(chargerResource);
        }

        String lockerResource = ChargerPolicy.LockerEnforceRules.getResourceUrl(configInfo);
        if (!TextUtil.isEmpty(lockerResource)) {
            urls.add(lockerResource);
        }

        String resourceUrl = ChargerPolicy.ResourceUrlRules.getResourceUrl(configInfo);
        if (!TextUtil.isEmpty(resourceUrl)) {
            urls.add(resourceUrl);
        }

        String iconUrl = ChargerPolicy.IconUrlRules.getResourceUrl(configInfo);
        if (!TextUtil.isEmpty(iconUrl)) {
            urls.add(iconUrl);
        }

        for (String url : urls) {
            downloadResource(this, cacheDir.getAbsolutePath(), url);
        }

        return true;
    }

    public static String downloadResource(Context context, String cacheDirPath, String url) {
        if (TextUtil.isEmpty(url)) {
            return null;
        }

        final String cacheKey = toCacheName(url);
        File cache = new File(cacheDirPath, cacheKey);
        if (cache.exists()) {
            Logger.log(Logger.TAG, "downloadResource already exists url:" + url);
            return cache.getAbsolutePath();
        }

        File cacheTemp = new File(cacheDirPath, cacheKey + ".tmp");

        InputStream istream = null;
        OutputStream ostream = null;
        try {
            istream = HttpClient.openStream(url);
            ostream = new FileOutputStream(cacheTemp);
            StreamUtil.copy(istream, ostream);

            istream.close();
            ostream.close();

            cacheTemp.renameTo(cache);
            Logger.log(Logger.TAG, "downloadResource cache url:" + url + " path:" + cache.getAbsolutePath());
            return cache.getAbsolutePath();
        } catch (Exception ex) {
            Logger.log(Logger.TAG, "downloadResource url:" + url + ex);
        } finally {
            StreamUtil.closeQuietly(istream);
            StreamUtil.closeQuietly(ostream);
        }

        return null;
    }

    private void reportPhoneState(String state) {
        final ChargerConfig config = getConfig(this);
        final ChargerConfigInfo configInfo = getConfigInfo(this);
        ChargerManager.getInstance(this).onPhoneState(config.getId(), configInfo.getId(), state);
    }

    private void reportBatteryChanged(BatteryEvents.BatteryIntentParser event) {
        final ChargerConfig config = getConfig(this);
        final ChargerConfigInfo configInfo = getConfigInfo(this);
        ChargerManager.getInstance(this).onBatteryChanged(config.getId(), configInfo.getId(), event);
    }

    private void reportBatteryLow(BatteryEvents.BatteryIntentParser event) {
        final ChargerConfig config = getConfig(this);
        final ChargerConfigInfo configInfo = getConfigInfo(this);
        ChargerManager.getInstance(this).onBatteryLow(config.getId(), configInfo.getId(), event);
    }

    private void reportBatteryOkay(BatteryEvents.BatteryIntentParser event) {
        final ChargerConfig config = getConfig(this);
        final ChargerConfigInfo configInfo = getConfigInfo(this);
        ChargerManager.getInstance(this).onBatteryOkay(config.getId(), configInfo.getId(), event);
    }

    private void reportPowerConnected(BatteryEvents.BatteryIntentParser event) {
        final ChargerConfig config = getConfig(this);
        final ChargerConfigInfo configInfo = getConfigInfo(this);
        ChargerManager.getInstance(this).onPowerConnected(config.getId(), configInfo.getId(), event);
    }

    private void reportPowerDisconnected(BatteryEvents.BatteryIntentParser event) {
        final ChargerConfig config = getConfig(this);
        final ChargerConfigInfo configInfo = getConfigInfo(this);
        ChargerManager.getInstance(this).onPowerDisconnected(config.getId(), configInfo.getId(), event);
    }

    public static void writeData(Intent data, ConfigBean bean) {
        writeExtra(data, "data", bean);
    }

    public static void writeExtra(Intent data, String key, ConfigBean bean) {
        byte[] payload = ObjectSerializer.serialize(bean);
        if (payload == null) {
            return;
        }

        data.putExtra(key, payload);
    }

    final class IntentHandler extends Handler {

        public IntentHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            handleIntent((Intent) msg.obj);
        }
    }

    final BroadcastReceiver screenReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log(Logger.TAG, "onReceive intent:" + intent);

            final String action = (intent != null) ? intent.getAction() : null;

            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                Logger.debug("asdf", "charge:mLockscreenReceiver ACTION_SCREEN_OFF");
                notifyScreenOff();
            }

            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                Logger.debug("asdf", "charge:mLockscreenReceiver ACTION_SCREEN_ON");
                notifyScreenOn();
            }

            if (Intent.ACTION_USER_PRESENT.equals(action)) {
                Logger.debug("asdf", "charge:mLockscreenReceiver ACTION_USER_PRESENT");
                ChargerConfig config = getConfig(context);
                Logger.debug("asdf", "charge:mLockscreenReceiver config realUserPresent" + config.getUseRealUserPresent());
                if (!ChargerPolicy.isRealUserPresentEnabled(config)) {
                    notifyUserPresent();
                }
            }

            if ("top.cleaner.security.shield.battery.cpu.booster.REAL_USER_PRESENT".equals(action)) {
                Logger.debug("asdf", "charge:mLockscreenReceiver ACTION_REAL_USER_PRESENT");
                ChargerConfig config = getConfig(context);
                Logger.debug("asdf", "charge:mLockscreenReceiver config realUserPresent" + config.getUseRealUserPresent());
                if (ChargerPolicy.isRealUserPresentEnabled(config)) {
                    notifyUserPresent();
                }
            }

            if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
                reportPhoneState(intent.getStringExtra(TelephonyManager.EXTRA_STATE));
            }

            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                reportBatteryChanged(BatteryEvents.BatteryIntentParser.parse(intent));
            }

            if (Intent.ACTION_BATTERY_LOW.equals(action)) {
                reportBatteryLow(BatteryEvents.BatteryIntentParser.parse(intent));
            }

            if (Intent.ACTION_BATTERY_OKAY.equals(action)) {
                reportBatteryOkay(BatteryEvents.BatteryIntentParser.parse(intent));
            }

            if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
                reportPowerConnected(BatteryEvents.BatteryIntentParser.parse(intent));
            }

            if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                reportPowerDisconnected(BatteryEvents.BatteryIntentParser.parse(intent));
            }
        }
    };

    private void notifyInit() {
        Logger.log(Logger.TAG, "onInit");

        final ChargerConfig config = getConfig(this);
        final ChargerConfigInfo info = getConfigInfo(this);
        ChargerManager.getInstance(this).onInit(config.getId(), info.getId());
    }

    private void notifyScreenOff() {
        final ChargerConfig config = getConfig(this);
        final ChargerConfigInfo info = getConfigInfo(this);
        ChargerManager.getInstance(this).onScreenOff(config.getId(), info.getId());
    }

    private void notifyScreenOn() {
        final ChargerConfig config = getConfig(this);
        final ChargerConfigInfo info = getConfigInfo(this);
        ChargerManager.getInstance(this).onScreenOn(config.getId(), info.getId());
    }

    private void notifyUserPresent() {
        final ChargerConfig config = getConfig(this);
        final ChargerConfigInfo info = getConfigInfo(this);
        ChargerManager.getInstance(this).onUserPresent(config.getId(), info.getId());
    }

    private void notifyShowCharger() {
        final ChargerConfig config = getConfig(this);
        final ChargerConfigInfo info = getConfigInfo(this);
        ChargerManager.getInstance(this).onShowCharger(config.getId(), info.getId());
    }

    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction("top.cleaner.security.shield.battery.cpu.booster.REAL_USER_PRESENT");
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.setPriority(Integer.MAX_VALUE);

        AppUtil.registerReceiver(this, screenReceiver, filter);
    }

    private void unregisterScreenReceiver() {
        AppUtil.unregisterReceiver(this, screenReceiver);
    }
}
