package nox.clean.core.activity;

import android.os.Bundle;

import nox.clean.R;
import nox.clean.activity.core.BaseActivity;

/**
 * Settings screen.
 */
public class SettingsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        initToolbar(R.string.menu_text_settings);
    }
}
