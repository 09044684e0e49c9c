/*
 * Checks each tile on MainActivity's rewards page. tap() clicks a tile, asserts that nothing
 * started while the interstitial is up, closes the ad and returns what the tile started. The game
 * tile opens GamePlayActivity, and the scratch and spin tiles put their fragments in
 * frame_container. Subscribe and rate-us pay 200 each after fifteen seconds away, but nothing on
 * an early return. The video tile pays 1 coin after a second ad and a dialog.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brasazo.activity.Backend;
import com.brasazo.activity.Coins;
import com.brasazo.activity.GamePlayActivity;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** The rewards page of MainActivity; every tile runs behind an interstitial. */
@RunWith(RobolectricTestRunner.class)
public class RewardsFragmentTest {

    private BackendServer server;
    private ActivityController<MainActivity> host;
    private MainActivity main;
    private RewardsFragment rewards;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signUp();
        host = Robolectric.buildActivity(MainActivity.class).setup();
        main = host.get();
        // Idling lets the pager attach its fragments before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        // The last RewardsFragment found is kept. If there is none, rewards stays null and tap
        // fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RewardsFragment) {
                rewards = (RewardsFragment) fragment;
            }
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps a tile: nothing but the ad until the ad is closed; then what the tile started. */
    private Intent tap(int tile) {
        rewards.getView().findViewById(tile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The interstitial blocks the tile: nothing may start until it is closed.
        assertNull(shadowOf(main).getNextStartedActivity());
        Coins.tapAd("Close");
        return shadowOf(main).getNextStartedActivity();
    }

    private String started() throws Exception {
        return Coins.awaitStarted(main).getComponent().getClassName();
    }

    @Test
    public void gameScratchAndSpinTilesOpenTheirScreens() {
        FragmentManager manager = main.getSupportFragmentManager();
        assertEquals(GamePlayActivity.class.getName(), tap(R.id.lin_game).getComponent().getClassName());
        tap(R.id.lin_scratch);
        assertTrue(manager.findFragmentById(R.id.frame_container) instanceof ScratchCardFragment);
        // Popping removes the scratch card so the next check sees only the spin fragment.
        manager.popBackStackImmediate();
        tap(R.id.lin_spin);
        assertTrue(manager.findFragmentById(R.id.frame_container) instanceof SpinFragment);
    }

    @Test
    public void subscribeAndRateUsPayAfterFifteenSecondsAway() throws Exception {
        assertEquals("com.google.android.youtube", tap(R.id.lin_subscribe).getPackage());
        host.pause().resume(); // back too soon: no bonus
        // Fifteen seconds passing after the early return still pays nothing.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals(0, Backend.balance(), 0);
        // This time there is no pause/resume, so the full fifteen seconds pass and the 200 is
        // paid.
        tap(R.id.lin_subscribe);
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals(SuccessActivity.class.getName(), started());
        assertEquals(200, Backend.balance(), 0);

        assertTrue(tap(R.id.lin_rate_us).getDataString().startsWith("market://details?id="));
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals(SuccessActivity.class.getName(), started());
        // Rate-us adds another 200: 200 + 200 = 400.
        assertEquals(400, Backend.balance(), 0);
    }

    @Test
    public void watchedVideoPaysOneCoin() throws Exception {
        tap(R.id.lin_watchVideo);
        // A second Close: the video tile shows its own ad after the interstitial.
        Coins.tapAd("Close");
        AlertDialog won = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("you win 1 coins.", shadowOf(won).getMessage().toString());
        won.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(SuccessActivity.class.getName(), started());
        assertEquals(1, Backend.balance(), 0);
    }
}
