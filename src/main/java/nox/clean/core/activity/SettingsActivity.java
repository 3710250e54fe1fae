/*
 * Shows the charger and locker switches from the ChargerConfig read through
 * ObjectSerializer.readPref under "charger_config" and "config". Each toggle sends Charger a fresh
 * ChargerConfig that carries only the changed flag, so its other fields stay at their defaults.
 */
package nox.clean.core.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import nox.adcore.outside.aio.service.Charger;
import nox.clean.R;
import nox.clean.activity.core.BaseActivity;
import unnamed.ChargerConfig;
import unnamed.ObjectSerializer;

/**
 * Settings screen: the user's charger and locker switches, showing the charger's stored config and
 * handing each change to the Charger service.
 */
public class SettingsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        initToolbar(R.string.menu_text_settings);

        ChargerConfig stored = ObjectSerializer.readPref(this, "charger_config", "config", ChargerConfig.class);
        SwitchCompat chargerSwitch = (SwitchCompat) findViewById(R.id.charger_switch);
        // With no stored config, both switches start off.
        chargerSwitch.setChecked(stored != null && stored.isChargerEnabled());
        chargerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // The new config also gets a new random id from the ChargerConfig constructor;
                // only the charger flag is set on it.
                ChargerConfig config = new ChargerConfig();
                config.setChargerEnabled(checked);
                Charger.startUpdateChargerEnabled(SettingsActivity.this, config);
            }
        });

        SwitchCompat lockerSwitch = (SwitchCompat) findViewById(R.id.locker_switch);
        lockerSwitch.setChecked(stored != null && stored.isLockerEnabled());
        lockerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // The locker switch follows the same pattern and is sent through its own update
                // call.
                ChargerConfig config = new ChargerConfig();
                config.setLockerEnabled(checked);
                Charger.startUpdateLockerEnabled(SettingsActivity.this, config);
            }
        });
    }
}
