/*
 * Screen that shows the stored secure code after the user retypes the email saved with it.
 * initBinding injects the CredentialStore and binds the layout to this activity. startFlow loads a
 * banner ad and sends users with no stored email to SetSecurePasswordActivity. The bound click
 * handler onClickGetOldSecureCode compares the typed email with the stored one, and the two
 * observable flags drive the layout once they match. The lifecycle overrides pause, resume and
 * destroy the banner held in adView.
 */
package com.tellevik.tech.batterycare.screen.antiTheft;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.MainApplication;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.base.BaseActivity;
import com.tellevik.tech.batterycare.binding.ForgotSecureCodeBinding;
import com.tellevik.tech.batterycare.repositories.CredentialStore;
import com.tellevik.tech.batterycare.utils.AdManager;
import com.tellevik.tech.batterycare.utils.AppUtils;
import com.tellevik.tech.batterycare.utils.KeyboardUtils;
import com.tellevik.tech.batterycare.utils.StringUtils;

import javax.inject.Inject;

public class ForgotSecureCodeActivity extends BaseActivity {

    /**
     * This flag is observable, so the bound layout reacts when onClickGetOldSecureCode sets it to
     * true after a match.
     */
    public ObservableBoolean codeVisible = new ObservableBoolean(false);
    /**
     * Starts true and is cleared on a match, at the same moment the email field is hidden.
     */
    public ObservableBoolean emailEnabled = new ObservableBoolean(true);

    @Inject
    CredentialStore secureCodeStore;

    private AdView adView;
    ForgotSecureCodeBinding binding;

    // Without a stored email there is nothing to recover, so the user has to set a code first.
    private void openSetPasswordIfNeeded() {
        if (StringUtils.isEmpty(this.secureCodeStore.getEmail())) {
            AppUtils.startActivityOfClass(this, SetSecurePasswordActivity.class);
            finish();
        }
    }

    public void onClickGetOldSecureCode(View view) {
        String email = secureCodeStore.getEmail();
        String emailInput = binding.edtEmail.getText().toString();
        if (TextUtils.isEmpty(emailInput)) {
            binding.edtEmail.setError(getString(R.string.txt_input_email));
            binding.edtEmail.requestFocus();
            return;
        }
        if (!email.equals(emailInput)) {
            this.showMessage("ERROR", "Email doesn't match. Please try again");
            binding.edtEmail.requestFocus();
            return;
        }
        // The stored code is revealed once the entered email matches.
        binding.tvMessage.setText(secureCodeStore.getPassword());
        codeVisible.set(true);
        emailEnabled.set(false);
        binding.edtEmail.setVisibility(View.INVISIBLE);
    }

    @Override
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

    /**
     * Injection has to run here because startFlow and the click handler both read secureCodeStore.
     */
    @Override
    protected void initBinding(Bundle savedInstanceState) {
        ((MainApplication) this.getApplication()).getComponent().inject(this);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_secure_code);
        this.binding.setActivity(this);
        this.adView = binding.adView;
        KeyboardUtils.setupHideKeyboard(this, binding.getRoot());
    }

    @Override
    protected void startFlow(Bundle savedInstanceState) {
        AdManager.loadBannerAd(
                this, this.getString(R.string.create_secure_code_banner_ad_unit_id),
                this.adView);
        openSetPasswordIfNeeded();
    }
}
