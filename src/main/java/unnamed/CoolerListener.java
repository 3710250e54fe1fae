package unnamed;

import android.app.Activity;

/**
 * Called when the user taps the cool button on the CPU cooler result.
 */
public interface CoolerListener {
    void onCoolClick(Activity activity);
}
