/*
 * Builds a shortcut with id "home" whose label and icon are the app's own and whose intent is the
 * package's launch intent, then asks the launcher to pin it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * Asks the launcher to pin a home-screen shortcut to the app's launcher activity.
 */
public final class ShortcutHelper {
    public static void createShortcut(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "home")
                .setShortLabel(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setIcon(IconCompat.createWithResource(context, context.getApplicationInfo().icon))
                .setIntent(launch)
                .build();
        // No callback intent is passed, so the app is not told whether the user accepted the pin.
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
    }
}
