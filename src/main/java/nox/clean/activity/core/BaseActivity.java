package nox.clean.activity.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import nox.clean.R;

/**
 * Base of every screen. It keeps the stack of the app's live activities and the tag its events are
 * logged under.
 */
public class BaseActivity extends AppCompatActivity {
    private static final List<Activity> activityStack = new ArrayList<>();

    protected String eventTag = getClass().getSimpleName();

    public List<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * Sets up the screen's toolbar with a back icon that closes the screen.
     */
    protected Toolbar initToolbar(int titleRes) {
        Toolbar toolbar = findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setTitle(titleRes);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        return toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityStack.add(this);
    }

    @Override
    protected void onDestroy() {
        activityStack.remove(this);
        super.onDestroy();
    }
}
