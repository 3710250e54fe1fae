/*
 * Checks that each button on the extra features screen opens its screen, and that phone boost
 * skips to the completion screen after a recent boost.
 */
package nox.clean.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import nox.clean.R;
import nox.clean.ScreenTestBase;

import unnamed.Prefs;

public class MoreFunctionActivityTest extends ScreenTestBase {

    @Test
    public void buttonsOpenTheFeatureScreens() {
        MoreFunctionActivity more = start(MoreFunctionActivity.class);
        click(more, R.id.scan_function_btn);
        next(ScanCompleteActivity.class);
        click(more, R.id.battery_saver_btn);
        next(BatterySaverActivity.class);
        click(more, R.id.cpu_cooler_btn);
        next(CpuCoolerActivity.class);
        click(more, R.id.junk_clean_btn);
        next(CocoJunkFilesNewActivity.class);
        click(more, R.id.phone_booster_btn);
        next(PhoneBoostActivity.class);

        // Records a boost four minutes ago, 240000 ms, which still counts as recent and leads to
        // completion type 3.
        Prefs.putLong(app, "phone_booster_time", System.currentTimeMillis() - 4 * 60 * 1000);
        click(more, R.id.phone_booster_btn);
        assertEquals(3, next(CompleteActivity.class).getIntExtra("type", 0));
    }
}
