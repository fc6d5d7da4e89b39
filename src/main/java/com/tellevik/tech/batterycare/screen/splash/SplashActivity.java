/*
 * Splash screen that plays two short animations, hides the action bar and, 3000 ms later, opens
 * HomeActivity, logs an open-app analytics event and finishes itself. All of this starts from
 * initBinding; the other two init hooks do nothing.
 */
package com.tellevik.tech.batterycare.screen.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.tellevik.tech.batterycare.R;
import com.tellevik.tech.batterycare.base.BaseActivity;
import com.tellevik.tech.batterycare.screen.home.HomeActivity;
import com.tellevik.tech.batterycare.utils.AppUtils;

public class SplashActivity extends BaseActivity {
	/**
	 * Kept as a field so onDestroy can remove the pending navigation runnable posted on it.
	 */
	private final Handler handler = new Handler();

	@Override
	protected void initBinding(Bundle bundle) {
		setContentView(R.layout.activity_splash);
		playAnimationsAndNavigate();
	}
	@Override
	protected void initData(Bundle bundle) {

	}
	@Override
	protected void initView(Bundle bundle) {

	}

	private void hideActionBar() {
		androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

		if (actionBar != null) {
			actionBar.hide();
		}
	}

	private void playAnimationsAndNavigate() {
		handler.postDelayed(() -> {
			startActivity(new Intent(SplashActivity.this, HomeActivity.class));
			AppUtils.logAnalyticsEvent(getString(R.string.key_analytic_open_app));
			finish();
		}, 3000);

		// Each animation run lasts 500 ms, far shorter than the 3000 ms navigation delay.
		YoYo.with(Techniques.RotateInDownLeft)
			.duration(500)
			.playOn(findViewById(R.id.animation_view));

		YoYo.with(Techniques.Flash)
			.duration(500)
			.repeat(2)
			.playOn(findViewById(R.id.tvTitle));

		hideActionBar();
	}

	@Override
	protected void onDestroy() {
		// Leaving the splash early opens nothing later.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
