/*
 * Runs the cooling step after the scan. A runnable on the main looper lowers the wave level by 5
 * every 100 ms, then opens CompleteActivity with type 4 and the temperature that start passed in.
 * The runnable is kept in a field so that onDestroy can cancel it, and it shares the level field
 * with the wave view.
 */
package nox.clean.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import nox.clean.R;
import nox.clean.activity.core.BaseActivity;
import nox.clean.activity.tools.WaterWaveView2;

/**
 * Cooling animation: the water level falls from full to empty in two seconds, then the result
 * screen opens.
 */
public class CpuCoolerAnimActivity extends BaseActivity {
    private WaterWaveView2 waveView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable cooling;
    /**
     * Starts full: 100 / 5 gives 20 steps of 100 ms each, so the wave empties in about two
     * seconds.
     */
    private int level = 100;

    /**
     * Launches this screen with the temperature and finishes the caller.
     */
    public static void start(Activity activity, int temperature) {
        Intent intent = new Intent(activity, CpuCoolerAnimActivity.class);
        intent.putExtra("temperature", temperature);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu_cooler_anim);
        initToolbar(R.string.cpu_cooler);
        final int temperature = getIntent().getIntExtra("temperature", 0);
        ((TextView) findViewById(R.id.result_temp)).setText(temperature + "\u2103");
        waveView = findViewById(R.id.cooler_wave);
        cooling = new Runnable() {
            @Override
            public void run() {
                level -= 5;
                waveView.setProgress(level);
                if (level > 0) {
                    handler.postDelayed(this, 100);
                } else if (!isFinishing()) {
                    CompleteActivity.start(CpuCoolerAnimActivity.this, 4, getString(R.string.cpu_cooled), temperature + "\u2103");
                    finish();
                }
            }
        };
        handler.postDelayed(cooling, 100);
    }

    @Override
    public void onDestroy() {
        // Removing the pending step stops the runnable from touching the view or opening the
        // result after the screen is gone.
        handler.removeCallbacks(cooling);
        super.onDestroy();
    }
}
