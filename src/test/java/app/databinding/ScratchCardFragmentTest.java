/*
 * Puts a ScratchCardFragment over MainActivity's pager and scratches the whole card through touch
 * events to get the dialog that follows. Claiming the bonus and closing the ad starts
 * SuccessActivity and credits exactly the card's bonus. Opening the ad and installing while paused
 * adds 0.5 more. When PrefsStore already counts 50 activities for today, an install dialog comes
 * instead, and neither an activity nor coins follow.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.brasazo.activity.Backend;
import com.brasazo.activity.Coins;
import com.brasazo.activity.MainActivity;
import com.brasazo.activity.SuccessActivity;
import com.recharge399.free.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

/** The scratch card over MainActivity's pager; scratching reveals the bonus, which is claimed. */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardFragmentTest {

    private BackendServer server;
    private ActivityController<MainActivity> host;
    private MainActivity main;
    private ScratchCardFragment card;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signUp();
        host = Robolectric.buildActivity(MainActivity.class).setup();
        main = host.get();
        card = new ScratchCardFragment();
        main.getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_container, card, "ScrachCradFragment").addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Drags a finger over the whole card, row by row; returns the dialog that follows. */
    private AlertDialog scratch() {
        // If the card had no size, every point would land at 0,0 and leave most of it unscratched.
        int width = card.scratchCard.getWidth();
        int height = card.scratchCard.getHeight();
        long time = SystemClock.uptimeMillis();
        for (int cell = 0; cell < 100; cell++) {
            // Cell 23 goes to x = (3 + 0.5) × width / 10 = 0.35 × width and y = (2 + 0.5) × height
            // / 10 = 0.25 × height. The first event is DOWN, the other 99 are MOVE, and there is
            // no UP.
            card.scratchCard.dispatchTouchEvent(MotionEvent.obtain(time, time, cell == 0 ? MotionEvent.ACTION_DOWN
                    : MotionEvent.ACTION_MOVE, (cell % 10 + 0.5f) * width / 10, (cell / 10 + 0.5f) * height / 10, 0));
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void scratchedBonusIsClaimed() throws Exception {
        AlertDialog won = scratch();
        // bonusReceived is read back from the fragment rather than fixed, so the test holds
        // whatever amount was drawn.
        assertEquals("you win " + card.bonusReceived + " coins.", shadowOf(won).getMessage().toString());
        won.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Coins.tapAd("Close");
        assertEquals(SuccessActivity.class.getName(), Coins.awaitStarted(main).getComponent().getClassName());
        // The balance is compared as a double with a tiny tolerance.
        assertEquals(card.bonusReceived, Backend.balance(), 1e-9);
    }

    @Test
    public void appInstalledThroughTheAdPaysTheInstallBonusToo() throws Exception {
        scratch().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Opening the ad instead of closing it, with pause and resume around the install, makes
        // the app look left and returned to.
        Coins.tapAd("Open");
        host.pause();
        Coins.installApp();
        host.resume();
        Coins.tapAd("Close");
        // This path starts two activities, and both are awaited before the balance is read.
        Coins.awaitStarted(main);
        Coins.awaitStarted(main);
        // For example, a bonus of 5 gives 5 + 0.5 = 5.5.
        assertEquals(card.bonusReceived + 0.5, Backend.balance(), 1e-9);
    }

    @Test
    public void fiftyActivitiesAskForAnInstallInstead() throws Exception {
        // The count is keyed by AppUtils.DATE, so 50 applies to that day only.
        new PrefsStore(main).setInt("activity_count" + AppUtils.DATE, 50);
        AlertDialog install = scratch();
        assertEquals(main.getString(R.string.install), shadowOf(install).getTitle().toString());
        install.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the install dialog pays nothing and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(0, Backend.balance(), 0);
    }
}
