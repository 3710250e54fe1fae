/*
 * Toast.makeText needs a looper on the calling thread, usually the main thread.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast.
 */
public final class ToastUtils {
    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
