/*
 * Battery tips screen combining tip images, a banner ad and an embedded YouTube video. It extends
 * YouTubeBaseActivity rather than BaseActivity, so onCreate does all setup: it inflates the
 * layout, hands itself to the binding, then initAdsAndVideo loads the banner and starts player
 * initialization, whose outcome arrives at onInitializationSuccess or onInitializationFailure.
 */
package com.tellevik.tech.batterycare.screen.tips;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.binding.TipsActivityBinding;
import com.tellevik.tech.batterycare.utils.AdManager;

import es.dmoral.toasty.Toasty;

public class TipsActivity extends YouTubeBaseActivity implements
        YouTubePlayer.a,
        YouTubePlayer.OnInitializedListener,
        YouTubePlayer.b {

    private AdView adView;
    TipsActivityBinding binding;

    /**
     * Public observables read by the layout through binding.setActivity; the ints hold drawable
     * ids.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableInt cleanerImage = new ObservableInt(R.drawable.img_system_cleaner);
    public ObservableInt widgetImage = new ObservableInt(R.drawable.img_smart_widget);
    public ObservableInt cooldownImage = new ObservableInt(R.drawable.img_cooldown_2);
    public ObservableInt widgetImageWrong = new ObservableInt(R.drawable.img_widget_2);

    private void initAdsAndVideo() {
        AdManager.initialize(this);

        adView = binding.adView;

        loading.set(true);
        // The loading flag stays true for a fixed 1500 ms, whether or not the ad or video has
        // loaded by then.
        new Handler().postDelayed(() -> loading.set(false), 1500);

        AdManager.loadBannerAd(this, getString(R.string.tip_banner_ad_unit_id), adView);

        binding.youtubePlayerView.initialize(getString(R.string.youtube_api_key), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its previous video and position; only a fresh one is cued, which
        // loads the video without starting playback.
        if (player == null) return;
        if (!wasRestored)
            player.cueVideo("RkexqK20BU4");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initAdsAndVideo, which reads its adView and
        // youtubePlayerView.
        binding= DataBindingUtil.setContentView(this,R.layout.activity_battery_tips);
        binding.setActivity(this);
        initAdsAndVideo();
    }

    @Override
    protected void onDestroy() {
        AdManager.destroyBannerAd(adView);
        super.onDestroy();
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // This receives the failure result and shows the load-failed message. It does not
        // retry.
        Toasty.error(this, getString(R.string.txt_load_youtube_failed)).show();
    }

    public void onGoBack(View view) {
        finish();
    }

    @Override
    protected void onPause() {
        // Banner pause, resume and destroy each happen before the matching superclass call.
        AdManager.pauseBannerAd(adView);
        super.onPause();
    }

    @Override
    protected void onResume() {
        AdManager.resumeBannerAd(adView);
        super.onResume();
    }
}
