package com.brasazo.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.databinding.AppUtils;

/**
 * Starts the app from SplashActivity under Robolectric against a backend already running on the
 * settings' address (README: `mvn test -Dtest=LaunchApp`), and prints where the start routed.
 * Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Backend.signApp();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.await(() -> !AppUtils.DATE.isEmpty());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Backend date: " + AppUtils.DATE);
        System.out.println("SplashActivity routed to: " + (next == null ? "nothing" : next.getComponent().getClassName()));
    }
}
