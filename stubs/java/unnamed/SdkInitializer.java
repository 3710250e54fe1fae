package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's initializer, which the Charger service calls when it starts. It only
 * logs the call (tag "SdkInitializer").
 */
public final class SdkInitializer {
    public static void initialize(Context context) {
        Log.i("SdkInitializer", "initialize context=" + context);
    }
}
