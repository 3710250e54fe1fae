/*
 * Drawer menu fragment that turns each tapped row or rating star into an action: the feedback
 * screen, a home-screen shortcut, settings, a share chooser, the store listing or an upgrade
 * check. onAttach stores the host activity as the callback. onViewCreated wires every clickable
 * view to onClick. onClick runs the action, logs an event tagged with pageTag and then reports
 * selection 1 to the host. callbacks is cleared in onDetach, so clicks after that skip the
 * notification.
 */
package nox.clean.activity.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.GsonBuilder;

import java.io.File;

import nox.clean.R;
import nox.clean.activity.FeedbackActivity;
import nox.clean.core.activity.SettingsActivity;
import nox.clean.core.activity.UpgradeActivity;
import nox.clean.model.ConfigModle.data.UpgradeDTO;

import unnamed.EventTracker;
import unnamed.ShortcutHelper;
import unnamed.ContextHolder;
import unnamed.PackageUtils;
import unnamed.Prefs;
import unnamed.ToastUtils;

public class NavigationFragment extends Fragment implements View.OnClickListener {

    /**
     * Host activity, set in onAttach and cleared in onDetach; notifyCallbacks checks it for null
     * before use.
     */
    private NavigationDrawerCallbacks callbacks;

    /**
     * Rating stars. A tap on star N swaps the image of stars 1 through N, and nothing here resets
     * them, so stars lit by an earlier tap stay lit.
     */
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;

    /**
     * Event label passed to EventTracker with every click; it holds the fully qualified class name
     * and is assigned in onCreateView.
     */
    private String pageTag;

