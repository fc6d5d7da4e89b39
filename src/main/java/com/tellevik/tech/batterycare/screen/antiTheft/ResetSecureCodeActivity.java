/*
 * Screen for changing an existing secure code. initBinding injects the CredentialStore and binds
 * the layout. startFlow loads a banner and an interstitial ad, then redirects to
 * SetSecurePasswordActivity when no code is stored. onClickedResetCode checks the three inputs
 * against the store before saving the new code. forgotSecureCode opens ForgotSecureCodeActivity
 * without finishing this screen, so going back returns here, and the lifecycle overrides pause,
 * resume and destroy the banner in adView.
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
import com.tellevik.tech.batterycare.binding.AbstractResetSecureCodeBinding;
import com.tellevik.tech.batterycare.repositories.CredentialStore;
import com.tellevik.tech.batterycare.utils.AdManager;
import com.tellevik.tech.batterycare.utils.AppUtils;
import com.tellevik.tech.batterycare.utils.KeyboardUtils;
import com.tellevik.tech.batterycare.utils.StringUtils;

import javax.inject.Inject;

public class ResetSecureCodeActivity extends BaseActivity {

    @Inject
    CredentialStore secureCodeStore;

    AbstractResetSecureCodeBinding binding;
    private AdView adView;

    /**
     * Both ads are requested before the redirect check, so they are requested even when this
     * screen finishes straight away.
     */
    private void loadAdsAndRedirect() {
        AdManager.loadBannerAd(
                this, this.getString(R.string.reset_secure_code_banner_ad_unit_id),
                this.adView);

        AdManager.loadInterstitialAd(this,
                this.getString(R.string.input_secure_code_full_ad_unit_id));

        // No code stored yet: it has to be created instead of reset.
        if (StringUtils.isEmpty(this.secureCodeStore.getPassword())) {
            AppUtils.startActivityOfClass(this, SetSecurePasswordActivity.class);
            finish();
        }
    }

    public void forgotSecureCode(View view) {
        AppUtils.startActivityOfClass(this, ForgotSecureCodeActivity.class);
    }

    /**
     * Checks run in a fixed order and stop at the first failure: old code present and at least 4
     * characters, old code equal to the stored one, new code at least 4 characters, confirmation
     * at least 4 characters, then new code equal to confirmation. For example, a matching old
     * "1234" with new "5678" and confirm "567" fails on length before the match check. Only when
     * every check passes is the new code saved and the screen finished.
     */
    public void onClickedResetCode(View view) {
        String secureCode = secureCodeStore.getPassword();
        String oldCode = binding.oldCodeEdit.getText().toString();
        String newCode = binding.newCodeEdit.getText().toString();
        String confirmCode = binding.confirmCodeEdit.getText().toString();
        if (TextUtils.isEmpty(oldCode) || oldCode.length() < 4) {
            binding.oldCodeEdit.setError(getString(R.string.txt_require_input_old_code));
            binding.oldCodeEdit.requestFocus();
            return;
        }
        // The comparison is exact. If the stored code were null, equals would return false and the
        // field would report a wrong code.
        if (!oldCode.equals(secureCode)) {
            binding.oldCodeEdit.setError(getString(R.string.txt_wrong_current_secure_code));
            binding.oldCodeEdit.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(newCode) || newCode.length() < 4) {
            binding.newCodeEdit.setError(getString(R.string.txt_require_input_secure_code));
            binding.newCodeEdit.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(confirmCode) || confirmCode.length() < 4) {
            binding.confirmCodeEdit.setError(getString(R.string.txt_input_confirm_secure_code));
            binding.confirmCodeEdit.requestFocus();
            return;
        }
        if (!newCode.equals(confirmCode)) {
            this.showMessage("ERROR", this.getString(R.string.secure_code_does_not_match));
            binding.confirmCodeEdit.requestFocus();
            return;
        }
        // The store is written before the message and finish, and the stored email is left
        // unchanged.
        this.secureCodeStore.setPassword(newCode);
        this.showMessage("SUCCESS", this.getString(R.string.txt_secure_code_has_set_done));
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
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_secure_code);
        this.binding.setActivity(this);
        this.adView = binding.adView;
        KeyboardUtils.setupHideKeyboard(this, this.binding.getRoot());
    }

    @Override
    protected void startFlow(Bundle savedInstanceState) {
        loadAdsAndRedirect();
    }
}
