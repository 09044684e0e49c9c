/*
 * Opens Invite from the drawer item at adapter position 2 and waits until frame_container shows it
 * with the user's code. It then checks the share intent, the clipboard copy, the rate-us intent
 * and that back closes it. It is a single test, so every step acts on the same fragment instance.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.brasazo.activity.Backend;
import com.brasazo.activity.MainActivity;
import com.recharge399.free.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Invite: opened from the drawer; the code shown, shared, copied; rate us; back. */
@RunWith(RobolectricTestRunner.class)
public class InviteFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signUp();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void inviteShowsSharesAndCopiesTheUsersCodeRatesAndGoesBack() throws Exception {
        MainActivity main = Host.startMain();
        // The expected code is whatever PrefsStore holds under user_id once MainActivity has
        // started.
        String code = new PrefsStore(main).getString("user_id");
        // findViewHolderForAdapterPosition needs the drawer list laid out, which the full setup in
        // startMain gives.
        main.binding.recDrawer.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rel_drawer_item).performClick();
        assertTrue(Backend.await(() -> Host.shown(main) instanceof InviteFragment));
        InviteFragment invite = (InviteFragment) Host.shown(main);
        assertTrue(Backend.await(() -> invite.binding.textInviteLink.getText().toString().equals(code)));

        invite.binding.buttonInviteFriends.performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the ending is checked, so the wording before the code is free to change.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("my referral code is " + code));

        invite.binding.imageViewInviteCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        invite.binding.buttonRateus.performClick();
        // The rate-us link names the package of the app under test.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());

        invite.binding.ivBack.performClick();
        // Back pops the invite fragment, leaving frame_container empty.
        assertTrue(Backend.await(() -> Host.shown(main) == null));
    }
}
