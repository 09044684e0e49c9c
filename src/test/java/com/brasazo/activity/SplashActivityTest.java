/*
 * Robolectric tests that run SplashActivity against a backend server that is started fresh before
 * each test and stopped after it. They check where the screen sends the user and which date it
 * keeps. Each test builds the activity, waits until AppUtils.DATE is filled in, and then moves the
 * main looper five seconds ahead before it looks at the next started intent. In the back-press
 * test the activity is torn down before the clock moves, so no intent may follow.
 */
package com.brasazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.databinding.AppUtils;
import app.databinding.PrefsStore;
import backend.BackendServer;

/** The start: SplashActivity asks the date, then routes by the saved session after 5 s. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // AppUtils.DATE is static and outlives a test, so it is emptied here; otherwise the wait
        // for a non-empty date would pass at once on a value left by the previous test.
        AppUtils.DATE = "";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent routeFromSplash() throws Exception {
        Backend.signApp();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The date comes back off the main thread, so the test waits for it before advancing time,
        // and it fails if the wait reports the date never came.
        assertTrue(Backend.await(() -> !AppUtils.DATE.isEmpty()));
        // Advancing the main looper by five seconds runs the delayed routing step without really
        // sleeping.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void freshInstallKeepsTheDateAndRoutesToLogin() throws Exception {
        Intent next = routeFromSplash();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, AppUtils.DATE);
        assertEquals(today, new PrefsStore(RuntimeEnvironment.getApplication()).getString("date"));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedSessionRoutesToMain() throws Exception {
        // A stored user_id is enough to count as a saved session for the splash routing.
        new PrefsStore(RuntimeEnvironment.getApplication()).setString("user_id", "1001");
        assertEquals(MainActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    @Test
    public void backDuringTheWaitOpensNothing() throws Exception {
        Backend.signApp();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(Backend.await(() -> !AppUtils.DATE.isEmpty()));
        splash.get().onBackPressed();
        // The activity is paused, stopped and destroyed before the five seconds pass, so routing
        // still queued on the looper must not start any screen.
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
