/*
 * Shows one web page inside a WebView with a title and a banner ad. initData reads the page type
 * and tip URL from the intent extras, initBinding inflates the layout, and initView sets the title
 * and loads the page. getPageTitle and getPageUrl branch on the same pageType, so type 0 gives the
 * terms page, 1 the privacy page, and any other value the tip URL with its own title.
 */
package com.tellevik.tech.batterycare.screen.webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.base.BaseActivity;
import com.tellevik.tech.batterycare.binding.WebContentBinding;
import com.tellevik.tech.batterycare.utils.AdManager;
import com.tellevik.tech.batterycare.utils.AppUtils;

public class WebViewActivity extends BaseActivity {

    /**
     * Stays 0 when the intent has no extras or lacks the key, since Bundle.getInt defaults to 0,
     * so that case opens the terms page.
     */
    private int pageType;
    private WebView webView;
    private AdView adView;
    /**
     * Used only by the default branch of getPageUrl; for example, extras with type 2 and a tip URL
     * load that URL under the optimize-battery title.
     */
    private String url="";

    WebContentBinding binding;

    private String getPageTitle() {
        switch (pageType) {
            case 0:
                return  getString(R.string.txt_term_of_use);
            case 1:
                return getString(R.string.txt_privacy_policy);
            default:
                return getString(R.string.txt_title_web_optimize_battery_usage);
        }
    }

    private String getPageUrl() {
        switch (pageType) {
            case 0:
                return "https://pages.example/terms/";
            case 1:
                return "https://pages.example/privacy/";
        default:
                return url;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {

        webView = binding.webView;
        // The client is set before loadUrl, so the very first page already reports onPageFinished
        // and reaches hideLoading.
        webView.setWebViewClient(new PageWebViewClient());
        WebChromeClient chromeClient = new WebChromeClient();

        webView.setWebChromeClient(chromeClient);

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);

        WebSettings webSettings = webView.getSettings();

        // JavaScript and pop-up windows are allowed here; onDestroy turns JavaScript and zoom
        // controls back off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);

        webView.loadUrl(getPageUrl());
    }

    @Override
    protected void initData(Bundle bundle) {
        Bundle bundleIntent = getIntent().getExtras();

        if (bundleIntent == null) return;

        pageType = bundleIntent.getInt("KEY_SCREEN_TYPE");
        url = bundleIntent.getString("KEY_URL_TIP");

    }

    @Override
    protected void initBinding(Bundle bundle) {
        binding= DataBindingUtil.setContentView(this,R.layout.activity_webview);
        webView = binding.webView;
        adView = binding.adView;
        AppUtils.checkPackageIntegrity(this);
    }

    @Override
    protected void initView(Bundle bundle) {
        loadInterstitial();
        binding.tvTitle.setText(getPageTitle());
        setupWebView();
        AdManager.loadBannerAd(this,getString(R.string.battery_info_banner_ad_unit_id),adView);
        AdManager.initialize(this);
    }


    @Override
    protected void onDestroy() {
        AdManager.destroyBannerAd(adView);
        // Turns off JavaScript and zoom and drops the WebView reference before the superclass
        // teardown.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView = null;
        super.onDestroy();
    }

    public void onGoBack(View view) {
        finish();
    }

    class PageWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading();
            super.onPageFinished(view, url);
        }

        /**
         * Loads each link the page follows in this same WebView and returns true, so navigation
         * stays in the screen instead of passing to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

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
