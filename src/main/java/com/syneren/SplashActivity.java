/*
 * Shows a splash layout without an action bar, then runs SplashRunnable after three seconds.
 * onDestroy removes the pending callback so it cannot run after the activity is gone.
 */
package com.syneren;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
	private final Handler handler = new Handler();
	private final Runnable splashRunnable = new SplashRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		getSupportActionBar().hide();
		handler.postDelayed(splashRunnable, 3000L);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(splashRunnable);
		super.onDestroy();
	}
}
