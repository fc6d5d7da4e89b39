/*
 * Scans for running processes, app caches and junk files, shows the results as expandable groups,
 * and cleans them on request. Each of the three scan tasks reports through ScanListener callbacks
 * that repost every step as a ScanEvent. onMessageEvent receives these on the main thread and
 * updates the header text and running total. It finishes the scan once both the process scan and
 * the junk scan report done. Results live in junkGroups, keyed 0 process, 1 cache, 2 APK, 3 temp
 * and 4 log, and the list adapter reads the groups by those keys. Cleaning runs on a background
 * thread.
 */
package com.tellevik.tech.batterycare.screen.clean_cache;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.base.BaseActivity;
import com.tellevik.tech.batterycare.binding.JunkCleanBindingBase;
import com.tellevik.tech.batterycare.data.model.CleanItem;
import com.tellevik.tech.batterycare.data.model.JunkGroup;
import com.tellevik.tech.batterycare.core.event.ScanEvent;
import com.tellevik.tech.batterycare.scan.AppCacheScanTask;
import com.tellevik.tech.batterycare.scan.JunkFileScanTask;
import com.tellevik.tech.batterycare.scan.RunningAppScanTask;
import com.tellevik.tech.batterycare.scan.ScanListener;
import com.tellevik.tech.batterycare.utils.AdManager;
import com.tellevik.tech.batterycare.utils.AppUtils;
import com.tellevik.tech.batterycare.utils.StorageUtils;
import com.tellevik.tech.batterycare.widget.DButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JunkCleanActivity extends BaseActivity {
    JunkCleanBindingBase binding;

    /**
     * Created when scanning starts and cancelled in onDestroy, which expects all three to exist.
     */
    private RunningAppScanTask processScanTask;
    private AppCacheScanTask cacheScanTask;
    private JunkFileScanTask junkScanTask;

    /**
     * The scan phase ends only when processScanDone and junkScanDone are both true. The clean UI
     * resets only when processCleaned and junkCleaned are both true.
     */
    private boolean processScanDone = false;
    private boolean processCleaned = false;
    private boolean junkScanDone = false;
    private boolean junkCleaned = false;
    /**
     * Stops initViews from starting a second scan; refreshResults clears it once the scan phase
     * ends.
     */
    private boolean scanStarted = false;

    private DButton cleanButton;
    private JunkHeaderView headerView;
    private BaseExpandableListAdapter listAdapter;
    /**
     * Shared by the scan callbacks, the cleaning thread and the adapter. Keys must stay 0 to 4,
     * because the adapter uses each list position directly as a key.
     */
    private HashMap<Integer, JunkGroup> junkGroups = null;
    private InterstitialAd interstitialAd;

    /**
     * Exposed to the layout through setActivity. loading stays true until scan results are final,
     * and cleaning is true during the 2500 ms wait before the success message.
     */
    public ObservableBoolean loading = new ObservableBoolean(true);
    public ObservableBoolean cleaning = new ObservableBoolean(false);

    @Override
    protected void onBindLayout(Bundle savedInstanceState) {
        AppUtils.checkPackageIntegrity(JunkCleanActivity.this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_junk_clean);
        binding.setActivity(this);
        // Runs right after binding, because initViews reads views from binding and starts the
        // scans.
        initViews();
    }

    @Override
    protected void onLayoutReady(Bundle savedInstanceState) {

    }

    @Override
    @SuppressLint("DefaultLocale")
    protected void onInitViews(Bundle savedInstanceState) {

    }

    /**
     * Unregisters before cancelling, so events still posted by tasks that are finishing are not
     * delivered to this activity.
     */
    @Override
    protected void onDestroy() {
        // unregister from scan events
        EventBus.getDefault().unregister(this);

        // stop scanning
        processScanTask.cancel(true);
        processScanTask = null;
        cacheScanTask.cancel(true);
        cacheScanTask = null;
        junkScanTask.cancel(true);
        junkScanTask = null;

        // clear data
        junkGroups.clear();

        super.onDestroy();
    }

    public void onGoBack(View view) {
        finish();
    }

    /**
     * Runs on the main thread, so it may touch views even though events come from scan callbacks
     * and the cleaning thread. Found events only update the header. Completion events set a flag
     * and call refreshResults or resetCleanState, each of which acts only once both of its flags
     * are set. The cache completion event 4099 sets no flag, so the cache scan finishing on its
     * own never ends the scan phase.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScanEvent event) {
        switch (event.getType()) {
            case 4098: // cache item found
                headerView.progressView.setText(getString(R.string.txt_is_scanning) + event.getItem().packageName);
                headerView.totalSizeView.setText(StorageUtils.formatFileSize(this, totalJunkSize()));
                break;
            case 4099: // cache scan completed
                refreshResults();
                break;
            case 4130: // junk file found
                headerView.progressView.setText(getString(R.string.txt_is_scanning) + event.getItem().path);
                headerView.totalSizeView.setText(StorageUtils.formatFileSize(this, totalJunkSize()));
                break;
            case 4131: // junk file scan completed
                junkScanDone = true;
                refreshResults();
                break;
            case 4353: // process clean completed
                processCleaned = true;
                resetCleanState();
                break;
            case 4114: // running process found
                headerView.progressView.setText(getString(R.string.txt_is_scanning) + event.getItem().packageName);
                headerView.totalSizeView.setText(StorageUtils.formatFileSize(this, totalJunkSize()));
                break;
            case 4115: // process scan completed
                processScanDone = true;
                refreshResults();
                break;
            case 4354: // junk clean completed
                junkCleaned = true;
                resetCleanState();
                break;
            case 4352: // clean completed
                resetCleanState();
                // The success screen appears only when the event reports success; otherwise the
                // activity stays open.
                if (event.isSuccess())
                    showCleanSuccess();
                break;
        }
    }

    @Override
    protected void onStart() {
        // initViews may already have registered this activity, and EventBus throws when the same
        // subscriber registers twice, so the check keeps onStart from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    /**
     * Called after each clean event but acts only once both process and junk cleaning have
     * reported. It zeroes every group's size and sets its items to null, which the adapter's
     * getChildrenCount counts as no children.
     */
    private void resetCleanState() {
        if (processCleaned && junkCleaned) {
            headerView.progressView.setText(R.string.txt_clean_up);
            headerView.totalSizeView.setText(StorageUtils.formatFileSize(this, 0));

            // Clear group
            for (JunkGroup group : junkGroups.values()) {
                group.size = 0;
                group.items = null;
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refreshes the list on every completion event, but finalizes only once both the process scan
     * and the junk scan are done. It then flattens the cache group so each item's children follow
     * it, shows the total, enables the clean button and stops the animation. Example: cache items
     * [A with children a1 and a2, B] become [A, a1, a2, B], and the child-click handler relies on
     * this order to find A's children by position.
     */
    private void refreshResults() {
        listAdapter.notifyDataSetChanged();
        if (processScanDone && junkScanDone) {
            scanStarted = false; // in order to start next scanning
            // Refresh cache group
            JunkGroup cacheGroup = junkGroups.get(1);
            ArrayList<CleanItem> oldItems = cacheGroup.items;
            // A new list is built because oldItems is still being iterated.
            cacheGroup.items = new ArrayList<>();
            for (CleanItem item : oldItems) {
                cacheGroup.items.add(item);
                if (item.children != null) {
                    cacheGroup.items.addAll(item.children);
                }
            }
            // Show header view
            String totalJunkSize = StorageUtils.formatFileSize(this, totalJunkSize());
            headerView.totalSizeView.setText(totalJunkSize);
            headerView.progressView.setText(getString(R.string.txt_total) + totalJunkSize);
            headerView.progressView.setGravity(Gravity.CENTER);
            // Update UI
            loading.set(false);
            // Enable button clean
            cleanButton.setEnabled(true);
            // stop scanning animation
            headerView.getScanningView().stopAnimation();
        }
    }

    /**
     * Runs on a new thread because killing processes and deleting files can block. Group 0 entries
     * are killed first, then 4353 is posted and caches are cleaned. After that, APK, log and temp
     * items are merged into one list and deleted, but only when group 2 and its items list are
     * non-null.
     */
    private void startCleaning() {
        // Clear data
        new Thread(() -> {
            ArrayList<CleanItem> dataItems = junkGroups.get(0).items;
            for (CleanItem item : dataItems) {
                StorageUtils.killBackgroundProcess(item.packageName);
            }
            AppUtils.postEvent(new ScanEvent().setType(4353));
            // Clear cache
            StorageUtils.cleanCaches();
            // Delete junk files
            JunkGroup junkGroup = junkGroups.get(2);
            if (junkGroup != null) {
                ArrayList<CleanItem> items = junkGroup.items;
                if (items != null) {
                    // APK files
                    ArrayList<CleanItem> junkItems = new ArrayList<>(items);
                    // Log files
                    junkItems.addAll(junkGroups.get(4).items);
                    // Temp files
                    junkItems.addAll(junkGroups.get(3).items);
                    // Delete files
                    StorageUtils.deleteFiles(junkItems);
                }
            }
        }).start();
    }

    /**
     * cleaning stays true for 2500 ms before the message, the interstitial and finish. new
     * Handler() binds to the calling thread's looper, which is the main thread here because the
     * caller runs from a MAIN-mode subscriber.
     */
    private void showCleanSuccess() {
        cleaning.set(true);
        new Handler().postDelayed(() -> {
            cleaning.set(false);
            showMessage("SUCCESS", getString(R.string.txt_msg_clean_junk_success));
            AdManager.showInterstitialAd(interstitialAd);
            finish();
        }, 2500);
    }

    /**
     * Sums the current size of all five groups. Example: sizes 100, 0, 250, 0 and 50 give 400. It
     * is called on each found event, so the header shows a total that grows while scanning.
     */
    private long totalJunkSize() {
        long totalSize = 0;
        // get total size of junk files on device
        for (JunkGroup group : junkGroups.values()) {
            totalSize += group.size;
        }
        return totalSize;
    }

    private void initViews() {

        AdManager.initialize(JunkCleanActivity.this);

        // Created up front so showCleanSuccess can show it; both listener callbacks below are
        // empty.
        interstitialAd = AdManager.createInterstitialAd(JunkCleanActivity.this, getString(R.string.clean_system_ad_interstitial_id));

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }
        });

        // clean button
        cleanButton = binding.contentJunkClean.doJunkClean;
        // Stays disabled until refreshResults sees both scans done. It is disabled again on click,
        // so one tap starts one cleaning thread.
        cleanButton.setEnabled(false);
        cleanButton.setOnClickListener(view -> {
            AppUtils.logAnalyticsEvent(getString(R.string.key_analytic_clean_button));
            startCleaning();
            cleanButton.setEnabled(false);
        });

        // Define group
        initGroups();

        // Init list information
        initList();

        // start scanning
        if (!scanStarted) {
            // Set before registering and scanning, so a repeated call does not start a second
            // scan.
            scanStarted = true;
            // Registered before the scans start, so no scan event is posted before anyone listens.
            EventBus.getDefault().register(this);
            startScanning();
        }
    }

    /**
     * Each found file is reposted as 4130. On finish, each item is filed by the path of its first
     * child, and its children, not the item itself, are added along with the item's size. Every
     * item must have at least one child.
     */
    private void startJunkScan() {
        junkScanTask = new JunkFileScanTask(new ScanListener() {
            @Override
            public void onScanStarted() {
                AppUtils.postEvent(new ScanEvent().setType(4129));
            }

            @Override
            public void onItemFound(CleanItem item) {
                AppUtils.postEvent(new ScanEvent().setType(4130).setItem(item));
            }

            @Override
            public void onScanFinished(ArrayList<CleanItem> items) {
                // add files into correct list
                for (CleanItem item : items) {
                    int group = 0; // other files go to group 0
                    String path = item.children.get(0).path;
                    // Example: a first child ending in ".log" goes to group 4, while one ending in
                    // ".txt" stays in group 0 next to the running processes.
                    if (path.endsWith(".apk")) group = 2;
                    else if (path.endsWith(".log")) group = 4;
                    else if (path.endsWith(".tmp") || path.endsWith(".temp")) group = 3;

                    JunkGroup junkGroup = junkGroups.get(group);
                    junkGroup.items.addAll(item.children);
                    junkGroup.size += item.size;
                }
                AppUtils.postEvent(new ScanEvent().setType(4131));
            }
        });
        junkScanTask.execute();
    }

    /**
     * Adds every running app to group 0 and adds their sizes to the group total, then posts 4115,
     * which sets processScanDone.
     */
    private void startProcessScan() {
        processScanTask = new RunningAppScanTask(new ScanListener() {
            @Override
            public void onScanStarted() {
                AppUtils.postEvent(new ScanEvent().setType(4113));
            }

            @Override
            public void onItemFound(CleanItem item) {
                AppUtils.postEvent(new ScanEvent().setType(4114).setItem(item));
            }

            @Override
            public void onScanFinished(ArrayList<CleanItem> items) {
                JunkGroup processGroup = junkGroups.get(0);
                processGroup.items.addAll(items);
                // Calculate group size
                for (CleanItem item : items) {
                    processGroup.size += item.size;
                }
                AppUtils.postEvent(new ScanEvent().setType(4115));
            }
        });
        processScanTask.execute();
    }

    /**
     * Builds a new map of five empty groups keyed 0 to 4 and clears the process flags. Each group
     * gets a non-null items list because the scan callbacks add to these lists directly.
     * cleanButton must already be assigned, which initViews does before calling this.
     */
    @SuppressLint("UseSparseArrays")
    private void initGroups() {
        scanStarted = false;
        processScanDone = false;
        processCleaned = false;
        junkGroups = new HashMap<>();
        cleanButton.setEnabled(false);

        // CACHE
        JunkGroup cacheGroup = new JunkGroup();
        cacheGroup.title = getString(R.string.cache_clean);
        cacheGroup.items = new ArrayList<>();
        junkGroups.put(1, cacheGroup);

        // PROCESS
        JunkGroup processGroup = new JunkGroup();
        processGroup.title = getString(R.string.process_clean);
        processGroup.items = new ArrayList<>();
        junkGroups.put(0, processGroup);

        // APK
        JunkGroup apkGroup = new JunkGroup();
        apkGroup.title = getString(R.string.apk_clean);
        apkGroup.items = new ArrayList<>();
        junkGroups.put(2, apkGroup);

        // TMP
        JunkGroup tmpGroup = new JunkGroup();
        tmpGroup.title = getString(R.string.tmp_clean);
        tmpGroup.items = new ArrayList<>();
        junkGroups.put(3, tmpGroup);

        // LOG
        JunkGroup logGroup = new JunkGroup();
        logGroup.title = getString(R.string.log_clean);
        logGroup.items = new ArrayList<>();
        junkGroups.put(4, logGroup);
    }

    /**
     * Must run after initGroups, because the adapter is built on junkGroups. addHeaderView is
     * called before setAdapter, which older Android versions require.
     */
    @SuppressLint("InflateParams")
    private void initList() {
        ExpandableListView expandListView = binding.contentJunkClean.junkList;
        headerView = new JunkHeaderView(this, expandListView);
        headerView.progressView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        expandListView.addHeaderView(headerView);
        expandListView.setGroupIndicator(null);
        expandListView.setChildIndicator(null);
        expandListView.setDividerHeight(0);
        // A click in group 2, or on a child row, only shows the item's path if it has one. A click
        // on a top-level item elsewhere toggles the visibility of the child rows that follow it,
        // up to the next non-child item. Example: with [A, a1, a2, B] in group 1, clicking A flips
        // a1 and a2 and stops at B. Returning false keeps the list's default handling.
        expandListView.setOnChildClickListener((expandableListView, view, groupPosition, childPosition, id) -> {
            CleanItem item = (CleanItem) listAdapter.getChild(groupPosition, childPosition);
            // check group which not be allowed to toggle item
            if (groupPosition == 2 || item.isChild || groupPosition == 5 && item.path != null) {
                String msg = item.path;
                if (msg != null) {
                    showMessage("INFO", msg);
                }
                // ignore to check item
                return false;
            }
            // toggle item
            int childCount = listAdapter.getChildrenCount(groupPosition);
            while (++childPosition < childCount) {
                item = (CleanItem) listAdapter.getChild(groupPosition, childPosition);
                if (item.isChild)
                    item.visible = !item.visible;
                else
                    break;
            }
            listAdapter.notifyDataSetChanged();
            return false;
        });
        listAdapter = new JunkListAdapter(this, junkGroups);
        expandListView.setAdapter(listAdapter);
    }

    /**
     * Starts the scanning animation, then the process, cache and junk scans, whose results merge
     * through events.
     */
    private void startScanning() {
        headerView.getScanningView().setShowCircles(true);
        headerView.getScanningView().startAnimation();
        // scan running app
        startProcessScan();
        // scan cache apps
        startCacheScan();
        // scan log, app apk files
        startJunkScan();
    }

    /**
     * Each found item is reposted as 4098. On finish, items are added to group 1 and sorted then
     * reversed, giving the reverse of CleanItem's natural order, and their sizes are added to the
     * group total.
     */
    private void startCacheScan() {
        cacheScanTask = new AppCacheScanTask(new ScanListener() {

            @Override
            public void onScanStarted() {
                AppUtils.postEvent(new ScanEvent().setType(4097));
            }

            @Override
            public void onItemFound(CleanItem item) {
                AppUtils.postEvent(new ScanEvent().setType(4098).setItem(item));
            }

            @Override
            public void onScanFinished(ArrayList<CleanItem> items) {
                JunkGroup cacheGroup = junkGroups.get(1);
                cacheGroup.items.addAll(items);
                Collections.sort(cacheGroup.items);
                Collections.reverse(cacheGroup.items);
                for (CleanItem item : items) {
                    cacheGroup.size += item.size;
                }
                AppUtils.postEvent(new ScanEvent().setType(4099));
            }
        });
        cacheScanTask.execute();
    }
}
