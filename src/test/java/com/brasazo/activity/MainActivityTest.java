/*
 * Builds MainActivity with a user id and name already in prefs and a backend running, keeping the
 * controller so the lifecycle can be replayed. The tests check that the pager and the tab layout
 * follow each other both ways, and that the header balance jumps to the wallet page. They also
 * check that the ad unit ids from the backend land in prefs, what each drawer row does, and how
 * the start counter in prefs moves over several starts.
 */
package com.brasazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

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

import com.recharge399.free.app.R;

import app.databinding.AppUtils;
import app.databinding.EarnExtraFragment;
import app.databinding.InviteFragment;
import app.databinding.PrefsStore;
import app.databinding.RewardsFragment;
import app.databinding.WalletFragment;
import backend.BackendServer;

/** The main screen: pages and tabs in step, the drawer, the ad unit ids, the start counter. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private BackendServer server;
    private final PrefsStore prefs = new PrefsStore(RuntimeEnvironment.getApplication());
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // The name must be stored before the activity is built, since the drawer header shows it.
        prefs.setString("user_id", "1001");
        prefs.setString("name", "Asha Rao");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks the drawer row at that adapter position and runs the posted work, so fragment changes
     * and page moves are complete when the caller asserts.
     */
    private void clickDrawerRow(int position) {
        main.binding.recDrawer.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void threePagesWithTabsInStepAndAdUnitIdsSaved() throws Exception {
        ViewPager pager = main.binding.viewPagerMain;
        assertEquals(3, pager.getAdapter().getCount());
        MainActivity.FragmentAdapter pages = (MainActivity.FragmentAdapter) pager.getAdapter();
        assertTrue(pages.getItem(0) instanceof RewardsFragment);
        assertTrue(pages.getItem(1) instanceof EarnExtraFragment);
        assertTrue(pages.getItem(2) instanceof WalletFragment);
        // Tab and page must stay in step both ways: a tab click moves the pager, and moving the
        // pager selects the matching tab and clears the others.
        main.binding.tabLayoutMain.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertTrue(main.binding.tabLayoutMain.getChildAt(1).isSelected());
        assertFalse(main.binding.tabLayoutMain.getChildAt(2).isSelected());
        main.binding.linHeaderBalance.performClick();
        assertEquals(2, pager.getCurrentItem());

        // The ids come from a backend answer, so the test waits until the video id is stored and
        // then checks all three.
        assertTrue(Backend.await(() -> !prefs.getString("CLIENT_VIDEO").isEmpty()));
        assertEquals("ca-app-pub-3940256099942544/6300978111", prefs.getString("CLIENT_BANNER"));
        assertEquals("ca-app-pub-3940256099942544/1033173712", prefs.getString("CLIENT_INTERSTITIAL"));
        assertEquals("ca-app-pub-3940256099942544/5224354917", prefs.getString("CLIENT_VIDEO"));
    }

    @Test
    public void drawerShowsTheNameAndItsRowsDoTheirWork() {
        main.binding.imgMenu.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.binding.drawerLayout.computeScroll(); // the draw pass, which Robolectric skips, moves the drawer
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        TextView name = main.binding.recDrawer.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_drawer_user_name);
        assertEquals("Asha Rao", name.getText().toString());

        // Row 0 is the header. Row 2 opens the invite screen and closes the drawer, rows 3 and 1
        // select the wallet and rewards pages, and row 4 opens the store listing for this package.
        clickDrawerRow(2);
        assertFalse(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof InviteFragment);
        clickDrawerRow(3);
        assertEquals(2, main.binding.viewPagerMain.getCurrentItem());
        clickDrawerRow(1);
        assertEquals(0, main.binding.viewPagerMain.getCurrentItem());
        clickDrawerRow(4);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());

        // Row 6 logs out: both stored fields are cleared, login is opened and the main screen
        // finishes.
        clickDrawerRow(6);
        assertEquals("", prefs.getString("user_id"));
        assertEquals("", prefs.getString("name"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void startCounterCountsStartsAndWrapsAtThree() {
        // The setup start counts 1, and each replayed start adds one modulo 3: 1, then 2, then 3
        // wraps to 0, then 1.
        int[] expected = {1, 2, 0, 1};
        for (int i = 0; i < expected.length; i++) {
            if (i > 0) {
                controller.pause().stop().start().resume();
            }
            assertEquals(expected[i], prefs.getInt(AppUtils.KEY_START_COUNT));
        }
    }
}
