/*
 * Tests the home screen: the health score, state text and header color it derives from scan flags
 * in the preferences, the feature buttons and the events they log, and the drawer opened by the
 * toolbar icon.
 */
package nox.clean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import androidx.drawerlayout.widget.DrawerLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import nox.clean.R;
import nox.clean.ScreenTestBase;

public class HomeTest extends ScreenTestBase {

    /**
     * Clears every preference, sets one flag and starts a fresh home screen, so each case sees
     * only its own flag; the shown score must fall in the range, the progress ring must hold the
     * same number, and isDanger must be true for any color other than the safe one.
     */
    private void checkScore(String flag, int min, int max, int state, int color) {
        prefs.edit().clear().putBoolean(flag, true).commit();
        MainActivity home = start(MainActivity.class);
        int score = Integer.parseInt(text(home, R.id.scanning_score_text));
        assertTrue(flag + " " + score, score >= min && score <= max);
        // Reads the ring's private progress field, so the check is on the value it will draw, not
        // only on the text.
        assertEquals(score, (int) ReflectionHelpers.getField(home.findViewById(R.id.main_progress), "progress"));
        assertEquals(home.getString(state), text(home, R.id.tv_state));
        assertEquals(home.getColor(color), ((ColorDrawable) home.findViewById(R.id.layout_top).getBackground()).getColor());
        assertEquals(color != R.color.main_safe_base_bg, home.isDanger);
    }

    @Test
    public void scoreFollowsTheScanFlags() {
        // Ranges touch at their ends, e.g. 40 is in both the never-scanned and the problem range,
        // so state text and color are what tell those cases apart.
        checkScore("none", 95, 100, R.string.message_title_secure, R.color.main_safe_base_bg);
        checkScore("never_scan", 40, 60, R.string.message_never, R.color.main_danger_base_bg);
        checkScore("12_hour_no_need_scan", 60, 80, R.string.message_tiem_12, R.color.main_risk_base_bg);
        checkScore("problem_need_scan", 20, 40, R.string.message_top_danger, R.color.main_danger_base_bg);
    }

    @Test
    public void buttonsOpenTheirScreensAndLogEvents() {
        // With never_scan set, the scan ball is expected to open the scan screen with the
        // background extra true.
        prefs.edit().putBoolean("never_scan", true).commit();
        MainActivity home = start(MainActivity.class);
        click(home, R.id.ball);
        assertTrue(next(ScanCompleteActivity.class).getBooleanExtra("background", false));
        click(home, R.id.battery_saver_btn);
        next(BatterySaverActivity.class);
        click(home, R.id.cpu_cooler_btn);
        next(CpuCoolerActivity.class);
        click(home, R.id.junk_file_btn);
        next(CocoJunkFilesNewActivity.class);
        click(home, R.id.phone_boost_btn);
        next(PhoneBoostActivity.class);
        // Events are read from the EventLogger tag and matched as "MainActivity EVENT" substrings
        // of the whole log.
        String log = ShadowLog.getLogsForTag("EventLogger").toString();
        for (String event : new String[]{"MAIN_SCAN", "MAIN_BATTERY_SAVER", "MAIN_CPU_COOLER", "MAIN_JUNK_FILE", "MAIN_PHONE_BOOSTER"}) {
            assertTrue(event, log.contains("MainActivity " + event));
        }
    }

    @Test
    public void menuIconTogglesTheDrawerAndItemsCloseIt() {
        MainActivity home = start(MainActivity.class);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        clickNavigation(home);
        // The drawer animates, so one second of looper time runs before each state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        clickNavigation(home);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        drawer.openDrawer(Gravity.START);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Tapping a drawer item must also close the drawer.
        click(home, R.id.navigation_setting_layout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }
}
