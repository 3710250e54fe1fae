/*
 * Runs the home screen. onCreate sets up the navigation drawer opened from the toolbar and binds
 * the feature buttons and the central ball. Their clicks open the scan, battery, CPU cooler, junk
 * file and phone boost screens. onResume reads three flags from Prefs to choose a state text, a
 * background and a score range, draws a random score in that range and shows it on the progress
 * view. isDanger carries that state to the scan screen as the "background" extra, and clickEnabled
 * gates the four feature buttons.
 */
package nox.clean.activity;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import org.apache.commons.lang3.RandomUtils;

import nox.clean.R;
import nox.clean.activity.core.MainCoreActivity;
import nox.clean.activity.fragment.NavigationFragment;
import nox.clean.core.widget.progress.CustomProgress;

import unnamed.ContextHolder;
import unnamed.EventLogger;
import unnamed.Prefs;

public class MainActivity extends MainCoreActivity implements View.OnClickListener, NavigationFragment.NavigationDrawerCallbacks {
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;

    AnimatorSet animatorSet;
    private Toolbar toolbar;
    private View rootView;
    private View ballView;
    private View ballImage;
    private View logoView;
    private View topLayout;
    private View batterySaverBtn;
    private View phoneBoostBtn;
    private View junkFileBtn;
    private View cpuCoolerBtn;
    private TextView stateText;
    private TextView scoreText;
    private CustomProgress progressView;
    private ImageView batterySaverIcon;
    private ImageView phoneBoostIcon;
    private ImageView junkFileIcon;
    private ImageView cpuCoolerIcon;

    /**
     * Set on every onResume from the Prefs flags and sent with the scan screen intent.
     */
    public boolean isDanger = false;

    /**
     * Checked by the four feature buttons; only the ball click writes it, and it always writes
     * true.
     */
    boolean clickEnabled = true;


    /**
     * Shows the same value on the progress view and as text. The empty-string concatenation makes
     * it a String, since an int alone would be taken as a resource id.
     */
    private void showProgress(int value) {
        progressView.setProgress(value);
        scoreText.setText("" + value);
    }

