/*
 * Moves from the splash screen to HomeActivity, then finishes the splash activity so that Back
 * does not return to it.
 */
package com.syneren;

import android.content.Intent;

class SplashRunnable implements Runnable {

    final SplashActivity activity;

    SplashRunnable(SplashActivity activity)
    {
        this.activity = activity;
    }

    public void run() {
        Intent i = new Intent(activity, HomeActivity.class);
        activity.startActivity(i);

        // close SplashActivity
        activity.finish();
    }
}
