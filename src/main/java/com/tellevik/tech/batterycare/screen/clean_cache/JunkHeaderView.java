/*
 * Header row for the junk list: it inflates list_header_view and exposes the total-size text, the
 * progress text and the scanning animation view to the activity.
 */
package com.tellevik.tech.batterycare.screen.clean_cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.widget.DTextView;
import com.tellevik.tech.batterycare.widget.ScanningView;

@SuppressLint("ViewConstructor")
public class JunkHeaderView extends RelativeLayout {
    private ScanningView scanningView;
    public DTextView totalSizeView;
    public DTextView progressView;

    public JunkHeaderView(Context context, ViewGroup root) {
        super(context);
        // The parent is passed only for layout params. attachToRoot is false because the row is
        // added to this layout, not to the list.
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_header_view, root, false);
        addView(itemView);
        totalSizeView = findViewById(R.id.total_size);
        progressView = findViewById(R.id.progress_msg);
        scanningView = findViewById(R.id.viewMemoryBoost);
    }

    public ScanningView getScanningView() {
        return scanningView;
    }
}
