/*
 * Runs the launch path end to end and saves a picture of the result rather than asserting
 * anything. The splash's delayed start is allowed to fire, and its intent then starts
 * HomeActivity. The toolbar title and guide text are printed. Finally the decor view is drawn into
 * a PNG under target/screens.
 */
package com.syneren;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * Starts the app as Android does, at SplashActivity, and shows the home screen it opens:
 * mvn -B test -Dtest=HomeScreenLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenLauncher {
    @Test
    public void launch() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Three seconds of fake time lets the splash's delayed start fire, so the next started
        // intent is the one for home.
        idleMainLooper(3, SECONDS);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // Building from the captured intent starts home just as the splash asked, extras included.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idleMainLooper();
        System.out.println("Title: " + ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        System.out.println("Guide: " + ((TextView) home.findViewById(R.id.txtGuide)).getText());

        View screen = home.getWindow().getDecorView();
        // Native graphics mode gives the window a real size and real drawing; a zero width or
        // height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens/home.png");
        // Creates target/screens on the first run, and a file from an earlier run is overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
    }
}
