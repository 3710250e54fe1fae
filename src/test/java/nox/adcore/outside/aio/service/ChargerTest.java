/*
 * Robolectric tests of the Charger service as seen from outside it. Each test creates the service,
 * hands it intents or fires its timer, and waits on its looper and any new sync thread. It then
 * checks what was stored in the "charger_config" preferences, what was broadcast, what queries
 * reached a local ConfigServer, and what was logged under the "Charger" and "ChargerManager" tags.
 * Charger keeps its config, config info and sync timer in static fields, so these are cleared
 * before each test, and any server a test starts is stopped after it.
 */
package nox.adcore.outside.aio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import nox.clean.R;
import nox.clean.core.activity.SettingsActivity;
import stub.ConfigServer;
import unnamed.ChargerConfig;
import unnamed.ChargerConfigInfo;
import unnamed.ChargerPolicy;
import unnamed.ObjectSerializer;

@RunWith(RobolectricTestRunner.class)
public class ChargerTest {
    /**
     * Prefix of each action the service handles; the tests append suffixes such as INIT or
     * UPDATE_CONFIG_CHARGER_ENABLED.
     */
    private static final String ACTION = "top.cleaner.security.shield.battery.cpu.booster.";
    /**
     * One hour in milliseconds, used to back-date stored timestamps.
     */
    private static final long HOUR = AlarmManager.INTERVAL_HOUR;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private ConfigServer server;

    /**
     * These statics would otherwise carry one test's cached config, config info or timer into the
     * next, so each test starts by loading from its own preferences.
     */
    @Before
    public void clearStatics() {
        Charger.cachedConfig = null;
        Charger.cachedConfigInfo = null;
        Charger.syncTimer = null;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The test sends no INIT itself, so started() finds the INIT request the application made at
     * startup. After handling it, exactly one onInit is logged, with info=null because no sync has
     * run yet.
     */
    @Test
    public void appStartsChargerWhichStoresConfigAndBroadcastsIt() throws Exception {
        start(started(ACTION + "INIT"));

        ChargerConfig config = stored();
        assertEquals(app.getString(R.string.charger_config_url), config.getConfigUrl());
        Intent updated = last(shadowOf(app).getBroadcastIntents(), ACTION + "CONFIG_UPDATED");
        assertTrue(config.isSameAs(Charger.readExtra(updated, "config", ChargerConfig.class)));
        assertTrue(updated.hasExtra("config_info"));
        assertEquals(Arrays.asList("onInit config=" + config.getId() + " info=null"), managerCalls());
    }

    @Test
    public void syncStoresServedInfoAndResourcesThenGets102() throws Exception {
        // Port 0 lets the server pick a free port, read back through getPort, and it serves the
        // stub files under stubs/server.
        server = ConfigServer.start(0, Paths.get("stubs/server"));
        // With external storage reported as mounted, the cache files checked below must still land
        // under the app's internal files dir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ChargerConfig config = new ChargerConfig();
        config.setConfigUrl("http://localhost:" + server.getPort() + "/config?app=nox");
        // startInit records an INIT start request carrying this config, and started() picks it up
        // to deliver to a fresh service.
        Charger.startInit(app, config);
        Charger charger = start(started(ACTION + "INIT"));
        tick(charger);

        Map<String, String> query = server.queries.get(0);
        assertEquals("nox.clean", query.get("pkg_name"));
        assertEquals("2", query.get("sdk_vercode"));
        assertEquals(Locale.getDefault().toString(), query.get("lc"));
        // No config info is stored before the first sync, so the first query carries no file_ver.
        assertFalse(query.containsKey("file_ver"));
        assertEquals("1", ObjectSerializer.readPref(app, "charger_config", "config_info", ChargerConfigInfo.class).getFileVersion());
        assertEquals(1, prefs().getInt("enforce_charger_number", 0));
        // Each of the four served resources must be downloaded to the cache file that getCacheFile
        // names for its URL.
        for (String name : new String[] {"charger", "locker", "resource", "icon"}) {
            File file = Charger.getCacheFile(app, "http://localhost:" + server.getPort() + "/files/" + name + ".txt");
            assertEquals("placeholder " + name + " resource\n", new String(Files.readAllBytes(file.toPath())));
            assertTrue(file.getPath(), file.getPath().startsWith(app.getFilesDir().getPath()));
        }

        // A second tick right after a success makes no new request, so the sync interval is longer
        // than the time between the two ticks.
        tick(charger);
        assertEquals(1, server.queries.size());

        long before = System.currentTimeMillis();
        // Back-dating the last success by three hours makes the next tick sync again, so the
        // interval is at most three hours; that request sends the stored file version, 1, as
        // file_ver.
        prefs().edit().putLong("last_sync_config_info_success_time", before - 3 * HOUR).commit();
        tick(charger);
        assertEquals("1", server.queries.get(1).get("file_ver"));
        assertTrue(prefs().getLong("last_sync_config_info_success_time", 0) >= before);
    }

    @Test
    public void failedSyncStoresNothing() throws Exception {
        // The data dir serves an empty body at files/empty.txt and {"code":7} at files/bad.json.
        Path data = tmp.newFolder().toPath();
        Files.createDirectory(data.resolve("files"));
        Files.write(data.resolve("files/empty.txt"), new byte[0]);
        Files.write(data.resolve("files/bad.json"), "{\"code\":7}".getBytes());
        // Starting and then stopping a server gives a port with nothing listening, so that URL
        // fails to connect.
        ConfigServer down = ConfigServer.start(0, data);
        down.stop();
        server = ConfigServer.start(0, data);
        String base = "http://localhost:" + server.getPort() + "/files/";
        Charger charger = start();

        for (String url : new String[] {"http://localhost:" + down.getPort() + "/config?a=1", base + "empty.txt?a=1", base + "bad.json?a=1"}) {
            ChargerConfig config = new ChargerConfig();
            config.setConfigUrl(url);
            // Setting the static cache directly makes the next tick sync from this URL without
            // going through preferences.
            Charger.cachedConfig = config;
            tick(charger);
            assertNull(url, Charger.getConfigInfo(app).getFileVersion());
            assertFalse(url, prefs().contains("last_sync_config_info_success_time"));
        }
        // Three "syncConfigInfo url:" log lines prove that each tick really attempted a sync, so
        // the null version and the missing timestamp come from failure and not from throttling.
        int tries = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Charger")) {
            tries += item.msg.startsWith("syncConfigInfo url:") ? 1 : 0;
        }
        assertEquals(3, tries);
    }

