/*
 * Tests the drawer's navigation items through the home screen that hosts them: the intent or side
 * effect of each item, the upgrade check driven by a JSON config in the preferences, and the five
 * rating stars.
 */
package nox.clean.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import nox.clean.R;
import nox.clean.ScreenTestBase;
import nox.clean.activity.FeedbackActivity;
import nox.clean.activity.MainActivity;
import nox.clean.core.activity.SettingsActivity;
import nox.clean.core.activity.UpgradeActivity;
import nox.clean.model.ConfigModle.data.UpgradeDTO;

public class NavigationFragmentTest extends ScreenTestBase {

    @Test
    public void itemsOpenTheirTargets() {
        MainActivity home = start(MainActivity.class);
        click(home, R.id.navigation_feedback_layout);
        next(FeedbackActivity.class);
        click(home, R.id.navigation_setting_layout);
        next(SettingsActivity.class);
        click(home, R.id.navigation_share_layout);
        // Share wraps an ACTION_SEND intent in a chooser, so the inner intent has to be read from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        click(home, R.id.navigation_likeUs_layout);
        // Like us opens a market URI that names the app's package.
        assertEquals("market://details?id=nox.clean", shadowOf(app).getNextStartedActivity().getDataString());
        click(home, R.id.navigation_shortCut_layout);
        // The shortcut item must pin exactly one shortcut through ShortcutManager.
        assertEquals(1, app.getSystemService(ShortcutManager.class).getPinnedShortcuts().size());
    }

    @Test
    public void updateOpensUpgradeOnlyForANewerVersion() {
        MainActivity home = start(MainActivity.class);
        click(home, R.id.navigation_update_layout);
        // With no config_upgrade stored, the update item only shows the no-update toast.
        assertEquals(app.getString(R.string.upgrade_no_update), ShadowToast.getTextOfLatestToast());
        // A stored version_code of 1 still gives the no-update toast, while 2 opens the upgrade
        // screen, so in this setup only a code above 1 counts as newer.
        prefs.edit().putString("config_upgrade", "{\"version_code\":1}").commit();
        // Cleared so the next check sees a new toast, not the one from the first tap.
        ShadowToast.reset();
        click(home, R.id.navigation_update_layout);
        assertEquals(app.getString(R.string.upgrade_no_update), ShadowToast.getTextOfLatestToast());

        prefs.edit().putString("config_upgrade", "{\"version_code\":2}").commit();
        click(home, R.id.navigation_update_layout);
        Intent upgrade = next(UpgradeActivity.class);
        // The parsed config reaches the upgrade screen as a Serializable extra with the same
        // version code.
        assertEquals(2, ((UpgradeDTO) upgrade.getSerializableExtra("upgrade")).version_code);
        // Opening the upgrade raises two counters, each from 0 to 1.
        assertEquals(1, prefs.getInt("update_day_times_max", 0));
        assertEquals(1, prefs.getInt("current_version_times_max", 0));
        assertEquals(app.getString(R.string.upgrade_new_version, 2), text(start(UpgradeActivity.class, upgrade), R.id.upgrade_version));
    }

    @Test
    public void starsFillUpToTheTappedOneAndRate() {
        MainActivity home = start(MainActivity.class);
        // A three-star tap opens feedback and fills stars one to three; the five-star tap below
        // opens a view intent instead.
        click(home, R.id.ima3);
        next(FeedbackActivity.class);
        int[] stars = {R.id.ima1, R.id.ima2, R.id.ima3, R.id.ima4, R.id.ima5};
        for (int i = 0; i < stars.length; i++) {
            // getCreatedFromResId tells which drawable resource the image was loaded from, so
            // filled and empty stars can be told apart.
            int drawn = shadowOf(((ImageView) home.findViewById(stars[i])).getDrawable()).getCreatedFromResId();
            if (i < 3) {
                assertEquals(R.drawable.navigation_star_1, drawn);
            } else {
                assertNotEquals(R.drawable.navigation_star_1, drawn);
            }
        }
        click(home, R.id.ima5);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
    }
}
