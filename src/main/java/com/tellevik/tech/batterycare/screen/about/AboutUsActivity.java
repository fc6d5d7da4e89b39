/*
 * Shows the app's version on an about screen, shows an interstitial ad when the views are set up,
 * and closes when onGoBack is called.
 */
package com.tellevik.tech.batterycare.screen.about;

import android.os.Bundle;
import android.view.View;

import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.base.BaseActivity;
import com.tellevik.tech.batterycare.utils.AdManager;
import com.tellevik.tech.batterycare.utils.AppUtils;
import com.tellevik.tech.batterycare.widget.DTextView;

public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onPreSetup(Bundle savedInstanceState) {
    }

    @Override
    protected void onSetupLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void onSetupViews(Bundle savedInstanceState) {
        DTextView txtVersion = findViewById(R.id.version);
        // The version label string and AppUtils.getAppVersion are joined with no separator added,
        // so any spacing must come from the string resource.
        txtVersion.setText(String.valueOf(getString(R.string.txt_version) + AppUtils.getAppVersion(this)));
        AdManager.showInterstitialAd(this);
    }

    public void onGoBack(View v) {
        finish();
    }
}
