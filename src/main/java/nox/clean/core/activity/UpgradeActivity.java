/*
 * Opens from any Context, using FLAG_ACTIVITY_NEW_TASK so that a non-activity context can start
 * it, and shows the version_code of the UpgradeDTO passed in as a serializable extra.
 */
package nox.clean.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import nox.clean.R;
import nox.clean.activity.core.BaseActivity;
import nox.clean.model.ConfigModle.data.UpgradeDTO;

/**
 * Offers the newer version that the upgrade config names.
 */
public class UpgradeActivity extends BaseActivity {
    public static void start(Context context, UpgradeDTO upgrade) {
        Intent intent = new Intent(context, UpgradeActivity.class);
        intent.putExtra("upgrade", upgrade);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        initToolbar(R.string.menu_text_update);
        // The screen must be opened through start, which puts this extra; without it, upgrade is
        // null and the next line throws.
        UpgradeDTO upgrade = (UpgradeDTO) getIntent().getSerializableExtra("upgrade");
        ((TextView) findViewById(R.id.upgrade_version)).setText(getString(R.string.upgrade_new_version, upgrade.version_code));
    }
}
