package nox.clean.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import nox.clean.R;
import nox.clean.activity.core.BaseActivity;

/**
 * Result screen of a finished job. The type tells which job it was (3 phone boost, 4 CPU cooler,
 * 5 junk clean); the title and description are shown.
 */
public class CompleteActivity extends BaseActivity {
    public static void start(Activity activity, int type, String title, String desc) {
        Intent intent = new Intent(activity, CompleteActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);
        initToolbar(R.string.app_name);
        ((TextView) findViewById(R.id.complete_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.complete_desc)).setText(getIntent().getStringExtra("desc"));
    }
}
