/*
 * Storage and memory statistics screen with a banner ad. initData builds the StorageInfo and
 * MemoryUsage objects, initBinding inflates the layout and fills the size labels from them, and
 * initView schedules the arc animations and loads the banner into the AdView captured during
 * setup. The pause, resume and destroy overrides pass each lifecycle step to that same AdView
 * before calling the superclass.
 */
package com.tellevik.tech.batterycare.screen.system_info;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.databinding.DataBindingUtil;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.base.BaseActivity;
import com.tellevik.tech.batterycare.binding.StatisticsBinding;
import com.tellevik.tech.batterycare.utils.AdManager;
import com.tellevik.tech.batterycare.utils.AppUtils;
import com.tellevik.tech.batterycare.utils.MemoryUsage;
import com.tellevik.tech.batterycare.utils.StorageInfo;
import com.tellevik.tech.batterycare.utils.StorageUtils;

public class SystemInfoActivity extends BaseActivity {

    StatisticsBinding binding;

    /**
     * Usage percentages, set only when the delayed runnable in initView runs, not when the screen
     * is built.
     */
    private int storagePercent;
    private int memoryPercent;

    private StorageInfo storageInfo;
    private MemoryUsage memoryUsage;
    private AdView adView;

    private void setupViews() {

        AppUtils.checkPackageIntegrity(this);
        AdManager.initialize(this);

        // adView is captured here because initView later passes it to loadBannerAd. This must run
        // before that.
        adView = binding.adView;
        // StorageInfo values (storageInfo) fill the right-hand labels and arcRight, which is titled
        // storage. MemoryUsage values (memoryUsage) fill the left-hand side, titled memory.
        binding.tvRight.setText(String.format("%s", StorageUtils.formatFileSize(this, storageInfo.getTotalSize())));
        // Storage labels: tvRight takes the total size, tvSubtitle the used bytes and tvBottom the
        // available size, each formatted by StorageUtils.
        binding.tvSubtitle.setText(String.format("%s", StorageUtils.formatFileSize(this, storageInfo.getUsedBytes())));
        binding.tvBottom.setText(String.format("%s", StorageUtils.formatFileSize(this, storageInfo.getAvailableSize())));

        binding.arcRight.setTextColor(Color.WHITE);
        binding.arcRight.setBottomText(getString(R.string.txt_progress_bar_storage));
        // Measured again after the first layout, so the bottom text is placed from the real width.
        binding.arcRight.post(binding.arcRight::requestLayout);

        // Memory labels mirror the storage ones: tvLeft holds total, tvTitle used and tvTop free
        // memory.
        binding.tvLeft.setText(String.format("%s", StorageUtils.formatFileSize(this, memoryUsage.getTotalMemory())));
        binding.tvTitle.setText(String.format("%s", StorageUtils.formatFileSize(this, memoryUsage.getUsedMemory())));
        binding.tvTop.setText(String.format("%s", StorageUtils.formatFileSize(this, memoryUsage.getFreeMemory())));
        binding.arcLeft.setTextColor(Color.WHITE);
        binding.arcLeft.setBottomText(getString(R.string.txt_progress_bar_memory));
        binding.arcLeft.post(binding.arcLeft::requestLayout);
    }


    @Override
    protected void initData(Bundle bundle) {
        storageInfo = new StorageInfo();
        memoryUsage = new MemoryUsage(this);
    }

    @Override
    protected void initBinding(Bundle bundle) {
        binding= DataBindingUtil.setContentView(this,R.layout.activity_system_info);
        // setupViews dereferences storageInfo and memoryUsage, so initData must already have run at
        // this point.
        setupViews();
    }

    @Override
    protected void initView(Bundle bundle) {
        // The percentages are fetched 500 ms after initView rather than at construction, and both
        // arcs then animate together.
        new Handler().postDelayed(() -> {
            storagePercent = storageInfo.getUsedPercent();
            memoryPercent = memoryUsage.getUsagePercent();
            animateProgress(binding.arcRight, storagePercent);
            animateProgress(binding.arcLeft, memoryPercent);
        }, 500);

        AdManager.loadBannerAd(this,getString(R.string.system_info_banner_ad_unit_id),adView);
    }

    /**
     * The max argument is the end value, not a maximum: ofInt with one value animates the progress
     * property from its current value, so a used percent of 73 moves the arc to 73 over 500 ms,
     * slowing toward the end. ArcProgress must expose setProgress(int) for the property name to
     * resolve.
     */
    private void animateProgress(ArcProgress progressBar, int max) {
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", max);
        animation.setDuration(500);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }

    @Override
    protected void onDestroy() {
        AdManager.destroyBannerAd(adView);
        super.onDestroy();
    }

    /**
     * The View parameter is unused; the screen just finishes, and onDestroy then destroys the
     * banner.
     */
    public void onGoBack(View view) {
        finish();
    }

    @Override
    protected void onPause() {
        AdManager.pauseBannerAd(adView);
        super.onPause();
    }

    @Override
    public void onResume() {
        AdManager.resumeBannerAd(adView);
        super.onResume();
    }
}
