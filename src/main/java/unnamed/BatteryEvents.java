/*
 * Holds a parser that copies the six battery extras of a broadcast intent into public fields and
 * prints them on one line for logs.
 */
package unnamed;

import android.content.Intent;
import android.os.BatteryManager;

/**
 * Battery and power events as the charger hands them on.
 */
public final class BatteryEvents {
    /**
     * The battery state a battery or power broadcast carries; -1 where it carries none.
     */
    public static final class BatteryIntentParser {
        public int status;
        public int plugged;
        public int level;
        public int scale;
        public int temperature;
        public int voltage;

        /**
         * Reads each extra with -1 as the default, so a field is -1 when the intent lacks that
         * extra; the intent must not be null.
         */
        public static BatteryIntentParser parse(Intent intent) {
            BatteryIntentParser event = new BatteryIntentParser();
            event.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            event.plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            event.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            event.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            event.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            event.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
            return event;
        }

        @Override
        public String toString() {
            // The level is printed as level/scale, for example 80/100; the temperature stays in
            // tenths of a degree, as the broadcast gives it.
            return "status=" + status + " plugged=" + plugged + " level=" + level + "/" + scale
                    + " temperature=" + temperature + " voltage=" + voltage;
        }
    }
}
