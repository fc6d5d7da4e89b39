/*
 * Shows the home screen's battery state and feature list. A battery-changed receiver turns each
 * broadcast into a charge percentage, health text and a Celsius/Fahrenheit temperature, saves the
 * temperature to shared preferences and refreshes the home-screen widgets. refreshWidgets also
 * stores used storage and memory percentages before updating the widgets. Setup is split across
 * initVariables (stores, receiver, optional tip URL from the intent), initViews (binding,
 * injection, drawer, banner, permission request) and initData (option list, charging observer, tip
 * page). RxJava subscriptions are gathered in disposables, and the banner ad follows pause, resume
 * and destroy.
 */
package com.tellevik.tech.batterycare.screen.home;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.tellevik.tech.batterycare.MainApplication;
import com.tellevik.tech.batterycare.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tellevik.tech.batterycare.base.BaseActivity;
import com.tellevik.tech.batterycare.base.adapter.BaseRecyclerAdapter;
import com.tellevik.tech.batterycare.binding.HomeBinding;
import com.tellevik.tech.batterycare.data.model.Option;
import com.tellevik.tech.batterycare.screen.about.AboutUsActivity;
import com.tellevik.tech.batterycare.screen.antiTheft.SetSecurePasswordActivity;
import com.tellevik.tech.batterycare.screen.battery_info.BatteryInfoActivity;
import com.tellevik.tech.batterycare.screen.battery_saver.BatterySaverActivity;
import com.tellevik.tech.batterycare.screen.clean_cache.JunkCleanActivity;
import com.tellevik.tech.batterycare.screen.cooldown_temp.CoolDownTempActivity;
import com.tellevik.tech.batterycare.screen.settings.SettingActivity;
import com.tellevik.tech.batterycare.screen.system_info.SystemInfoActivity;
import com.tellevik.tech.batterycare.screen.tips.TipsActivity;
import com.tellevik.tech.batterycare.screen.webview.WebViewActivity;
import com.tellevik.tech.batterycare.storage.SharedPrefsStore;
import com.tellevik.tech.batterycare.utils.AdManager;
import com.tellevik.tech.batterycare.utils.AppUtils;
import com.tellevik.tech.batterycare.utils.BatteryStateProvider;
import com.tellevik.tech.batterycare.utils.Logger;
import com.tellevik.tech.batterycare.utils.MemoryUsage;
import com.tellevik.tech.batterycare.utils.StorageInfo;
import com.tellevik.tech.batterycare.utils.schedulers.SchedulerProvider;
import com.tellevik.tech.batterycare.widget.DialogHelper;
import com.tellevik.tech.batterycare.widget.DialogView;
import com.tellevik.tech.batterycare.widget.widget_view.AppWidgetProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class HomeActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener<Option> {
    /**
     * Holds the subscriptions from requestPermissions and observeBatteryState. onDestroy hands it
     * back through disposables.dispose().
     */
    private CompositeDisposable disposables;
    /**
     * Filled by the inject call in initViews; observeBatteryState reads it in initData, so
     * injection has to happen first.
     */
    @Inject SchedulerProvider schedulerProvider;
    HomeBinding binding;
    private DrawerLayout drawerLayout;
    private RxPermissions rxPermissions;
    private SharedPrefsStore prefsManager;
    private AdView adView;
    private DialogView dialogView;
    /**
     * The index of each entry is the position that onItemClicked switches on. onDestroy clears it,
     * so it must have been built by setupRecycler.
     */
    private List<Option> options;
    /**
     * Holds text such as "32°C / 90°F", or "-" when the broadcast reports no battery present.
     */
    public ObservableField<String> temperatureText = new ObservableField<>();
    /**
     * The battery health text from getBatteryHealthText.
     */
    public ObservableField<String> healthText = new ObservableField<>();
    private StorageInfo storageInfo;
    private MemoryUsage memoryUsage;
    /**
     * Stays null unless the starting intent carries KEY_URL_TIP; openTipUrl only acts when it is
     * set.
     */
    private String tipUrl;

    @Override
    protected void initVariables(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tipUrl = bundle.getString("KEY_URL_TIP");
        }
        disposables = new CompositeDisposable();
        rxPermissions = new RxPermissions(this);
        storageInfo = new StorageInfo();
        // storageInfo, memoryUsage and prefsManager are all read later by refreshWidgets, so they
        // must exist before setupLayout calls it.
        memoryUsage = new MemoryUsage(this);
        prefsManager = new SharedPrefsStore(this);
        final IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is sticky, so the receiver can fire right after registering. That
        // is why prefsManager, storageInfo and memoryUsage are created above.
        registerReceiver(batteryReceiver, batteryFilter);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        ((MainApplication) getApplication()).getComponent().inject(this);
        binding.setActivity(this);
        dialogView = new DialogHelper(this);

        setupLayout();
        // Results are ignored: the subscriber does nothing, so denied permissions change nothing
        // on this screen.
        requestPermissions();
        AppUtils.checkPackageIntegrity(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Logger.debug("FCM instance ID", "" + FirebaseInstanceId.getInstance().getId());
        setupRecycler();
        observeBatteryState();
        // Runs last, so a tip page passed in the intent opens on top of the fully set-up home
        // screen.
        openTipUrl();
    }

    private void requestPermissions() {
        String[] perms = new String[]{
                "android.permission.CLEAR_APP_CACHE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.KILL_BACKGROUND_PROCESSES",
                "android.permission.DELETE_CACHE_FILES",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.GET_PACKAGE_SIZE",
                "android.permission.BLUETOOTH_ADMIN"
        };
        // The subscription is kept in disposables so onDestroy can cancel it if the request is
        // still open.
        Disposable disposable = rxPermissions.request(perms).subscribe(g -> {
            //nothing
        });
        disposables.add(disposable);
    }

    private void observeBatteryState() {
        // Observation is done on the IO scheduler and results come back on the main scheduler,
        // because the dialog must be shown from the UI thread.
        Disposable disposable = BatteryStateProvider.observe()
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(charging -> {
                    // Only true emissions show the dialog; false ones are ignored. The dialog's
                    // click listener is empty, so its button does nothing beyond what the dialog
                    // does itself.
                    if (charging) {
                        dialogView.showUpdateDialog((dialog, which) -> {
                        });
                    }
                }, err -> Logger.error("HomeActivity", err.getLocalizedMessage()));
        disposables.add(disposable);
    }

    /**
     * Order is significant: onItemClicked maps positions 0 to 5 to these six entries. Inserting or
     * reordering an entry here needs the same change in its switch.
     */
    private List<Option> buildOptions() {
        List<Option> options = new ArrayList<>();
        options.add(new Option().setIcon(R.drawable.ic_battery_info).setTitle(getString(R.string.item_battery_info)));
        options.add(new Option().setIcon(R.drawable.ic_shield_protect).setTitle(getString(R.string.txt_title_anti_theft)));
        options.add(new Option().setIcon(R.drawable.ic_sweep).setTitle(getString(R.string.item_clean_cache)));
        options.add(new Option().setIcon(R.drawable.ic_temp).setTitle(getString(R.string.item_cooldown)));
        options.add(new Option().setIcon(R.drawable.ic_battery_life_saver).setTitle(getString(R.string.item_battery_saver)));
        options.add(new Option().setIcon(R.drawable.ic_phone_analytic).setTitle(getString(R.string.item_battery_usage)));
        return options;
    }

    private void setupLayout() {
        AdManager.initialize(this);
        drawerLayout = binding.drawerLayout;
        adView = binding.content.adView;

        setupNavigationDrawer();
        binding.content.batteryProgress.setTextColor(Color.WHITE);
        binding.content.batteryProgress.setBottomText(getString(R.string.txt_progress_bar_battery));
        // ArcProgress places its bottom text from its width when measured, and that width is 0
        // before the first layout: measuring again after it keeps the text inside the arc.
        binding.content.batteryProgress.post(binding.content.batteryProgress::requestLayout);
        // Bounce repeats forever for 2000 ms a cycle on bounceView, for as long as the view is
        // shown.
        YoYo.with(Techniques.Bounce)
                .duration(2000)
                .repeat(YoYo.INFINITE)
                .playOn(binding.bounceView);
        // Writes the first storage and memory percentages 500 ms after setup, without waiting for
        // a battery broadcast.
        refreshWidgets();
        AdManager.loadBannerAd(this, getString(R.string.home_banner_ad_unit_id), adView);
    }

    private void openTipUrl() {
        if (tipUrl != null) {
            Intent intent = new Intent(this, WebViewActivity.class);
            // Screen type 3 goes with a tip URL, while the drawer uses 0 for terms of use and 1
            // for privacy.
            intent.putExtra("KEY_SCREEN_TYPE", 3);
            intent.putExtra("KEY_URL_TIP", tipUrl);
            startActivity(intent);
        }
    }

    private void setupRecycler() {
        final BaseRecyclerAdapter<Option, RecyclerView.ViewHolder> adapter = new OptionListAdapter(this);
        final RecyclerView rv = binding.content.recyclerView;
        // The application context is enough here, since the layout manager only needs it to lay
        // out rows.
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.setAdapter(adapter);

        options = buildOptions();
        // Set before the click listener; rows are only bound after layout, so both are in place
        // before any click.
        adapter.setItems(options);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClicked(Option option, int position) {
        // Perform action on click
        switch (position) {
            // Only the six option rows create OptionViewHolder and so can call here. The ad row
            // and footer row at positions 6 and 7 never reach this switch.
            case 0:
                AppUtils.logAnalyticsEvent(getString(R.string.key_analytic_battery_info));
                startActivity(new Intent(this, BatteryInfoActivity.class));
                break;
            case 1:
                AppUtils.logAnalyticsEvent(getString(R.string.txt_title_anti_theft));
                startActivity(new Intent(this, SetSecurePasswordActivity.class));
                break;
            case 2:
                AppUtils.logAnalyticsEvent(getString(R.string.key_analytic_clean_system));
                startActivity(new Intent(this, JunkCleanActivity.class));
                break;
            case 3:
                AppUtils.logAnalyticsEvent(getString(R.string.key_analytic_cool_down));
                startActivity(new Intent(this, CoolDownTempActivity.class));
                break;
            case 4:
                AppUtils.logAnalyticsEvent(getString(R.string.key_analytic_battery_saver));
                startActivity(new Intent(this, BatterySaverActivity.class));
                break;
            case 5:
                AppUtils.logAnalyticsEvent(getString(R.string.key_analytic_battery_usage));
                AppUtils.showBatteryUsage(this);
                break;
        }
    }

    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @SuppressLint("DefaultLocale")
        @Override
        public void onReceive(Context context, Intent intent) {
            // Extra names come from string resources, so those resources must match the battery
            // intent's keys. A missing present key falls back to false and shows "-".
            boolean present = intent.getBooleanExtra(getString(R.string.present), false);
            int scale = intent.getIntExtra(getString(R.string.scale), -1);
            int health = intent.getIntExtra(getString(R.string.health), 0);
            int level = intent.getIntExtra(getString(R.string.level), -1);
            int temp = intent.getIntExtra(getString(R.string.temperature), 0);
            int batteryPct;
            if (present) {
                // Example: level 45 and scale 50 give 4500 / 50 = 90. Integer division truncates,
                // so 2 of 3 gives 66. A level below 0 or a scale of 0 or less gives 0 instead of
                // dividing.
                if (level >= 0 && scale > 0) {
                    batteryPct = (100 * level) / scale;
                } else {
                    batteryPct = 0;
                }
                // The percentage is only animated when a battery is present; the else branch
                // leaves the progress bar as it was.
                updateBatteryPercent(batteryPct);
                healthText.set(AppUtils.getBatteryHealthText(health));
                // Battery temperature is reported in tenths of a degree Celsius
                float deviceTempC = (float) temp / 10;
                float deviceTempF = AppUtils.celsiusToFahrenheit(deviceTempC);
                // Both int casts truncate toward zero, so 32.5°C is shown as 32.
                temperatureText.set(String.format("%d°C / %d°F", (int) deviceTempC, (int) deviceTempF));
                prefsManager.put("KEY_DEVICE_TEMP", (int) deviceTempC);
                SharedPrefsStore store = new SharedPrefsStore(context);
                store.put("KEY_DEVICE_TEMP", (int) deviceTempC);
                // Widgets are updated at once with the new temperature; refreshWidgets then
                // updates them again 500 ms later with fresh storage and memory figures.
                AppWidgetProvider.updateWidgets(context);
                refreshWidgets();
                Logger.debug("KEY_DEVICE_TEMP", deviceTempC + "");
            } else {
                // With no battery present only the two texts are reset; the percentage,
                // preferences and widgets are left unchanged.
                healthText.set("-");
                temperatureText.set("-");
            }
        }
    };

    private void updateBatteryPercent(int currentPercent) {
        // The Handler is bound to the thread running onReceive, which is the main thread for a
        // receiver registered without a handler. The progress animation therefore starts there
        // after 500 ms.
        new Handler().postDelayed(() -> AppUtils.animateProgress(binding.content.batteryProgress, currentPercent), 500);
    }

    public void setupNavigationDrawer() {
        // Most items close the drawer after acting; the about and remove-ads items leave it open.
        NavigationView navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.term_of_use:
                    AppUtils.logAnalyticsEvent(getString(R.string.txt_term_of_use));
                    Intent term = new Intent(HomeActivity.this, WebViewActivity.class);
                    term.putExtra("KEY_SCREEN_TYPE", 0);
                    startActivity(term);
                    drawerLayout.closeDrawers();
                    break;
                case R.id.privacy:
                    AppUtils.logAnalyticsEvent(getString(R.string.txt_privacy_policy));
                    Intent privacy = new Intent(HomeActivity.this, WebViewActivity.class);
                    privacy.putExtra("KEY_SCREEN_TYPE", 1);
                    startActivity(privacy);
                    drawerLayout.closeDrawers();
                    break;
                case R.id.email:
                    AppUtils.logAnalyticsEvent(getString(R.string.txt_email_us));
                    AppUtils.sendFeedbackEmail(this);
                    drawerLayout.closeDrawers();
                    break;
                case R.id.invite:
                    AppUtils.logAnalyticsEvent(getString(R.string.txt_invite_friends));
                    AppUtils.shareApp(this);
                    drawerLayout.closeDrawers();
                    break;
                case R.id.rate:
                    AppUtils.logAnalyticsEvent(getString(R.string.txt_rate_apps));
                    AppUtils.showRateDialog(this);
                    drawerLayout.closeDrawers();
                    break;
                case R.id.about:
                    AppUtils.logAnalyticsEvent(getString(R.string.txt_about));
                    startActivity(new Intent(HomeActivity.this, AboutUsActivity.class));
                    break;
                case R.id.settings:
                    AppUtils.logAnalyticsEvent(getString(R.string.txt_settings));
                    startActivity(new Intent(HomeActivity.this, SettingActivity.class));
                    drawerLayout.closeDrawers();
                    break;
                case R.id.removeAds:
                    AppUtils.logAnalyticsEvent(getString(R.string.txt_remove_ads));
                    showAlert("ERROR",
                            "This feature will Coming Soon. Please send us your feed via email, we'd like to help and performance to give you the best experiment. Thank for your support!");
                    break;
                default:
                    break;
            }
            // Returning true for every id, including unknown ones, marks the selection as handled.
            return true;
        });

        // Assumes the navigation view has a header at index 0 holding tvName.
        TextView userName = navigationView.getHeaderView(0).findViewById(R.id.tvName);
        userName.setText(getString(R.string.appName));

        //Setup drawer toggle for changing icon
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this,
                drawerLayout, binding.toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };

        //Setting the actionbarToggle to drawer layout
        drawerToggle.getDrawerArrowDrawable().setColor(Color.WHITE);
        // The toggle must be registered as a drawer listener for its arrow icon to follow the
        // drawer while it slides.
        drawerLayout.addDrawerListener(drawerToggle);

        // Aligns the toolbar icon with the drawer's current open or closed state.
        drawerToggle.syncState();
    }

    public void viewSystemInfo(View view) {
        AppUtils.logAnalyticsEvent(getString(R.string.key_analytic_view_system_info));
        startActivity(new Intent(HomeActivity.this, SystemInfoActivity.class));
    }

    /**
     * Logs the clicked-on-tip event and opens TipsActivity.
     */
    public void onClickTips(View view) {
        AppUtils.logAnalyticsEvent(getString(R.string.key_analytic_clicked_on_tip));
        startActivity(new Intent(this, TipsActivity.class));
    }

    public void onClickShareFacebook(View view) {
        AppUtils.shareAppViaFacebook(this);
    }

    /**
     * Stores the used storage and memory percentages and refreshes the widgets after a short delay.
     */
    public void refreshWidgets() {
        // Values are read when the runnable runs, 500 ms after the call, not at call time.
        new Handler().postDelayed(() -> {
            prefsManager.put("KEY_USED_STORAGE_PERCENT", storageInfo.getUsedPercent());
            prefsManager.put("KEY_USED_MEMORY_PERCENT", memoryUsage.getUsagePercent());
            AppWidgetProvider.updateWidgets(HomeActivity.this);
        }, 500);
    }

    @Override
    protected void onDestroy() {
        // Called once here; the receiver must be registered at this point or the platform throws.
        unregisterReceiver(batteryReceiver);
        // Cancels the permission request and the charging observer together.
        disposables.dispose();
        options.clear();
        AdManager.destroyBannerAd(adView);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        AdManager.pauseBannerAd(adView);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Registering again delivers the sticky battery intent, so the texts and progress refresh
        // when the screen returns.
        super.onResume();
        AdManager.resumeBannerAd(adView);
        final IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, batteryFilter);
    }
}