    @Test
    public void scheduleAlarmAppliesEnforceRules() throws Exception {
        Charger charger = start();
        // Creating the service schedules a repeating alarm every 600000 ms, ten minutes; its saved
        // intent is delivered below as if the alarm had fired.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(600000L, alarm.getIntervalMs());
        Intent schedule = shadowOf(alarm.operation).getSavedIntent();

        // Each rules call installs a fresh config, so each assertion shows only what that one
        // alarm decided. The first enforce_number, 1, is recorded without enabling, and a larger
        // one, 2, then turns both on.
        rules(0, "{\"enforce_number\":1}");
        start(charger, schedule);
        assertEnabled(false);
        assertEquals(1, prefs().getInt("enforce_charger_number", 0));

        rules(0, "{\"enforce_number\":2}");
        start(charger, schedule);
        assertEnabled(true);

        // With the force-disabled option both stay off, even though enforce_number rises to 3.
        rules(ChargerPolicy.OPTION_FORCE_DISABLED, "{\"enforce_number\":3}");
        start(charger, schedule);
        assertEnabled(false);

        long off = System.currentTimeMillis() - 2 * HOUR;
        // Both user-off times are two hours back, giving the auto-enforce settings an elapsed time
        // to compare against first_interval and next_interval.
        prefs().edit().putLong("last_time_user_disable_charger", off).putLong("last_time_user_disable_locker", off).commit();
        String auto = "{\"auto_enforce\":true,\"first_interval\":60,\"next_interval\":180}";
        rules(0, auto);
        start(charger, schedule);
        assertEnabled(true);

        // The same auto settings enable both on the first alarm but not the second, after which
        // auto_enforce_locker_count is 1.
        rules(0, auto);
        start(charger, schedule);
        assertEnabled(false);
        assertEquals(1, prefs().getInt("auto_enforce_locker_count", 0));
    }

