/*
 * Lists running app processes through the AndroidProcesses library and makes one selected item for
 * each. The item's size is the process's resident set size from statm, and its name is the app
 * label. Processes whose statm or package info can't be read are left out. Two processes of one
 * package give two items. The list is sorted in reverse natural order and then passed to
 * onScanFinished.
 */
package com.tellevik.tech.batterycare.scan;

import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.tellevik.tech.batterycare.MainApplication;
import com.tellevik.tech.batterycare.data.model.CleanItem;
import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RunningAppScanTask extends AsyncTask<Void, Void, Void> {
    private ScanListener listener;

    public RunningAppScanTask(ScanListener listener) {
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... params) {
        listener.onScanStarted();
        List<AndroidAppProcess> processes = AndroidProcesses.getRunningAppProcesses();
        ArrayList<CleanItem> list = new ArrayList<>();
        for (AndroidAppProcess process : processes) {
            CleanItem item = new CleanItem();
            item.expanded = false;
            item.selected = true;
            item.packageName = process.getPackageName();
            try {
                // On a read failure the process is skipped entirely: no item is reported and none
                // is listed.
                item.size = process.statm().getResidentSetSize();
            } catch (IOException e) {
                e.printStackTrace();
                continue;
            }
            try {
                PackageManager pm = MainApplication.getInstance().getPackageManager();
                // Uses the label from the process's package info; an unknown package skips the
                // process.
                item.name = process.getPackageInfo(MainApplication.getInstance(), 0).applicationInfo.loadLabel(pm).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                continue;
            }
            listener.onItemFound(item);
            list.add(item);
        }
        // Sorts by CleanItem's natural order and reverses it, the same order the other scan tasks
        // use.
        Collections.sort(list);
        Collections.reverse(list);
        listener.onScanFinished(list);
        return null;
    }
}
