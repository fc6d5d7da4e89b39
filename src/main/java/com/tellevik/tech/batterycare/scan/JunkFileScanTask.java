/*
 * Walks external storage from its root down to a fixed depth and puts matching files into one of
 * three group items by file suffix. Each match goes to onItemFound as soon as it is seen. At the
 * end, only groups with a non-zero total are sorted and sent, in the order apk, log, temp, as the
 * result list.
 */
package com.tellevik.tech.batterycare.scan;

import android.os.AsyncTask;
import android.os.Environment;

import com.tellevik.tech.batterycare.data.model.CleanItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Scans external storage for junk files, grouped by suffix:
 * 1. .apk
 * 2. .log
 * 3. .temp / .tmp
 */
public class JunkFileScanTask extends AsyncTask<Void, Void, Void> {

    /**
     * Created once in the constructor and filled during the walk, so one task instance holds the
     * results of one scan only.
     */
    private CleanItem apkGroup;
    private CleanItem tempGroup;
    private CleanItem logGroup;

    private ScanListener listener;

    public JunkFileScanTask(ScanListener listener) {
        this.listener = listener;
        apkGroup = new CleanItem();
        logGroup = new CleanItem();
        tempGroup = new CleanItem();
    }

    // recursive directory scan, allowing 5 level depth
    private void scanDirectory(File directory, int depth) {
        // The root is depth 0; going beyond depth 4 stops here, even if a caller skips the check
        // further down.
        if (directory == null || !directory.exists() || depth > 4)
            return;

        File[] files = directory.listFiles();
        // listFiles returns null for unreadable paths; empty directories are skipped too.
        if (files == null || files.length == 0)
            return;
        for (File file : files) {
            if (file.isFile()) {
                String name = file.getName();
                CleanItem item = null;
                // The suffix checks are case-sensitive, so "A.APK" matches no group. The else-if
                // chain puts a file in at most one group.
                if (name.endsWith(".apk")) {
                    item = new CleanItem();
                    item.size = file.length();
                    item.name = name;
                    item.path = file.getAbsolutePath();
                    item.expanded = false;
                    item.selected = true;
                    apkGroup.children.add(item);
                    apkGroup.size += item.size;
                } else if (name.endsWith(".log")) {
                    item = new CleanItem();
                    item.size = file.length();
                    item.name = name;
                    item.path = file.getAbsolutePath();
                    item.expanded = false;
                    item.selected = true;
                    logGroup.children.add(item);
                    logGroup.size += item.size;
                } else if (name.endsWith(".tmp") || name.endsWith(".temp")) {
                    item = new CleanItem();
                    item.size = file.length();
                    item.name = name;
                    item.path = file.getAbsolutePath();
                    item.expanded = false;
                    item.selected = true;
                    tempGroup.children.add(item);
                    tempGroup.size += item.size;
                }
                // Files that match no suffix leave item null and are not reported.
                if (item != null) {
                    listener.onItemFound(item);
                }
            } else {
                // Subdirectories are entered only below depth 4. Root/a/b/c/d is depth 4: its
                // files are listed, but its subdirectories are not entered.
                if (depth < 4) {
                    scanDirectory(file, depth + 1);
                }
            }
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        listener.onScanStarted();
        File root = Environment.getExternalStorageDirectory();
        if (root != null) {
            scanDirectory(root, 0);
        }
        ArrayList<CleanItem> result = new ArrayList<>();
        // Groups whose total is 0 bytes are left out, even if zero-length files in them were
        // reported through onItemFound.
        if (apkGroup.size > 0) {
            Collections.sort(apkGroup.children);
            Collections.reverse(apkGroup.children);
            result.add(apkGroup);
        }
        if (logGroup.size > 0) {
            Collections.sort(logGroup.children);
            Collections.reverse(logGroup.children);
            result.add(logGroup);
        }
        if (tempGroup.size > 0) {
            Collections.sort(tempGroup.children);
            Collections.reverse(tempGroup.children);
            result.add(tempGroup);
        }
        // Called even when nothing matched; the list is then empty.
        listener.onScanFinished(result);
        return null;
    }
}
