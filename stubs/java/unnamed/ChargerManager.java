package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's charger manager, the charge-screen side that takes the Charger
 * service's events. It only logs each call with its arguments (tag "ChargerManager").
 */
public class ChargerManager {
    private static final String TAG = "ChargerManager";
    private static ChargerManager instance;

    public static synchronized ChargerManager getInstance(Context context) {
        if (instance == null) {
            instance = new ChargerManager();
        }
        return instance;
    }

    private static void log(String call, String configId, String infoId, Object arg) {
        Log.i(TAG, call + " config=" + configId + " info=" + infoId + (arg == null ? "" : " " + arg));
    }

    public void onInit(String configId, String infoId) {
        log("onInit", configId, infoId, null);
    }

    public void onScreenOff(String configId, String infoId) {
        log("onScreenOff", configId, infoId, null);
    }

    public void onScreenOn(String configId, String infoId) {
        log("onScreenOn", configId, infoId, null);
    }

    public void onUserPresent(String configId, String infoId) {
        log("onUserPresent", configId, infoId, null);
    }

    public void onShowCharger(String configId, String infoId) {
        log("onShowCharger", configId, infoId, null);
    }

    public void onPhoneState(String configId, String infoId, String state) {
        log("onPhoneState", configId, infoId, state);
    }

    public void onBatteryChanged(String configId, String infoId, BatteryEvents.BatteryIntentParser event) {
        log("onBatteryChanged", configId, infoId, event);
    }

    public void onBatteryLow(String configId, String infoId, BatteryEvents.BatteryIntentParser event) {
        log("onBatteryLow", configId, infoId, event);
    }

    public void onBatteryOkay(String configId, String infoId, BatteryEvents.BatteryIntentParser event) {
        log("onBatteryOkay", configId, infoId, event);
    }

    public void onPowerConnected(String configId, String infoId, BatteryEvents.BatteryIntentParser event) {
        log("onPowerConnected", configId, infoId, event);
    }

    public void onPowerDisconnected(String configId, String infoId, BatteryEvents.BatteryIntentParser event) {
        log("onPowerDisconnected", configId, infoId, event);
    }
}
