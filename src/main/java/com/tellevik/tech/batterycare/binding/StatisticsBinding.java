/*
 * Base binding for the statistics screen. It exposes an ad, two arc progress views and six text
 * views, and has no bindable variables.
 */
package com.tellevik.tech.batterycare.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.widget.DTextView;

public abstract class StatisticsBinding extends ViewDataBinding {
    public final AdView adView;
    public final ArcProgress arcLeft;
    public final ArcProgress arcRight;
    public final DTextView tvBottom;
    public final DTextView tvLeft;
    public final DTextView tvRight;
    public final DTextView tvTitle;
    public final DTextView tvTop;

    public final DTextView tvSubtitle;

    /**
     * Text arguments map in order to top, bottom, left, right, title and subtitle. The two linear
     * layouts and the toolbar are accepted but not stored.
     */
    protected StatisticsBinding(Object obj, View view, int i, AdView adView, LinearLayout linearLayout, ArcProgress arcProgress, LinearLayout linearLayout2, ArcProgress arcProgress2, Toolbar toolbar, DTextView dTextView, DTextView dTextView2, DTextView dTextView3, DTextView dTextView4, DTextView dTextView5, DTextView dTextView6) {
        super(obj, view, i);
        this.adView = adView;
        this.arcLeft = arcProgress;
        this.arcRight = arcProgress2;
        this.tvTop = dTextView;
        this.tvBottom = dTextView2;
        this.tvLeft = dTextView3;
        this.tvRight = dTextView4;
        this.tvTitle = dTextView5;
        this.tvSubtitle = dTextView6;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports every variable id as unhandled, since this type declares none.
        return false;
    }
}
