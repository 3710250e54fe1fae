/*
 * Runs the app the way a launcher would and prints what it produced. main runs the single launch
 * test through JUnit and turns its result into an exit status. launch picks the start intent, sets
 * the activity up, and replays the services the app asked to start. It then lets both app time and
 * real time pass and draws thirty frames into one bitmap. Last, it prints the chosen log tags and
 * the shown view tree, and writes that bitmap as a PNG.
 */
package nox.clean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a launcher would, under Robolectric: Robolectric creates the Application from
 * the manifest, this opens the launcher activity (or the activity named by -Dlaunch.activity),
 * runs the services the app started, prints the charger's log and the visible views with their ids
 * and texts, and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class LaunchApp {
    /**
     * Lets the class run as a plain program; JUnitCore still honours the Robolectric runner named
     * on the class, so the same sandbox is used.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status 1 on any failure so a calling script can tell; the traces have already gone
        // to standard error.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An empty property means the manifest's launcher activity is used; a value starting with
        // a dot, such as ".Foo", is prefixed with the package name, and any other value is taken
        // as a full class name.
        String name = System.getProperty("launch.activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_MAIN).setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        // The class is loaded by name so any activity of the app can be opened; asSubclass throws
        // ClassCastException when the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, so the decor view has been
        // laid out before its size is read for the bitmap.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // As the system would, run the services that the app started (the Application starts Charger).
        for (Intent service : shadowOf(app).getAllStartedServices()) {
            // Each recorded start intent is replayed as create followed by startCommand with flags
            // 0 and start id 1, which is how the system would deliver a first start.
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                    .create().startCommand(0, 1);
        }
        // Two seconds of app time, then real time for the charger's sync thread.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The paused main looper does not run other threads, so a real sleep gives the background
        // thread time to work; the idle that follows runs whatever it posted back to the main
        // thread.
        Thread.sleep(3000);
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Sized from the decor view that setup laid out; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Thirty steps of 16 ms, about half a second, so running animations advance; each pass
        // redraws the whole window and the last one is what gets saved.
        for (int frame = 0; frame < 30; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            root.draw(new Canvas(bitmap));
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // matches needs the whole tag to equal one of the four names, so tags that only
            // contain one of them are not printed.
            if (item.tag.matches("Charger|ChargerManager|SdkInitializer|EventLogger")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
        System.out.println(activity.getClass().getName());
        print(root, "  ");
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window saved to " + png.getAbsolutePath());
    }

    /**
     * Prints the tree depth first with two more spaces per level; a view that is not shown returns
     * at once, so its whole subtree is skipped, and isShown is false when any ancestor is hidden.
     */
    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        // Views without an id print only their class and, for text views, their text;
        // getResourceEntryName needs an id that exists as a resource.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