    /**
     * Builds an ACTION_SEND chooser. The share.jpg image on external storage is attached only when
     * it exists and is readable; otherwise only the subject and text extras are sent. The MIME
     * type is image/jpg in both cases.
     */
    private void shareApp() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(path + "/share.jpg");
        Uri uri = Uri.fromFile(file);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (file.exists() && file.canRead()) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        shareIntent.setType("image/jpg");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "title");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "text");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)));
    }

    /**
     * Ratings of 4 or less open the in-app feedback screen, and anything above 4 opens the store
     * listing for this package. Example: rateApp(3) starts FeedbackActivity, while rateApp(5)
     * tries the market scheme.
     */
    private void rateApp(int rating) {
        if (rating <= 4) {
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
        } else {
            String packageName = getActivity().getPackageName();
            // The market: URI needs an app that can handle it. Without one, startActivity throws
            // ActivityNotFoundException and the web listing URL is opened instead.
            try {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                startActivity(marketIntent);
            } catch (ActivityNotFoundException anfe) {
                Intent googlePlayWeb = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                startActivity(googlePlayWeb);
            }
        }
    }

    /**
     * Must run after the layout is inflated, as it is from onViewCreated, because every lookup is
     * dereferenced at once and a missing id would throw NullPointerException.
     */
    private void initViews(View v) {

        star1 = v.findViewById(R.id.ima1);
        star2 = v.findViewById(R.id.ima2);
        star3 = v.findViewById(R.id.ima3);
        star4 = v.findViewById(R.id.ima4);
        star5 = v.findViewById(R.id.ima5);
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);

        v.findViewById(R.id.navigation_feedback_layout).setOnClickListener(this);
        v.findViewById(R.id.navigation_shortCut_layout).setOnClickListener(this);
        v.findViewById(R.id.navigation_setting_layout).setOnClickListener(this);
        v.findViewById(R.id.navigation_update_layout).setOnClickListener(this);
        v.findViewById(R.id.navigation_likeUs_layout).setOnClickListener(this);
        v.findViewById(R.id.navigation_share_layout).setOnClickListener(this);
    }

    private void openSettings() {
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Forwards a selection position to the host and does nothing while no host is attached.
     */
    private void notifyCallbacks(int position) {
        if (callbacks != null) {
            callbacks.onNavigationDrawerItemSelected(position);
        }
    }

    private void openFeedback() {
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }

    /**
     * Reads the cached upgrade config JSON. If its version_code is above the installed version
     * code, it opens the upgrade screen and bumps two counters; otherwise it shows a no-update
     * toast. Example: stored 12 against installed 11 launches UpgradeActivity, while stored 11 or
     * an empty string only shows the toast.
     */
    private void checkUpdate() {
        String json = Prefs.getString(ContextHolder.getContext(), "config_upgrade");
        if (!TextUtils.isEmpty(json)) {
            UpgradeDTO upgradeDTO = new GsonBuilder().create().fromJson(json, UpgradeDTO.class);
            if (upgradeDTO.version_code > PackageUtils.getVersionCode(ContextHolder.getContext())) {
                UpgradeActivity.start(ContextHolder.getContext(), upgradeDTO);
                // Each counter is read with default 0 and written back plus one, so the first
                // upgrade prompt stores 1 in each.
                Prefs.putInt("update_day_times_max", Prefs.getInt("update_day_times_max", 0) + 1);
                Prefs.putInt("current_version_times_max", Prefs.getInt("current_version_times_max", 0) + 1);
                // Returning here keeps the no-update toast from also showing.
                return;
            }
        }
        ToastUtils.show(ContextHolder.getContext(), R.string.upgrade_no_update);
    }

    /* LIFE CYCLE */

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement NavigationDrawerCallbacks. A failed cast is rethrown with a
        // message naming that requirement, so the problem surfaces at attach time rather than on
        // the first click.
        try {
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onClick(View v) {
        // Every branch, the default included, ends with notifyCallbacks(1), so the host sees
        // position 1 whatever was tapped. Most rows run their action before logging the event; the
        // like-us row logs first and then calls rateApp(5), which goes to the store.
        switch (v.getId()) {
            case R.id.navigation_feedback_layout:
                openFeedback();
                EventTracker.getInstance().trackEvent(getActivity(), pageTag, "NAVIGATION_PAGE_FEEDBACK_CLICK");
                notifyCallbacks(1);
                break;
            case R.id.navigation_shortCut_layout:
                ShortcutHelper.createShortcut(ContextHolder.getContext());
                EventTracker.getInstance().trackEvent(getActivity(), pageTag, "NAVIGATION_PAGE_SHORTCUT_CLICK");
                notifyCallbacks(1);
                break;
            case R.id.navigation_update_layout:
                checkUpdate();
                EventTracker.getInstance().trackEvent(getActivity(), pageTag, "NAVIGATION_PAGE_UPDATA_CLICK");
                notifyCallbacks(1);
                break;
            case R.id.navigation_setting_layout:
                openSettings();
                EventTracker.getInstance().trackEvent(getActivity(), pageTag, "NAVIGATION_PAGE_SETTING_CLICK");
                notifyCallbacks(1);
                break;
            case R.id.navigation_share_layout:
                shareApp();
                EventTracker.getInstance().trackEvent(getActivity(), pageTag, "NAVIGATION_PAGE_SHARE_CLICK");
                notifyCallbacks(1);
                break;
            case R.id.navigation_likeUs_layout:
                EventTracker.getInstance().trackEvent(getActivity(), pageTag, "NAVIGATION_PAGE_RATE_CLICK");
                rateApp(5);
                notifyCallbacks(1);
                break;
            // A star tap fills the chosen star and every star to its left with the same drawable,
            // then passes the star count to rateApp. Stars one to four therefore lead to feedback,
            // and star five leads to the store.
            case R.id.ima1:
                star1.setImageResource(R.drawable.navigation_star_1);
                rateApp(1);
                EventTracker.getInstance().trackEvent(getActivity(), pageTag, "NAVIGATION_PAGE_RATE_ONE_CLICK");
                notifyCallbacks(1);
                break;
            case R.id.ima2:
                star1.setImageResource(R.drawable.navigation_star_1);
                star2.setImageResource(R.drawable.navigation_star_1);
                rateApp(2);
                EventTracker.getInstance().trackEvent(getActivity(), pageTag, "NAVIGATION_PAGE_RATE_TWO_CLICK");
                notifyCallbacks(1);
                break;
            case R.id.ima3:
                star1.setImageResource(R.drawable.navigation_star_1);
                star2.setImageResource(R.drawable.navigation_star_1);
                star3.setImageResource(R.drawable.navigation_star_1);
                rateApp(3);
                EventTracker.getInstance().trackEvent(getActivity(), pageTag, "NAVIGATION_PAGE_RATE_THREE_CLICK");
                notifyCallbacks(1);
                break;
            case R.id.ima4:
                star1.setImageResource(R.drawable.navigation_star_1);
                star2.setImageResource(R.drawable.navigation_star_1);
                star3.setImageResource(R.drawable.navigation_star_1);
                star4.setImageResource(R.drawable.navigation_star_1);
                rateApp(4);
                EventTracker.getInstance().trackEvent(getActivity(), pageTag, "NAVIGATION_PAGE_RATE_FOUR_CLICK");
                notifyCallbacks(1);
                break;
            case R.id.ima5:
                star1.setImageResource(R.drawable.navigation_star_1);
                star2.setImageResource(R.drawable.navigation_star_1);
                star3.setImageResource(R.drawable.navigation_star_1);
                star4.setImageResource(R.drawable.navigation_star_1);
                star5.setImageResource(R.drawable.navigation_star_1);
                rateApp(5);
                EventTracker.getInstance().trackEvent(getActivity(), pageTag, "NAVIGATION_PAGE_RATE_FIVE_CLICK");
                notifyCallbacks(1);
                break;
            default:
                notifyCallbacks(1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false; the framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        pageTag = NavigationFragment.class.getName();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once the reference is dropped, notifyCallbacks does nothing, so an activity the fragment
        // has left is never notified.
        callbacks = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Contract the host activity must implement; position is the selected drawer entry, which this
     * fragment always reports as 1.
     */
    public static interface NavigationDrawerCallbacks {
        public void onNavigationDrawerItemSelected(int position);
    }
}
