/*
 * Lists the running packages of other apps with CpuCoolerActivity.getRunningApps and shows how
 * many there are. On a button press it stops them, stores the boost time in Prefs and replaces
 * itself with the type 3 result screen.
 */
package nox.clean.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import nox.clean.R;
import nox.clean.activity.core.BaseActivity;

import unnamed.CoolingItem;
import unnamed.Prefs;

/**
 * Phone boost: stops the background apps, stores the time of the boost and shows the result.
 */
public class PhoneBoostActivity extends BaseActivity implements View.OnClickListener {
    private List<CoolingItem> apps;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_boost);
        initToolbar(R.string.phone_boost);
        // The list is taken once, here, so a click stops these packages and not the ones running
        // at click time.
        apps = CpuCoolerActivity.getRunningApps(this);
        ((TextView) findViewById(R.id.boost_apps)).setText(getString(R.string.background_apps, apps.size()));
        findViewById(R.id.phone_boost_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        CpuCoolerActivity.stopApps(this, apps);
        // The time is stored in milliseconds since the epoch under "phone_booster_time".
        Prefs.putLong(this, "phone_booster_time", System.currentTimeMillis());
        CompleteActivity.start(this, 3, getString(R.string.safe_state_phone_booster), "");
        finish();
    }
}
