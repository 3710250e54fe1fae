package nox.clean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the screen tests share: the app, its preferences store and the launched activities.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final SharedPreferences prefs = app.getSharedPreferences("nox_clean", 0);

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the toolbar's navigation (menu or back) button. */
    protected static void clickNavigation(Activity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.id_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The next activity that was started, checked to be of the given class. */
    protected Intent next(Class<?> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the main looper for up to ten seconds until an activity is started. */
    protected Intent awaitNext(Class<?> expected) {
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return next(expected);
    }
}
