/*
 * Alarm screen: it starts a looping siren and a repeating vibration, then waits for a four-digit
 * code entered across four fields. One shared TextWatcher moves focus between the fields, and once
 * all four hold text it compares the joined digits with the password from the injected
 * CredentialStore. A match stops the alarm and opens HomeActivity. Until then, back and volume
 * keys are ignored and pausing brings the task back to the front.
 */
package com.tellevik.tech.batterycare.screen.antiTheft;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdView;
import com.tellevik.tech.batterycare.MainApplication;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.base.BaseActivity;
import com.tellevik.tech.batterycare.binding.EnterSecureCodeBinding;
import com.tellevik.tech.batterycare.repositories.CredentialStore;
import com.tellevik.tech.batterycare.screen.home.HomeActivity;
import com.tellevik.tech.batterycare.utils.AdManager;
import com.tellevik.tech.batterycare.utils.KeyboardUtils;
import com.tellevik.tech.batterycare.widget.DEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class EnterSecureCodeActivity extends BaseActivity {

    private MediaPlayer alarmPlayer;
    /**
     * The order of this list (digit1 to digit4) sets the order the focus helpers walk.
     */
    private List<DEditText> pinFields = new ArrayList<>();
    private Vibrator vibrator;

    private AdView adView;

    private DEditText digit1, digit2, digit3, digit4;

    @Inject
    CredentialStore secureCodeStore;

    EnterSecureCodeBinding binding;

    /**
     * One watcher serves all four fields; beforeTextChanged and onTextChanged fire for the same
     * field, so previousLength belongs to the field being edited.
     */
    TextWatcher pinWatcher = new TextWatcher() {

        private int previousLength;
        private boolean deleted;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousLength = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A shorter text means a deletion, e.g. "5" cleared to "" gives 1 > 0, so focus moves
            // back instead of forward.
            deleted = previousLength > s.length();
            if (deleted) {
                focusPreviousFilledField();
                return;
            }
            focusNextEmptyField();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Example: fields "1", "2", "", "" focus the third field. With all four filled, no empty index
     * is found and the code is checked.
     */
    private void focusNextEmptyField() {

        int emptyIndex = -1;
        for (int i = 0; i < pinFields.size(); i++) {
            DEditText editText = pinFields.get(i);
            boolean hasText = (Objects.requireNonNull(editText.getText()).toString().trim().length() != 0);
            if (!hasText) {
                emptyIndex = i;
                break;
            }
        }
        if (emptyIndex != -1) {
            pinFields.get(emptyIndex).requestFocus();
            return;
        }
        // Reached only when every field holds non-blank text, after each keystroke that leaves
        // them all filled.
        verifySecureCode();
    }

    /**
     * Example: fields "1", "2", "", "" focus the second field, the last one holding text. With all
     * fields empty, focus stays where it is.
     */
    private void focusPreviousFilledField() {
        int filledIndex = -1;
        for (int i = pinFields.size() - 1; i >= 0; i--) {
            DEditText editText = pinFields.get(i);
            boolean hasText = (Objects.requireNonNull(editText.getText()).toString().trim().length() != 0);
            if (hasText) {
                filledIndex = i;
                break;
            }
        }
        if (filledIndex != -1) {
            pinFields.get(filledIndex).requestFocus();
        }
    }

    private void verifySecureCode() {
        // If no password is stored and this returns null, equals returns false and every entry is
        // rejected.
        String correctPin = secureCodeStore.getPassword();
        String enteredPin = readEnteredPin();
        if (enteredPin.equals(correctPin)) {
            KeyboardUtils.hideKeyboard(this);
            // The siren and vibration are stopped before leaving, since finishing this screen
            // doesn't cancel the vibrator.
            alarmPlayer.stop();
            vibrator.cancel();
            Intent i = new Intent(this, HomeActivity.class);
            startActivity(i);
            finish();
        } else {
            // A wrong code leaves the fields filled; a new check runs only after a field is
            // changed again.
            showMessage("ERROR", getString(R.string.txt_error_input_secure_code));
        }
    }

    private String readEnteredPin() {
        // Fields are read in screen order, edtCode1 to edtCode4. Typing 1, 2, 3, 4 gives "1234".
        return String.format("%s%s%s%s",
                Objects.requireNonNull(digit1.getText()).toString().trim(),
                Objects.requireNonNull(digit2.getText()).toString().trim(),
                Objects.requireNonNull(digit3.getText()).toString().trim(),
                Objects.requireNonNull(digit4.getText()).toString().trim());
    }

    private void bindPinFields() {
        digit1 = binding.edtCode1;
        digit2 = binding.edtCode2;
        digit3 = binding.edtCode3;
        digit4 = binding.edtCode4;

        pinFields.add(digit1);
        pinFields.add(digit2);
        pinFields.add(digit3);
        pinFields.add(digit4);

        for (EditText e : pinFields) {
            e.addTextChangedListener(pinWatcher);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes volume presses so the system never changes the volume while the
        // siren plays.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startVibration() {
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The pattern alternates off and on times: 0 ms wait, 100 ms buzz, 1000 ms pause. Repeat
        // index 0 loops it until cancel is called.
        long[] pattern = {0, 100L, 1000L};
        vibrator.vibrate(pattern, 0);
    }

    private void startAlarmSequence() {
        startVibration();
        startSiren();
        // Must come last: verifySecureCode calls alarmPlayer.stop and vibrator.cancel, so both
        // must exist before any field can trigger a check.
        bindPinFields();
    }

    private void startSiren() {
        alarmPlayer = MediaPlayer.create(this, R.raw.siren);
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Sets the music stream, which MediaPlayer.create plays on by default, to volume index 20,
        // with no flags.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 20, 0);
        alarmPlayer.start();
        // The siren repeats until stop is called on a correct code.
        alarmPlayer.setLooping(true);
    }

    @Override
    protected void onSetupViews(Bundle savedInstanceState) {
        AdManager.loadBannerAd(this,
                getString(R.string.enter_secure_code_banner_ad_unit_ad), adView);
        startAlarmSequence();
    }

    public void onDestroy() {
        AdManager.destroyBannerAd(adView);
        // A recreated screen starts its own siren, so this one is released.
        alarmPlayer.release();
        super.onDestroy();
    }

    /**
     * Empty on purpose to stay consistent: Back does nothing, so only the correct code leaves the
     * screen.
     */
    public void onBackPressed() {
    }

    protected void onPause() {
        AdManager.pauseBannerAd(adView);
        super.onPause();

        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Each time the screen is paused, its task is brought back to the front, so switching away
        // is undone.
        activityManager.moveTaskToFront(getTaskId(), 0);
    }

    public void onResume() {
        AdManager.resumeBannerAd(adView);
        super.onResume();
    }

    @Override
    protected void onSetupLayout(Bundle savedInstanceState) {
        ((MainApplication) getApplication()).getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enter_pin);
        binding.setActivity(this);
        adView = binding.adView;
        // Lets a touch elsewhere on the root view hide the soft keyboard.
        KeyboardUtils.setupHideKeyboard(this, binding.getRoot());
    }

    @Override
    protected void onPreSetup(Bundle savedInstanceState) {
    }
}
