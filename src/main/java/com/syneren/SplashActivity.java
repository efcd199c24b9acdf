package com.syneren;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		getSupportActionBar().hide();
		// Handler() is tied to the looper of the calling thread, here the main thread, so
		// SplashRunnable runs there after 3000 ms.
		new Handler().postDelayed(new SplashRunnable(this), 3000L);
	}
}