    private void setupDrawer() {
        toolbar = findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.setFocusableInTouchMode(false);
        // The toolbar argument is null. The navigation icon and click listener are set on the
        // toolbar below, so that listener handles opening the drawer.
        drawerToggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                null,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Rebuilding the options menu on open and close lets it match the drawer state.
                MainActivity.this.invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                MainActivity.this.invalidateOptionsMenu();
            }
        };
        drawerToggle.syncState();
        toolbar.setNavigationIcon(R.drawable.main_ic_menu);
        drawerLayout.addDrawerListener(drawerToggle);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.getInstance().logEvent(MainActivity.this, eventTag, "MAIN_NAVIGATION");
                // Each navigation click toggles the start-side drawer.
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
            }
        });
    }


    private void bindViews() {
        rootView = findViewById(R.id.activity_main);
        ballView = findViewById(R.id.ball);
        ballImage = findViewById(R.id.main_ball_img);
        logoView = findViewById(R.id.main_logo_view);
        phoneBoostBtn = findViewById(R.id.phone_boost_btn);
        junkFileBtn = findViewById(R.id.junk_file_btn);
        cpuCoolerBtn = findViewById(R.id.cpu_cooler_btn);
        batterySaverBtn = findViewById(R.id.battery_saver_btn);
        topLayout = findViewById(R.id.layout_top);
        cpuCoolerIcon = findViewById(R.id.cpu_cooler);
        batterySaverIcon = findViewById(R.id.battery_saver);
        phoneBoostIcon = findViewById(R.id.phone_boost);
        junkFileIcon = findViewById(R.id.junk_file);
        stateText = findViewById(R.id.tv_state);
        scoreText = findViewById(R.id.scanning_score_text);
        progressView = findViewById(R.id.main_progress);
    }

    private void refreshState() {

    }

    private void onPauseUpdate() {

    }


    private void bindClicks() {
        batterySaverBtn.setOnClickListener(this);
        phoneBoostBtn.setOnClickListener(this);
        cpuCoolerBtn.setOnClickListener(this);
        junkFileBtn.setOnClickListener(this);
        ballView.setOnClickListener(this);
    }

    private void onCreateExtra() {

    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // Positions 0 to 2 only close the drawer; any other position is ignored.
        switch (position) {
            case 0:
            case 1:
            case 2:
                closeDrawer();
                break;
            default:
                break;
        }
    }

    public void closeDrawer() {
        drawerLayout.closeDrawers();
    }


    @Override
    public void onClick(View view) {
        // Stays null unless a branch sets it, and the null check at the end launches only when one
        // did.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ball:
                // The ball ignores clickEnabled, launches the scan screen unless this activity is
                // finishing, and returns so the shared launch below is skipped.
                clickEnabled = true;
                if (!isFinishing()) {
                    intent = new Intent(MainActivity.this, ScanCompleteActivity.class);
                    intent.putExtra("background", isDanger);
                    startActivity(intent);
                }
                EventLogger.getInstance().logEvent(this, eventTag, "MAIN_SCAN");
                return;
            case R.id.battery_saver_btn:
                if (clickEnabled) {
                    EventLogger.getInstance().logEvent(this, eventTag, "MAIN_BATTERY_SAVER");
                    intent = new Intent(this, BatterySaverActivity.class);
                } else {
                    return;
                }
                break;
            case R.id.cpu_cooler_btn:
                if (clickEnabled) {
                    EventLogger.getInstance().logEvent(this, eventTag, "MAIN_CPU_COOLER");
                    intent = new Intent(this, CpuCoolerActivity.class);
                } else {
                    return;
                }
                break;
            case R.id.junk_file_btn:
                if (clickEnabled) {
                    EventLogger.getInstance().logEvent(this, eventTag, "MAIN_JUNK_FILE");
                    intent = new Intent(this, CocoJunkFilesNewActivity.class);
                } else {
                    return;
                }
                break;
            case R.id.phone_boost_btn:
                if (clickEnabled) {
                    EventLogger.getInstance().logEvent(this, eventTag, "MAIN_PHONE_BOOSTER");
                    // Milliseconds since the stored boost time. Example: a boost stored 200,000 ms
                    // ago gives 200000, which is not above 300000, so the completion screen opens
                    // directly with code 3.
                    long time = System.currentTimeMillis() - Prefs.getLong(ContextHolder.getContext(), "phone_booster_time");
                    // Boost again only after five minutes
                    if (time > 5 * 60 * 1000) {
                        intent = new Intent(this, PhoneBoostActivity.class);
                    } else {
                        EventLogger.getInstance().logEvent(ContextHolder.getContext(), eventTag, "AD_RESULT_CREATE_FROM_BOOST");
                        CompleteActivity.start(this, 3, getString(R.string.safe_state_phone_booster),"");
                        return;
                    }
                } else {
                    return;
                }
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        setupDrawer();
        bindViews();
        bindClicks();
        onCreateExtra();
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onPause() {
        super.onPause();
        onPauseUpdate();
        // Cancels the shared animator set, if one was assigned, when the screen leaves the
        // foreground.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        int score;
        // The safe branch needs all three flags false. Otherwise the danger background is set
        // first and the flags are checked in the order never_scan, 12_hour_no_need_scan,
        // problem_need_scan, so the first flag that is set picks the text and score range. The
        // 12-hour case then swaps in the risk background.
        if (!Prefs.getBoolean("12_hour_no_need_scan", false) && !Prefs.getBoolean("never_scan", false) && !Prefs.getBoolean("problem_need_scan", false)) {
            // Commons Lang RandomUtils.nextInt excludes its upper bound, so this yields 95 to 99;
            // the ranges below likewise give 40–59, 60–79 and 20–39.
            score = RandomUtils.nextInt(95, 100);
            topLayout.setBackgroundResource(R.drawable.shape_main_activity_safe_bg);
            isDanger = false;
            stateText.setText(R.string.message_title_secure);
        } else {
            topLayout.setBackgroundResource(R.drawable.shape_main_activity_danger_bg);
            isDanger = true;
            if (Prefs.getBoolean("never_scan", false)) {
                stateText.setText(R.string.message_never);
                score = RandomUtils.nextInt(40, 60);
            } else if (Prefs.getBoolean("12_hour_no_need_scan", false)) {
                stateText.setText(R.string.message_tiem_12);
                score = RandomUtils.nextInt(60, 80);
                topLayout.setBackgroundResource(R.drawable.shape_main_activity_risk_bg);
            } else if (Prefs.getBoolean("problem_need_scan", false)) {
                stateText.setText(R.string.message_top_danger);
                score = RandomUtils.nextInt(20, 40);
            } else {
                // Fallback when none of the rechecked flags reads true, giving a full score with
                // the danger background.
                score = 100;
            }
        }
        showProgress(score);
        refreshState();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks the screen as stopped through the inherited stopped field.
        stopped = true;
    }
}
