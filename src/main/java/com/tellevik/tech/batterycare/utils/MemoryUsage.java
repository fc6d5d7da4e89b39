/*
 * Takes one snapshot of system RAM from ActivityManager.MemoryInfo at construction, and every
 * getter derives from that snapshot. Getting new figures needs a new object.
 */
package com.tellevik.tech.batterycare.utils;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;

public class MemoryUsage {
    private long totalMemory;
    private long usedMemory;

    @TargetApi(16)
    public MemoryUsage(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // If the service is missing, both fields stay 0, and getUsagePercent turns the resulting
        // 0/0 NaN into 0.
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
        }
        totalMemory = memoryInfo.totalMem;
        usedMemory = totalMemory - memoryInfo.availMem;
    }

    public long getFreeMemory() {
        return totalMemory - usedMemory;
    }

    public long getTotalMemory() {
        return totalMemory;
    }

    public long getUsedMemory() {
        return usedMemory;
    }

    public int getUsagePercent() {
        // Raw byte counts, so both values share the same unit.
        float usagePercent = (float) getUsedMemory() / getTotalMemory() * 100;
        // Results above 100 are reported as 0. For example, 3 GiB used of 4 GiB gives 75.
        return usagePercent > 100 ? 0 : (int) usagePercent;
    }
}
