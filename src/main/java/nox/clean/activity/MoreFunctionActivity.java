/*
 * Lists the app's features as buttons and opens the matching screen on each click. Scan, battery
 * saver, CPU cooler and junk clean launch directly. Phone boost checks the last boost time in
 * Prefs and either opens the boost screen or goes straight to the completion screen. The toolbar
 * back action opens the main screen when getActivityStack() reports one entry or fewer.
 */
package nox.clean.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import nox.clean.R;
import nox.clean.activity.core.BaseActivity;
import nox.clean.activity.core.MainCoreActivity;

import unnamed.ContextHolder;
import unnamed.Prefs;

public class MoreFunctionActivity extends BaseActivity implements View.OnClickListener {

    private View cpuCoolerBtn;
    private View phoneBoosterBtn;
    private View batterySaverBtn;
    private View junkCleanBtn;
    private View scanBtn;
    private ImageView cpuCoolerIcon;
    private ImageView phoneBoosterIcon;
    private ImageView batterySaverIcon;
    private ImageView junkCleanIcon;
    private ImageView scanIcon;
    private Toolbar toolbar;


    private void bindViews() {
        cpuCoolerBtn = findViewById(R.id.cpu_cooler_btn);
        phoneBoosterBtn = findViewById(R.id.phone_booster_btn);
        batterySaverBtn = findViewById(R.id.battery_saver_btn);
        junkCleanBtn = findViewById(R.id.junk_clean_btn);
        scanBtn = findViewById(R.id.scan_function_btn);
        cpuCoolerIcon = findViewById(R.id.cpu_cooler);
        phoneBoosterIcon = findViewById(R.id.phone_booster);
        batterySaverIcon = findViewById(R.id.battery_saver);
        junkCleanIcon = findViewById(R.id.junk_clean);
        scanIcon = findViewById(R.id.scan_function);
    }

    private void bindClicks() {
        batterySaverBtn.setOnClickListener(this);
        cpuCoolerBtn.setOnClickListener(this);
        phoneBoosterBtn.setOnClickListener(this);
        junkCleanBtn.setOnClickListener(this);
        scanBtn.setOnClickListener(this);
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setTitle(R.string.menu_text_more_function);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting the main screen before finishing keeps the back action from exiting the
                // app when this is the only entry.
                if (getActivityStack().size() <= 1) {
                    MainCoreActivity.start(MoreFunctionActivity.this);
                }
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each handled case either sets intent or returns, and default returns too, so
        // startActivity below never receives null.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.scan_function_btn:
                intent = new Intent(this, ScanCompleteActivity.class);
                break;
            case R.id.battery_saver_btn:
                intent = new Intent(this, BatterySaverActivity.class);
                break;
            case R.id.cpu_cooler_btn:
                intent = new Intent(this, CpuCoolerActivity.class);
                break;
            case R.id.junk_clean_btn:
                intent = new Intent(this, CocoJunkFilesNewActivity.class);
                break;
            case R.id.phone_booster_btn: {
                // Uses the same five-minute rule as the home screen. If the stored boost time was
                // 120,000 ms ago, 120000 is not above 300000, so the completion screen opens with
                // code 3 instead of a new boost.
                long time = System.currentTimeMillis() - Prefs.getLong(ContextHolder.getContext(), "phone_booster_time");
                // Boost again only after five minutes
                if(time > 5*60*1000){
                    intent = new Intent(this, PhoneBoostActivity.class);
                }else {
                    CompleteActivity.start(MoreFunctionActivity.this,3,getString(R.string.safe_state_phone_booster),"");
                    return;
                }
            }
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_function);
        // bindViews must run before bindClicks, which sets listeners on the bound buttons.
        bindViews();
        setupToolbar();
        bindClicks();
    }

}
