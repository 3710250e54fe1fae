/*
 * Drives the cleaning features end to end through their screens. Each test seeds the shadowed
 * system state: running processes, a battery broadcast or cache files. It taps from the home
 * screen, then follows each started activity by hand with next and start, because Robolectric only
 * records a startActivity and opens nothing. Assertions cover list contents, shown text and
 * colors, which package was killed, deleted files, logged events and the type extra of the final
 * completion screen.
 */
package nox.clean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.text.format.Formatter;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowLog;

import nox.clean.R;
import nox.clean.ScreenTestBase;

import unnamed.CoolerListener;
import unnamed.CoolingItem;
import unnamed.Prefs;

public class CleaningFlowsTest extends ScreenTestBase {
    /**
     * Shared shadow of the activity manager: runningApps feeds it the process list, and the tests
     * read back which package was killed.
     */
    private final ShadowActivityManager activityManager = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));

    private void runningApps(String[]... processes) {
        ArrayList<ActivityManager.RunningAppProcessInfo> list = new ArrayList<>();
        for (String[] packages : processes) {
            // The pid is 100 plus the index, so each process gets its own pid; the process name is
            // the first package, and the whole array becomes its package list.
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(packages[0], list.size() + 100, packages);
            list.add(info);
        }
        // Replaces any earlier list, so each call states the complete set of running processes.
        activityManager.setProcesses(list);
    }

    private static void write(File file, int size) throws Exception {
        // Creates nested cache folders such as thumbs; an existing folder is fine, as the result
        // of mkdirs is not checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A zeroed array of the given size, so the file is exactly that many bytes long, e.g.
            // 1000 and 500 giving the 1500 the junk screen must show.
            out.write(new byte[size]);
        }
    }

    @Test
    public void cpuCoolerListsAppsOnceCoolsThemAndEndsOnTheResult() {
        // Three processes: com.a alone, one process holding com.a and com.b, and the app itself;
        // the result list is later expected to hold two entries with com.b second.
        runningApps(new String[]{"com.a"}, new String[]{"com.a", "com.b"}, new String[]{app.getPackageName()});
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 453 means 45.3 and the screens
        // are expected to show 45; a sticky broadcast stays available to receivers registered
        // afterwards.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 453));
        MainActivity home = start(MainActivity.class);
        click(home, R.id.cpu_cooler_btn);
        // The cooler screen is expected to finish itself as soon as it is created and hand over to
        // the result screen, which is then the next started activity.
        assertTrue(start(CpuCoolerActivity.class, next(CpuCoolerActivity.class)).isFinishing());

        Intent shown = next(CpuCoolerCompleteActivity.class);
        // Kept as a controller so this screen can be taken through pause, stop and destroy after
        // the button tap.
        ActivityController<CpuCoolerCompleteActivity> controller = Robolectric.buildActivity(CpuCoolerCompleteActivity.class, shown).setup();
        CpuCoolerCompleteActivity result = controller.get();
        ListView list = result.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("com.b", ((CoolingItem) list.getAdapter().getItem(1)).key);
        assertEquals("45", text(result, R.id.result_temp));
        click(result, R.id.one_touch_battery_saver);
        // getBackgroundPackage holds the package last passed to killBackgroundProcesses, so com.b
        // must have been stopped last.
        assertEquals("com.b", activityManager.getBackgroundPackage());
        controller.pause().stop().destroy();

        // The tap on the saver button started the animation screen, carrying the temperature that
        // was read from the broadcast.
        Intent anim = next(CpuCoolerAnimActivity.class);
        assertEquals(45, anim.getIntExtra("temperature", 0));
        // A fresh result screen from the same intent, so the back path is tested apart from the
        // button path.
        controller = Robolectric.buildActivity(CpuCoolerCompleteActivity.class, shown).setup();
        CpuCoolerCompleteActivity alone = controller.get();
        // Leaves this screen as the only entry in the app's activity stack, so going back has no
        // screen to return to and must open the home screen.
        alone.getActivityStack().retainAll(Collections.singleton(alone));
        clickNavigation(alone);
        next(MainActivity.class);
        // Both are required: the screen finishes, and the CPU_RESULT_BACK_BUTTON event was logged
        // under the EventLogger tag.
        assertTrue(alone.isFinishing() && ShadowLog.getLogsForTag("EventLogger").toString().contains("CPU_RESULT_BACK_BUTTON"));
        controller.pause().stop().destroy();
        start(CpuCoolerAnimActivity.class, anim);
        // awaitNext steps the main looper in 100 ms slices for up to ten seconds while the
        // animation runs; the cooler flow ends with type 4, while junk cleaning ends with 5 and
        // phone boost with 3.
        assertEquals(4, awaitNext(CompleteActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void coolerResultLooksFollowTheTemperatureAndCoolsWithoutAListener() {
        Activity caller = start(BatterySaverActivity.class);
        // Each row is a temperature, the expected description and the expected header color: 25
        // and 49 share the text but differ in color, and 50 changes both, so the step between 49
        // and 50 is covered.
        int[][] cases = {{25, R.string.cpu_temprature_up, R.color.main_safe_base_bg}, {49, R.string.cpu_temprature_up, R.color.main_risk_base_bg},
                {50, R.string.cpu_scaned_tip, R.color.main_danger_base_bg}};
        CpuCoolerCompleteActivity result = null;
        for (int[] c : cases) {
            // Opened with an empty list and a null listener through the static start, which starts
            // the result screen from the caller.
            CpuCoolerCompleteActivity.start(caller, new ArrayList<CoolingItem>(), null, c[0]);
            result = start(CpuCoolerCompleteActivity.class, next(CpuCoolerCompleteActivity.class));
            int shown = Integer.parseInt(text(result, R.id.result_temp));
            // Below 30 the shown number may be up to 9 above the given one, e.g. 25 may show 25 to
            // 34; from 30 up it must match exactly.
            assertTrue(shown >= c[0] && shown <= (c[0] < 30 ? c[0] + 9 : c[0]));
            assertEquals(result.getString(c[1]), text(result, R.id.result_desc));
            // The header background is read as a ColorDrawable; any other drawable type would fail
            // here with ClassCastException.
            assertEquals(result.getColor(c[2]), ((ColorDrawable) result.findViewById(R.id.layout_top).getBackground()).getColor());
        }
        // No listener, as when the screen is restored in a new process.
        click(result, R.id.one_touch_battery_saver);
        // The last case used 50, so the animation screen must receive 50 even though no listener
        // was given.
        assertEquals(50, next(CpuCoolerAnimActivity.class).getIntExtra("temperature", 0));
    }

    @Test
    public void junkCleanRemovesTheCachesAndEndsOnTheResult() throws Exception {
        // One file sits in a subfolder of the internal cache and one in the external cache, so the
        // screen must both recurse and add the two folders.
        File cached = new File(app.getCacheDir(), "thumbs/a.tmp");
        File external = new File(app.getExternalCacheDir(), "b.log");
        write(cached, 1000);
        write(external, 500);
        MainActivity home = start(MainActivity.class);
        click(home, R.id.junk_file_btn);
        CocoJunkFilesNewActivity junk = start(CocoJunkFilesNewActivity.class, next(CocoJunkFilesNewActivity.class));
        // Formatted with the same call the screen is expected to use, so the check does not depend
        // on the locale's number format.
        String size = Formatter.formatFileSize(app, 1500);
        assertEquals(size, text(junk, R.id.junk_size));
        click(junk, R.id.junk_clean_btn);
        // Both files must be gone after the clean tap; the screen then finishes and starts the
        // animation.
        assertFalse(cached.exists() || external.exists());
        assertTrue(junk.isFinishing());

        start(JunkFilesAnimActivity.class, next(JunkFilesAnimActivity.class));
        Intent done = awaitNext(CompleteActivity.class);
        assertEquals(5, done.getIntExtra("type", 0));
        // The completion title is the formatted size, one space, then the cleaned label.
        assertEquals(size + " " + app.getString(R.string.safe_head_clean), done.getStringExtra("title"));
    }

    @Test
    public void emptyCacheShowsZero() {
        // Started directly, with nothing written to either cache in this test, so the total is
        // zero bytes.
        CocoJunkFilesNewActivity junk = start(CocoJunkFilesNewActivity.class);
        assertEquals(Formatter.formatFileSize(app, 0), text(junk, R.id.junk_size));
    }

    @Test
    public void phoneBoostStopsAppsAndTheNextTapGoesToTheResult() {
        // One process, so the boost has exactly one package to stop.
        runningApps(new String[]{"com.a"});
        MainActivity home = start(MainActivity.class);
        click(home, R.id.phone_boost_btn);
        PhoneBoostActivity boost = start(PhoneBoostActivity.class, next(PhoneBoostActivity.class));
        click(boost, R.id.phone_boost_btn);
        assertEquals("com.a", activityManager.getBackgroundPackage());
        // The boost stores its time under phone_booster_time; a value within the last minute
        // counts as just done.
        assertTrue(System.currentTimeMillis() - Prefs.getLong(app, "phone_booster_time") < 60000);
        Intent done = next(CompleteActivity.class);
        assertEquals(3, done.getIntExtra("type", 0));
        assertEquals(app.getString(R.string.safe_state_phone_booster), text(start(CompleteActivity.class, done), R.id.complete_title));

        // A second tap right after a boost skips the boost screen and opens the completion screen
        // directly.
        click(home, R.id.phone_boost_btn);
        assertEquals(3, next(CompleteActivity.class).getIntExtra("type", 0));
    }
}
