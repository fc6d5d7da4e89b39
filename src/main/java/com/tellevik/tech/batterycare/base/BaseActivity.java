package com.tellevik.tech.batterycare.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tellevik.tech.batterycare.MainApplication;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.utils.AdManager;
import com.tellevik.tech.batterycare.widget.DialogHelper;

import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate;

import java.util.Locale;

/**
 * Base of the app's screens. onCreate runs the per-screen hooks in one fixed order: those that
 * prepare data before the layout, those that set the layout or binding, then those that set up
 * views and start work. It also shows messages, alerts and the loading dialog, and switches the
 * app's language.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private DialogHelper dialogHelper;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocalizationApplicationDelegate.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogHelper = new DialogHelper(this);
        onPreCreate(savedInstanceState);
        onPreSetup(savedInstanceState);
        initVariables(savedInstanceState);
        onBindLayout(savedInstanceState);
        onLayoutReady(savedInstanceState);
        onSetupLayout(savedInstanceState);
        initViews(savedInstanceState);
        initData(savedInstanceState);
        initBinding(savedInstanceState);
        onInitViews(savedInstanceState);
        onSetupViews(savedInstanceState);
        initView(savedInstanceState);
        startFlow(savedInstanceState);
        onAfterInit(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity in front is where a notification tap returns to while the app is in the
        // background.
        ((MainApplication) getApplication()).setCurrentActivityClass(getClass());
    }

    protected void onPreCreate(Bundle savedInstanceState) {
    }

    protected void onPreSetup(Bundle savedInstanceState) {
    }

    protected void initVariables(Bundle savedInstanceState) {
    }

    protected void onBindLayout(Bundle savedInstanceState) {
    }

    protected void onLayoutReady(Bundle savedInstanceState) {
    }

    protected void onSetupLayout(Bundle savedInstanceState) {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initBinding(Bundle savedInstanceState) {
    }

    protected void onInitViews(Bundle savedInstanceState) {
    }

    protected void onSetupViews(Bundle savedInstanceState) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void startFlow(Bundle savedInstanceState) {
    }

    protected void onAfterInit(Bundle savedInstanceState) {
    }

    /** A SUCCESS, WARNING or INFO message shows as a toast, an ERROR one as a dialog. */
    public void showMessage(String type, String message) {
        dialogHelper.showMessage(type, message);
    }

    /** Shows the message in a dialog, whatever its type. */
    public void showAlert(String type, String message) {
        dialogHelper.showErrorDialog(message);
    }

    public void showLoading() {
        dialogHelper.showLoading();
    }

    public void hideLoading() {
        dialogHelper.hideLoading();
    }

    /** Shows the loading dialog while a full-screen ad is requested. */
    public void loadInterstitial() {
        showLoading();
        AdManager.loadInterstitialAd(this, getString(R.string.clean_system_ad_interstitial_id));
    }

    public Locale getCurrentLanguage() {
        return LocalizationApplicationDelegate.getLanguage(this);
    }

    /** Stores the language and recreates the screen in it. */
    public void changeLanguage(String language) {
        LocalizationApplicationDelegate.setLanguage(this, language);
        recreate();
    }
}