    @Test
    public void eachUpdateActionChangesOnlyItsField() throws Exception {
        Charger charger = start();
        // Loading the config stores it, which the loop needs because its first pass parses the
        // stored JSON.
        Charger.getConfig(app);
        ChargerConfig all = new ChargerConfig();
        all.setChargerEnabled(true);
        all.setLockerEnabled(true);
        all.setTitleResourceId(1);
        all.setIconResourceId(2);
        all.setNameResourceId(3);
        all.setDescResourceId(4);
        all.setLockerTitleResourceId(5);
        all.setLockerIconResourceId(6);
        all.setNotificationIconResourceId(7);
        all.setUseRealUserPresent(true);
        // source holds every field set to a non-default value; each case names an action suffix
        // followed by the JSON fields that action may copy, and NAME_DESC copies two.
        JsonObject source = JsonParser.parseString(ObjectSerializer.toJson(all)).getAsJsonObject();
        String[][] cases = {{"CHARGER_ENABLED", "chargerEnabled"}, {"TITLE_RESOURCE_ID", "titleResourceId"},
                {"ICON_RESOURCE_ID", "iconResourceId"}, {"NAME_DESC_RESOURCE_ID", "nameResourceId", "descResourceId"},
                {"LOCKER_ENABLED", "lockerEnabled"}, {"LOCKER_TITLE_RESOURCE_ID", "lockerTitleResourceId"},
                {"LOCKER_ICON_RESOURCE_ID", "lockerIconResourceId"},
                {"NOTIFICATION_ICON_RESOURCE_ID", "notificationIconResourceId"}, {"USE_REAL_USER_PRESENT", "useRealUserPresent"}};
        for (String[] change : cases) {
            // Expected is whatever is stored now with only this case's fields replaced, so changes
            // from earlier cases carry forward and any other field that changes fails the
            // comparison.
            JsonObject expected = JsonParser.parseString(prefs().getString("config", null)).getAsJsonObject();
            for (int i = 1; i < change.length; i++) {
                expected.add(change[i], source.get(change[i]));
            }
            Intent intent = new Intent(app, Charger.class).setAction(ACTION + "UPDATE_CONFIG_" + change[0]);
            // The intent carries the full config with every field set, so copying a field outside
            // the case would show up in the stored JSON.
            Charger.writeData(intent, all);
            start(charger, intent);
            assertEquals(change[0], expected, JsonParser.parseString(prefs().getString("config", null)));
        }
    }

    @Test
    public void settingsSwitchesShowStateAndRecordTurningOff() throws Exception {
        ChargerConfig on = new ChargerConfig();
        on.setChargerEnabled(true);
        on.setLockerEnabled(true);
        // Stored before the activity is built, so both switches start checked.
        ObjectSerializer.writePref(app, "charger_config", "config", on);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat chargerSwitch = settings.findViewById(R.id.charger_switch);
        SwitchCompat lockerSwitch = settings.findViewById(R.id.locker_switch);
        assertTrue(chargerSwitch.isChecked() && lockerSwitch.isChecked());

        long before = System.currentTimeMillis();
        // Each click turns its switch off and makes the activity request an UPDATE_CONFIG start,
        // and both requests are then delivered to a new service.
        chargerSwitch.performClick();
        lockerSwitch.performClick();
        start(started(ACTION + "UPDATE_CONFIG_CHARGER_ENABLED"), started(ACTION + "UPDATE_CONFIG_LOCKER_ENABLED"));

        assertFalse(stored().isChargerEnabled() || stored().isLockerEnabled());
        assertTrue(prefs().getLong("last_time_user_disable_charger", 0) >= before);
        assertTrue(prefs().getLong("last_time_user_disable_locker", 0) >= before);
    }

