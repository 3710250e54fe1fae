package nox.clean.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import nox.clean.R;
import nox.clean.activity.core.BaseActivity;
import nox.clean.activity.tools.WaterWaveView2;

/**
 * Cooling animation: the water level falls from full to empty, then the result screen opens.
 */
public class CpuCoolerAnimActivity extends BaseActivity {
    private WaterWaveView2 waveView;
    private ValueAnimator animator;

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
        waveView = (WaterWaveView2) findViewById(R.id.cooler_wave);
        animator = ValueAnimator.ofInt(100, 0);
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waveView.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isFinishing()) {
                    CompleteActivity.start(CpuCoolerAnimActivity.this, 4, getString(R.string.cpu_cooled), temperature + "\u2103");
                    finish();
                }
            }
        });
        animator.start();
    }

    @Override
    public void onDestroy() {
        animator.cancel();
        super.onDestroy();
    }
}
