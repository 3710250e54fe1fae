/*
 * Plays the junk-clean transition. start() stores the size text statically and replaces the
 * caller, and onCreate binds the views. The first onResume starts a Lottie result animation and a
 * background colour fade. When the Lottie animation ends while the screen is still open, it opens
 * the completion screen with the size text and closes itself. onStop cancels the Lottie animation,
 * and animPending keeps both animations from restarting on later resumes.
 */
package nox.clean.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;

import nox.clean.R;
import nox.clean.activity.core.BaseActivity;
import nox.clean.activity.core.MainCoreActivity;

import unnamed.ContextHolder;
import unnamed.EventLogger;

public class JunkFilesAnimActivity extends BaseActivity {
    /**
     * Static so start() can pass the text to the new instance; it is read when the completion
     * screen is launched.
     */
    private static String sizeText;
    private RelativeLayout ballLayout;
    private RelativeLayout topLayout;
    private int ballDuration = 2000;
    private int ballDelay = 1000;
    private int stepDuration = 1000;
    private Toolbar toolbar;
    /**
     * True until the first onResume plays the animations, and set again in onCreate for each new
     * instance.
     */
    private boolean animPending = true;

    private LottieAnimationView resultAnimView;

    public static void start(Activity activity,String size) {
        sizeText = size;
        Intent intent = new Intent(activity, JunkFilesAnimActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.getInstance().logEvent(JunkFilesAnimActivity.this, eventTag, "JUNK_FILE_TRANSITIONANIMATOR_BACK_BUTTON");
                if (getActivityStack().size() <= 1) {
                    MainCoreActivity.start(JunkFilesAnimActivity.this);
                }
                finish();
            }
        });
    }

    private void onSetup() {
    }

    private void onPrepare() {
    }


    /**
     * The end callback starts CompleteActivity with the fixed code 5 and a message made of the
     * size text, a space and the clean suffix string. The isFinishing check skips the launch if
     * the user has already left.
     */
    private void playResultAnim() {
        resultAnimView.playAnimation();
        resultAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isFinishing()) {
                    EventLogger.getInstance().logEvent(ContextHolder.getContext(), eventTag, "AD_RESULT_CREATE_FROM_JUNK");
                    CompleteActivity.start(JunkFilesAnimActivity.this,5, sizeText + " " + getString(R.string.safe_head_clean),"");
                    finish();
                }
            }
        });
    }

    /**
     * Fades the top layout from the risk colour to the safe colour over 2 s after a 3 s delay.
     * ArgbEvaluator blends each colour channel; plain int interpolation would pass through
     * unrelated colours. When the set ends, the solid colour is replaced by the vertical
     * background drawable.
     */
    private void playBackgroundAnim() {
        AnimatorSet animatorSet = new AnimatorSet();
        int risk = getResources().getColor(R.color.main_risk_base_bg);
        int safe = getResources().getColor(R.color.main_safe_base_bg);
        ObjectAnimator bgAnim = ObjectAnimator.ofInt(topLayout, "backgroundColor", risk, safe);
        bgAnim.setStartDelay(3000);
        bgAnim.setDuration(2000);
        bgAnim.setEvaluator(new ArgbEvaluator());
        animatorSet.playTogether(bgAnim);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                topLayout.setBackground(getResources().getDrawable(R.drawable.shape_base_vertical_bg));
            }
        });
    }

    public void bindViews() {
        ballLayout = findViewById(R.id.layout_ball);
        topLayout = findViewById(R.id.layout_top);
        resultAnimView = findViewById(R.id.junk_result_anim_view);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventLogger.getInstance().logEvent(this, eventTag, "JUNK_FILE_TRANSITIONANIMATOR_BACK_BUTTON");
        // If getActivityStack() reports one entry or fewer, the main screen is started first so
        // the back press does not leave the app.
        if (getActivityStack().size() <= 1) {
            MainCoreActivity.start(this);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_files_transition);
        setupToolbar();
        bindViews();
        onSetup();
        onPrepare();
        animPending = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Animations run only on the first resume
        if (animPending) {
            playResultAnim();
            playBackgroundAnim();
            animPending = false;
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Stops the Lottie animation once the screen is no longer visible.
        resultAnimView.cancelAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