    @Test
    public void broadcastsReachChargerManager() throws Exception {
        Charger charger = start();
        // Clearing the log drops anything logged while the service was created, so only calls
        // caused by these broadcasts are counted.
        ShadowLog.clear();
        // Ten broadcasts give nine calls: with useRealUserPresent off, REAL_USER_PRESENT reports
        // nothing.
        send(new Intent(Intent.ACTION_SCREEN_OFF), new Intent(Intent.ACTION_USER_PRESENT), new Intent(Intent.ACTION_SCREEN_ON),
                new Intent(ACTION + "REAL_USER_PRESENT"),
                new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, "RINGING"),
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100),
                new Intent(Intent.ACTION_BATTERY_LOW), new Intent(Intent.ACTION_BATTERY_OKAY),
                new Intent(Intent.ACTION_POWER_CONNECTED), new Intent(Intent.ACTION_POWER_DISCONNECTED));
        // The cached config object is changed in place, so the flag takes effect without an update
        // action. Once it is on, USER_PRESENT reports nothing and only REAL_USER_PRESENT gives
        // onUserPresent, as the last two expected calls show.
        Charger.getConfig(app).setUseRealUserPresent(true);
        send(new Intent(Intent.ACTION_USER_PRESENT));
        start(charger, new Intent(app, Charger.class).setAction(ACTION + "SHOW_CHARGER"));
        send(new Intent(ACTION + "REAL_USER_PRESENT"));

        // Keeps only the first word of each log line, the method name, so the order can be
        // compared.
        List<String> calls = new ArrayList<String>();
        for (String call : managerCalls()) {
            calls.add(call.substring(0, call.indexOf(' ')));
        }
        assertEquals(Arrays.asList("onScreenOff", "onUserPresent", "onScreenOn", "onPhoneState", "onBatteryChanged", "onBatteryLow",
                "onBatteryOkay", "onPowerConnected", "onPowerDisconnected", "onShowCharger", "onUserPresent"), calls);
        // Index 3 is onPhoneState and index 4 is onBatteryChanged, so the ringing state and the
        // 42/100 level must reach the manager.
        assertTrue(managerCalls().get(3).endsWith(" RINGING"));
        assertTrue(managerCalls().get(4).contains("level=42/100"));
    }

    private Charger start(Intent... intents) throws Exception {
        return start(Robolectric.buildService(Charger.class).create().get(), intents);
    }

    /**
     * Hands the intents to the service as the system does and waits until its thread and the main
     * thread have handled them.
     */
    private Charger start(Charger charger, Intent... intents) throws Exception {
        for (Intent intent : intents) {
            // The service's own looper is idled first, where the intent is handled, and then the
            // main looper, so anything posted back to main runs before the next intent.
            charger.onStartCommand(intent, 0, 1);
            shadowOf(looper(charger)).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return charger;
    }

    /**
     * Fires the service's timer and waits for the sync thread it starts.
     */
    private void tick(Charger charger) throws Exception {
        // Threads that existed before are skipped, so only the sync thread this tick starts,
        // default-named "Thread-", is joined.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // A zero delay posts the timer callback at once; idling the service looper then runs it,
        // which starts the sync thread.
        charger.scheduler.schedule(0);
        shadowOf(looper(charger)).idle();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                // Each new thread gets up to 20 seconds before the test goes on without it.
                thread.join(20000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Looper looper(Charger charger) throws Exception {
        // looper is private in Charger, so it is read by reflection.
        Field field = Charger.class.getDeclaredField("looper");
        field.setAccessible(true);
        return (Looper) field.get(charger);
    }

    private void send(Intent... intents) {
        for (Intent intent : intents) {
            app.sendBroadcast(intent);
            // Receivers run on the main looper, so idling it after each broadcast delivers it
            // before the next one is sent.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Gives the charger and the locker the same options and the same settings JSON, replacing both
     * static caches.
     */
    private void rules(int options, String settings) throws Exception {
        ChargerConfig config = new ChargerConfig();
        config.setChargerOptions(options);
        config.setLockerOptions(options);
        Charger.cachedConfig = config;
        ChargerConfigInfo info = new ChargerConfigInfo();
        info.fromJson(new JSONObject("{\"charger\":" + settings + ",\"locker\":" + settings + "}"));
        Charger.cachedConfigInfo = info;
    }

    private void assertEnabled(boolean enabled) {
        assertEquals(enabled, Charger.getConfig(app).isChargerEnabled());
        assertEquals(enabled, Charger.getConfig(app).isLockerEnabled());
    }

    /**
     * Several start requests with one action may be recorded, and the last is the one the newest
     * code path made.
     */
    private Intent started(String action) {
        return last(shadowOf(app).getAllStartedServices(), action);
    }

    /**
     * Returns null when no intent has the action; a later match replaces an earlier one.
     */
    private static Intent last(List<Intent> intents, String action) {
        Intent last = null;
        for (Intent intent : intents) {
            last = action.equals(intent.getAction()) ? intent : last;
        }
        return last;
    }

    private SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, the same file ObjectSerializer uses for "charger_config".
        return app.getSharedPreferences("charger_config", 0);
    }

    private ChargerConfig stored() {
        return ObjectSerializer.readPref(app, "charger_config", "config", ChargerConfig.class);
    }

    private List<String> managerCalls() {
        List<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ChargerManager")) {
            calls.add(item.msg);
        }
        return calls;
    }
}
