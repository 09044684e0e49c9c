/*
 * Runs ImpressionActivity for task 1 against a new session, driving its ad placeholders through
 * Coins and the main looper's clock. Progress is read from the impression, left and clicked
 * counters, and payment from the backend balance. The start helper passes the task's prefs keys
 * and whether it is an install task, along with the app count to compare against.
 */
package com.brasazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import java.util.concurrent.TimeUnit;

import app.databinding.AppUtils;
import app.databinding.PrefsStore;
import backend.BackendServer;

/** The impression task; 20 ads, the last one opened for 30 s (or an app installed) pays the task bonus. */
@RunWith(RobolectricTestRunner.class)
public class ImpressionActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signUp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * install is passed as the string true or false: with true the action button reads INSTALL,
     * otherwise CLICK. installAppCount is the number of apps the activity compares against when
     * the user returns.
     */
    private static ActivityController<ImpressionActivity> start(String install, int installAppCount) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImpressionActivity.class)
                .putExtra("tast_impression", "task1_impression").putExtra("task", "Task 1")
                .putExtra("task_clicked", "task1_clicked").putExtra("install", install)
                .putExtra("installAppCount", installAppCount);
        return Robolectric.buildActivity(ImpressionActivity.class, intent).setup();
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void twentyImpressionsAndTheOpenedLastAdPayTheBonus() throws Exception {
        ImpressionActivity task = start("false", 0).get();
        assertEquals("CLICK", text(task.binding.btnAction));
        // Nineteen passes: closing each ad adds one impression, 2 s pass, and tapping next shows
        // the following ad. After the loop the 20th ad is showing.
        for (int shown = 1; shown < 20; shown++) {
            Coins.tapAd("Close");
            assertEquals("" + shown, text(task.binding.txtImpressionCount));
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            task.binding.btnNext.performClick();
        }
        Coins.tapAd("Open");
        // Keeping the last ad open for 31 s, past the 30 s needed, credits the task bonus of 50
        // and counts one click.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(Backend.await(() -> Backend.balance() == 50));
        assertEquals("20", text(task.binding.txtImpressionCount));
        assertEquals("0", text(task.binding.txtImpressionLeft));
        assertEquals("1", text(task.binding.txtClickedCount));
        Coins.tapAd("Close");
        assertTrue(task.isFinishing());
    }

    @Test
    public void lastAdClosedWithinThirtySecondsPaysNothing() throws Exception {
        // With 19 impressions stored, the ad shown at start is the last one; closing it after 10 s
        // of the needed 30 s pays nothing and leaves the counts unchanged.
        new PrefsStore(RuntimeEnvironment.getApplication()).setInt("task1_impression", 19);
        ImpressionActivity task = start("false", 0).get();
        Coins.tapAd("Open");
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Coins.tapAd("Close");
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("19", text(task.binding.txtImpressionCount));
        assertEquals("0", text(task.binding.txtClickedCount));
        assertEquals(0, Backend.balance(), 0);
    }

    @Test
    public void installTaskPaysOnReturnWithOneMoreApp() throws Exception {
        // The current count is passed in, so installing one more app and returning through pause
        // and resume is what the activity sees as the install.
        int apps = AppUtils.countNonSystemApps(RuntimeEnvironment.getApplication());
        ActivityController<ImpressionActivity> controller = start("true", apps);
        assertEquals("INSTALL", text(controller.get().binding.btnAction));
        Coins.installApp();
        controller.pause().resume();
        assertTrue(Backend.await(() -> Backend.balance() == 50));
        assertEquals("1", text(controller.get().binding.txtClickedCount));
    }
}
