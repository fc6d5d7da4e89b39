/*
 * Callbacks a scan sends: start, each item found, then the final list.
 */
package com.tellevik.tech.batterycare.scan;

import com.tellevik.tech.batterycare.data.model.CleanItem;

import java.util.ArrayList;

public interface ScanListener {

    void onScanStarted();

    void onItemFound(CleanItem item);

    void onScanFinished(ArrayList<CleanItem> cleanItems);
}
