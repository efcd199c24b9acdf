/*
 * Pins the splash timing. The action bar is hidden at once and nothing starts at 2.9 seconds. At 3
 * seconds, HomeActivity starts and the splash finishes.
 */
package com.syneren;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void splashHidesActionBarThenOpensHomeAfterThreeSeconds() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertFalse(splash.getSupportActionBar().isShowing());

        // The two idles bracket the delay, so a delay below 2.9 seconds or above 3 seconds fails
        // here.
        idleMainLooper(2900, MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        idleMainLooper(100, MILLISECONDS);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // The intent names HomeActivity as its explicit component.
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
