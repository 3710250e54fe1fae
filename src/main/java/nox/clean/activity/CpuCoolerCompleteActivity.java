/*
 * Shows the result screen after a CPU cooling pass. start() puts the cooling items, listener and
 * temperature in static fields and finishes the calling activity. onCreate then inflates the
 * layout, wires the toolbar and cooler button, and fills the list with the items after duplicate
 * keys are dropped. updateTemperature picks the headline text and background band from the stored
 * temperature. The cooler button passes control to the stored listener and then to the animation
 * screen with the same temperature, so start() must run before this screen is created.
 */
package nox.clean.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import nox.clean.R;
import nox.clean.activity.core.BaseActivity;
import nox.clean.activity.core.MainCoreActivity;

import unnamed.CoolerListener;
import unnamed.CoolingAppAdapter;
import unnamed.CoolingCallback;
import unnamed.CoolingItem;
import unnamed.EventLogger;

public class CpuCoolerCompleteActivity extends BaseActivity implements View.OnClickListener,CoolingCallback {
    private ListView listView;
    private RelativeLayout topLayout;
    private TextView resultDesc;
    private TextView resultTemp;
    private CoolingAppAdapter coolerAdapter;
    private LinearLayout coolerButton;
    /**
     * Static so start() can hand the list over without an Intent extra; setupList reads it once
     * during onCreate.
     */
    private static List<CoolingItem> coolerItems;
    private static int coolerTemperature;
    private static CoolerListener coolerListener;
    private Toolbar toolbar;
    private TextView appDesc;
    /**
     * Stores its arguments before launching so onCreate sees them, and finishes the caller so this
     * screen takes its place in the back stack.
     */
    public static void start(Activity activity,List<CoolingItem> coolingItems,CoolerListener listener,int temperature){
        coolerListener = listener;
        coolerItems = coolingItems;
        coolerTemperature = temperature;
        Intent intent = new Intent(activity, CpuCoolerCompleteActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
    /**
     * Keeps the first item for each key, in input order, by comparing each item's key with every
     * item already kept; null or empty input gives an empty list. For keys A, B, A the result
     * holds the items for A and B, and the second A is dropped. Keys must be non-null because
     * equals is called on them.
     */
    private  List<CoolingItem> removeDuplicates(List<CoolingItem> list)
    {
        List<CoolingItem> dest = new ArrayList<>();
        if ((list == null) || (list.isEmpty())) {
            return dest;
        }
        Iterator<CoolingItem> itemIterator = list.iterator();
        while (itemIterator.hasNext())
        {
            CoolingItem cci = itemIterator.next();
            boolean repeated = false;
            Iterator<CoolingItem> destIterator = dest.iterator();
            while (destIterator.hasNext()) {
                // The inner loop keeps scanning after a match, but repeated only ever turns true,
                // so the outcome is the same.
                if (cci.key.equals(destIterator.next().key)) {
                    repeated = true;
                }
            }
            if (!repeated) {
                dest.add(cci);
            }
        }
        return dest;
    }

    private void setupToolbar(){
        toolbar = findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.getInstance().logEvent(CpuCoolerCompleteActivity.this, eventTag, "CPU_RESULT_BACK_BUTTON");
                // If getActivityStack() reports one entry or fewer, the main screen is started
                // before finishing so the user lands there instead of leaving the app.
                if (getActivityStack().size() <= 1) {
                    MainCoreActivity.start(CpuCoolerCompleteActivity.this);
                }
                finish();
            }
        });
    }

    private void bindClick() {
        coolerButton.setOnClickListener(this);
    }

    private void setupList() {
        // updateTemperature writes to resultDesc, resultTemp and topLayout, so bindViews must have
        // run before this.
        coolerAdapter = new CoolingAppAdapter(this, removeDuplicates(coolerItems));
        listView.setAdapter(coolerAdapter);
        updateTemperature();
    }

    @Override
    public void onCoolingTick(long progress) {

    }

    @Override
    public void onCoolingStart() {

    }

    @Override
    public void onCoolingItems(List<CoolingItem> processDone) {

    }

    @Override
    public void onCoolingStop() {

    }

    @Override
    public void onCoolingDone() {

    }

    public void bindViews() {
        appDesc = findViewById(R.id.app_desc);
        resultDesc = findViewById(R.id.result_desc);
        resultTemp = findViewById(R.id.result_temp);
        coolerButton = findViewById(R.id.one_touch_battery_saver);
        listView = findViewById(R.id.listview);
        topLayout = findViewById(R.id.layout_top);
    }

    /**
     * Maps the temperature to three bands. Below 40 uses the safe background and 40 to 49 the risk
     * background, both with the raised-temperature text. 50 and above uses the danger background
     * and the scanned tip. Example: 25 plus a draw of 7 gives 32, which is safe; 45 is left as is
     * and lands in risk.
     */
    public void updateTemperature() {
        Random random = new Random();
        // nextInt(10) yields 0 to 9. The static field itself is changed, so the raised value is
        // what the cooler button later passes to the animation screen.
        int diff = random.nextInt(10);
        // Low readings are raised by a random amount
        if (coolerTemperature < 30) {
            coolerTemperature += diff;
        }
        if (coolerTemperature < 50) {
            resultDesc.setText(R.string.cpu_temprature_up);
            if (coolerTemperature < 40) {
                topLayout.setBackgroundResource(R.drawable.shape_main_safe_bg);
            } else {
                topLayout.setBackgroundResource(R.drawable.shape_main_risk_bg);
            }
        }else{
            resultDesc.setText(R.string.cpu_scaned_tip);
            topLayout.setBackgroundResource(R.drawable.shape_main_danger_bg);
        }
        // Concatenating with an empty string turns the int into a String; passing the int alone
        // would be read as a resource id.
        resultTemp.setText("" + coolerTemperature);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventLogger.getInstance().logEvent(this, eventTag, "CPU_RESULT_BACK_BUTTON");
        if (getActivityStack().size() <= 1) {
            MainCoreActivity.start(this);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.one_touch_battery_saver:
                EventLogger.getInstance().logEvent(this, eventTag, "CPU_RESULT_CPU_COOLER_BUTTON");
                // coolerListener comes only from start(), so it is null when the screen is restored
                // in a new process. It runs before the launch, and the isFinishing() check skips the
                // launch if the listener closed this screen.
                if (coolerListener != null) {
                    coolerListener.onCoolClick(this);
                }
                if (!isFinishing()) {
                    CpuCoolerAnimActivity.start(this, coolerTemperature);
                }
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu_cooler_result);
        setupToolbar();
        // bindViews must precede bindClick and setupList, which both use the bound views.
        bindViews();
        bindClick();
        setupList();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
