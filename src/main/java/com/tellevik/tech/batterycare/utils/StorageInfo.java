/*
 * Takes a one-time snapshot of block size, total blocks and free blocks for the system root
 * directory and, when mounted, the primary external storage. It then reports byte totals and a
 * used percentage summed across both. The external fields stay 0 when that storage is not mounted,
 * so results then cover the root directory alone; create a new instance to refresh.
 */
package com.tellevik.tech.batterycare.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageInfo {

    private long rootBlockSize;
    private long rootBlockCount;
    private long rootAvailableBlocks;

    private long extBlockSize;
    private long extBlockCount;
    private long extAvailableBlocks;

    public StorageInfo() {
        readRootStorage();
        readExternalStorage();
    }

    private void readExternalStorage() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File ext = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(ext.getPath());
            extBlockSize = stat.getBlockSizeLong();
            extBlockCount = stat.getBlockCountLong();
            extAvailableBlocks = stat.getAvailableBlocksLong();
        }
    }

    private void readRootStorage() {
        File root = Environment.getRootDirectory();
        StatFs stat = new StatFs(root.getPath());
        rootBlockSize = stat.getBlockSizeLong();
        rootBlockCount = stat.getBlockCountLong();
        rootAvailableBlocks = stat.getAvailableBlocksLong();
    }

    /**
     * For example, 4096-byte blocks times 1,000,000 blocks gives 4,096,000,000 bytes for that
     * volume.
     */
    public long getTotalSize() {
        return ((rootBlockSize * rootBlockCount) + (extBlockSize * extBlockCount));
    }

    public long getAvailableSize() {
        return ((rootBlockSize * rootAvailableBlocks) + (extBlockSize * extAvailableBlocks));
    }

    public int getUsedPercent() {
        // Compare raw byte counts so both values share the same unit
        float result = ((float) this.getUsedBytes() / this.getTotalSize()) * 100F;
        // For example, 3,000,000,000 used of 4,000,000,000 bytes gives 75. A zero total gives NaN,
        // which fails this check and casts to 0.
        if(result > 100F) return 0;
        return (int)result;
    }

    public long getUsedBytes() {
        return ((rootBlockSize * (rootBlockCount - rootAvailableBlocks))
                + (extBlockSize * (extBlockCount - extAvailableBlocks)));
    }
}
