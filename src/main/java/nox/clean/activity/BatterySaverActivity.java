/*
 * Shows the battery saver layout under a toolbar titled battery saver; the back icon closes the
 * screen, and the screen has no other logic.
 */
package nox.clean.activity;

import android.os.Bundle;

import nox.clean.R;
import nox.clean.activity.core.BaseActivity;

/**
 * Battery saver screen.
 */
public class BatterySaverActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_saver);
        initToolbar(R.string.battery_saver);
    }
}
