/*
 * Drives SpinFragment inside a running MainActivity against a freshly started backend and a
 * signed-up session. Each test adds the wheel over the pager and closes the ad that appears with
 * it. It then moves the main looper's clock to check the spin, the prize dialog, the credited
 * balance and the timed lock. The lock is read from the enabled state of both the spin button and
 * the arrow. Its start time is kept in PrefsStore under timerMilliSpin, which the second test
 * seeds directly.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.animation.Animation;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** The spin wheel over MainActivity's pager; a claimed prize locks the wheel for 60 s. */
@RunWith(RobolectricTestRunner.class)
public class SpinFragmentTest {

    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The order matters: the server must run before signUp posts to it, and the session must
        // be in prefs before MainActivity is built.
        server = Backend.start();
        Backend.signUp();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Adds the fragment to the activity's container on the back stack; the ad that appears with it
     * has to be closed before the wheel can be used.
     */
    private SpinFragment openWheel() {
        SpinFragment spin = new SpinFragment();
        main.getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_container, spin, "SpinFragment").addToBackStack(null).commit();
        Coins.tapAd("Close");
        return spin;
    }

    /**
     * With locked true both views must be disabled; with false both must be enabled.
     */
    private static void assertLocked(SpinFragment spin, boolean locked) {
        assertEquals(!locked, spin.binding.btnSpin.isEnabled());
        assertEquals(!locked, spin.binding.spinArrow.isEnabled());
    }

    @Test
    public void spinPaysThePrizeThenLocksForAMinute() throws Exception {
        SpinFragment spin = openWheel();
        ShadowChoreographer.setPaused(true); // frames only as the clock moves: the wheel turns for its own time
        spin.binding.btnSpin.performClick();
        // At 1.5 s the wheel's animation is still running, so this is when a second spin is tried.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Animation turning = spin.binding.spinView.getAnimation();
        spin.binding.btnSpin.performClick(); // the wheel still turns: no second spin
        assertSame(turning, spin.binding.spinView.getAnimation());
        ShadowChoreographer.setPaused(false);
        // Unpausing lets the remaining frames run, so the animation ends and the prize dialog
        // appears.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        AlertDialog won = ShadowAlertDialog.getLatestAlertDialog();
        // The prize is the third space-separated word of the dialog message; it is parsed as a
        // double below and compared with the backend balance.
        String prize = shadowOf(won).getMessage().toString().split(" ")[2];
        won.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(SuccessActivity.class.getName(), Coins.awaitStarted(main).getComponent().getClassName());
        assertEquals(Double.parseDouble(prize), Backend.balance(), 1e-9);
        assertLocked(spin, true);
        // The lock lasts 60 s from the claim; idling that long frees both views and restores the
        // button label.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertLocked(spin, false);
        assertEquals("Spin Now", spin.binding.btnSpin.getText().toString());
    }

    @Test
    public void cooldownHoldsWhenTheWheelIsOpenedAgain() {
        // Seeds a claim 30 s ago. At open, 30 s of the 60 s remain; after 25 s, 5 s remain; after
        // 6 more the lock has passed by 1 s.
        new PrefsStore(main).setString("timerMilliSpin", "" + (System.currentTimeMillis() - 30000));
        SpinFragment spin = openWheel();
        assertLocked(spin, true);
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        assertLocked(spin, true);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertLocked(spin, false);
    }
}
