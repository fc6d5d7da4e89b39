/*
 * Screen for creating the first secure code together with a recovery email. initBinding injects
 * the CredentialStore and binds the layout. startFlow loads banner and interstitial ads, then
 * forwards to AntiTheftActivity when an email is already stored. onClickedSetPassword checks the
 * input, saves the email and code, and moves on to AntiTheftActivity. The stored email is the
 * marker for "a code exists": this screen skips itself when it is set, and
 * ForgotSecureCodeActivity sends users here when it is empty.
 */
package com.tellevik.tech.batterycare.screen.antiTheft;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.MainApplication;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.base.BaseActivity;
import com.tellevik.tech.batterycare.binding.SetSecurePasswordActivityBinding;
import com.tellevik.tech.batterycare.repositories.CredentialStore;
import com.tellevik.tech.batterycare.utils.AdManager;
import com.tellevik.tech.batterycare.utils.AppUtils;
import com.tellevik.tech.batterycare.utils.KeyboardUtils;
import com.tellevik.tech.batterycare.utils.StringUtils;

import javax.inject.Inject;

public class SetSecurePasswordActivity extends BaseActivity {

    @Inject
    CredentialStore secureCodeStore;

    private AdView adView;
    SetSecurePasswordActivityBinding binding;

    // A stored email means a code was already set up.
    private void redirectToAntiTheftIfSet() {
        if (StringUtils.isNotEmpty(secureCodeStore.getEmail())) {
            AppUtils.startActivityOfClass(this, AntiTheftActivity.class);
            finish();
        }
    }

    /**
     * Validation stops at the first failure, in this order: email non-empty, code at least 4
     * characters, confirmation at least 4 characters, code equal to confirmation. Any non-empty
     * email text passes, so "abc" with codes "1111" and "1111" is saved.
     */
    public void onClickedSetPassword(View view) {
        String newCode = binding.etCode.getText().toString();
        String confirmCode = binding.etConfirmCode.getText().toString();
        String email = binding.etEmail.getText().toString();

        if(TextUtils.isEmpty(email)) {
            binding.etEmail.setError(getString(R.string.txt_input_email));
            binding.etEmail.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(newCode) || newCode.length() < 4) {
            binding.etCode.setError(getString(R.string.txt_input_secure_code));
            binding.etCode.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(confirmCode) || confirmCode.length() < 4) {
            binding.etConfirmCode.setError(getString(R.string.txt_input_confirm_secure_code));
            binding.etConfirmCode.requestFocus();
            return;
        }
        if (!newCode.equals(confirmCode)) {
            this.showMessage("ERROR", this.getString(R.string.secure_code_does_not_match));
            binding.etConfirmCode.requestFocus();
            return;
        }
        // The email is saved before the code. Setting it is what makes redirectToAntiTheftIfSet
        // and ForgotSecureCodeActivity treat a code as existing.
        this.secureCodeStore.setEmail(email);
        this.secureCodeStore.setPassword(newCode);
        this.showMessage("SUCCESS", this.getString(R.string.txt_secure_code_has_set_done));
        // The next screen is started before finish, so the back stack moves on to
        // AntiTheftActivity rather than back to the caller.
        AppUtils.startActivityOfClass(this, AntiTheftActivity.class);
        finish();
    }

    protected void onDestroy() {
        AdManager.destroyBannerAd(this.adView);
        super.onDestroy();
    }

    public void onGoBack(View view) {
        finish();
    }

    protected void onPause() {
        AdManager.pauseBannerAd(this.adView);
        super.onPause();
    }

    public void onResume() {
        AdManager.resumeBannerAd(this.adView);
        super.onResume();
    }

    @Override
    protected void onPreCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        ((MainApplication) this.getApplication()).getComponent().inject(this);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_set_secure_password);
        this.binding.setActivity(this);
        this.adView = binding.adView;
        KeyboardUtils.setupHideKeyboard(this, this.binding.getRoot());
    }

    /**
     * Ads are requested before the redirect, and the check depends on the injection done in
     * initBinding.
     */
    @Override
    protected void startFlow(Bundle savedInstanceState) {
        AdManager.loadBannerAd(
                this, this.getString(R.string.create_secure_code_banner_ad_unit_id),
                this.adView);
        AdManager.loadInterstitialAd(this, this.getString(
                R.string.input_secure_code_full_ad_unit_id));
        redirectToAntiTheftIfSet();
    }
}
