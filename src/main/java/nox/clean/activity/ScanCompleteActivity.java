package nox.clean.activity;

import android.os.Bundle;
import android.widget.TextView;

import nox.clean.R;
import nox.clean.activity.core.BaseActivity;

/**
 * Scan result. The "background" extra, the home's danger state, picks the danger or the safe look.
 */
public class ScanCompleteActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_complete);
        initToolbar(R.string.scan);
        boolean danger = getIntent().getBooleanExtra("background", false);
        findViewById(R.id.layout_top).setBackgroundResource(danger ? R.drawable.shape_main_danger_bg : R.drawable.shape_main_safe_bg);
        ((TextView) findViewById(R.id.tv_state)).setText(danger ? R.string.message_top_danger : R.string.message_title_secure);
    }
}
