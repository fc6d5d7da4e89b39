/*
 * Builds a one-entry cache report for installed apps. doInBackground records each app's label,
 * then asks PackageManager for that package's sizes, and the results come back through the shared
 * ItemStat observer. ItemStat counts every callback, collects apps with a non-zero cache, and sums
 * their sizes. When the count reaches the number of packages, it sends one "system cache"
 * container holding the sorted items to onScanFinished. Because the results arrive through
 * callbacks, the finish signal comes from ItemStat and not from doInBackground.
 */
package com.tellevik.tech.batterycare.scan;

import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.AsyncTask;

import com.tellevik.tech.batterycare.MainApplication;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.data.model.CleanItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AppCacheScanTask extends AsyncTask<Void, Void, Void> {
    private ScanListener listener;
    /**
     * Callbacks received so far; compared with packageCount to detect the last result.
     */
    private int scannedCount;
    private int packageCount;
    private long totalCacheSize = 0;
    private ArrayList<CleanItem> cacheItems;
    /**
     * Lets the callback, which only receives a package name, find the label shown for that app.
     */
    private HashMap<String, String> labelsByPackage;

    public AppCacheScanTask(ScanListener listener) {
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Listener methods run on this background thread and on the observer's callback, not on
        // the main thread.
        listener.onScanStarted();
        PackageManager pm = MainApplication.getInstance().getPackageManager();
        List<ApplicationInfo> appList = pm.getInstalledApplications(PackageManager.GET_GIDS);
        ItemStat stat = new ItemStat();
        scannedCount = 0;
        // Set before any query starts, so a callback that arrives quickly already compares against
        // the full count.
        packageCount = appList.size();
        cacheItems = new ArrayList<>();
        labelsByPackage = new HashMap<>();
        for (int i = 0; i < packageCount; ++i) {
            ApplicationInfo info = appList.get(i);
            // The label is stored before its size query, so the callback can always look it up.
            labelsByPackage.put(info.packageName, pm.getApplicationLabel(info).toString());
            queryPackageSize(info.packageName, stat);
        }
        return null;
    }

    private class ItemStat extends IPackageStatsObserver.Stub {

        @Override
        public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
            // Counted before the success check, so failed or null results still move the scan
            // toward completion.
            scannedCount++;
            if (pStats != null && succeeded) {
                CleanItem item = new CleanItem();
                item.packageName = pStats.packageName;
                // Listed under the system-cache container, so the list shows it as a child row.
                item.isChild = true;
                item.name = labelsByPackage.get(item.packageName);
                // Internal and external cache are added together, e.g. 2,000,000 + 500,000 gives
                // 2,500,000 bytes.
                item.size = pStats.cacheSize + pStats.externalCacheSize;
                // Zero-size apps still go to onItemFound, but they stay out of the child list and
                // the total.
                if (item.size > 0) {
                    cacheItems.add(item);
                    totalCacheSize += item.size;
                }
                listener.onItemFound(item);
            }
            if (scannedCount == packageCount) {
                CleanItem container = new CleanItem();
                container.name = MainApplication.getInstance().getString(R.string.system_cache);
                container.size = totalCacheSize;
                // Sorts by CleanItem's natural order and then reverses it, so the children come
                // out in that order descending.
                Collections.sort(cacheItems);
                Collections.reverse(cacheItems);
                container.children = cacheItems;
                container.selected = true;
                container.expanded = false;
                ArrayList<CleanItem> result = new ArrayList<>();
                result.add(container);
                listener.onScanFinished(result);
            }
        }
    }


    // Calls the hidden PackageManager.getPackageSizeInfo through reflection
    private void queryPackageSize(String packageName, ItemStat statsObserver) {
        PackageManager pm = MainApplication.getInstance().getPackageManager();

        try {
            // Looked up on the runtime class because the method is hidden. If the lookup or the
            // call throws, the package is counted as a failed callback, so the scan still ends.
            Method getPackageSizeInfo = pm.getClass().getMethod("getPackageSizeInfo",
                    String.class, IPackageStatsObserver.class);

            // This package's result goes to the shared ItemStat, which is where it is counted.
            getPackageSizeInfo.invoke(pm, packageName, statsObserver);
            getPackageSizeInfo.invoke(pm, packageName, new IPackageStatsObserver.Stub() {
                @Override
                public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
                    String.format("codeSize: %d", pStats.codeSize);
                }
            });

        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            statsObserver.onGetStatsCompleted(null, false);
        }
    }
}
