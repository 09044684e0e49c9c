/*
 * Checks the redeem form after a Bonus of 100 has been credited for the signed-up user. A redeem
 * of 40 is accepted, and the backend then reports the lowered balance and records the wallet
 * number and method. An amount above the balance gets a toast and leaves the balance alone, and an
 * empty number shows the snackbar without a toast. A number with no amount, or a short number,
 * starts no request. balance() and the record lookup read back through backend sends with codes
 * 1798 and 1898.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasazo.activity.Backend;
import com.brasazo.activity.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Redeem now: a redeem the backend accepts, bad input, and the redeem amount check. */
@RunWith(RobolectricTestRunner.class)
public class RedeemNowFragmentTest {

    /**
     * Exact snackbar text, searched for in the window's view tree.
     */
    private static final String SNACK = "Invalid PhoneNumber or Amount.";

    private BackendServer server;
    private String token;
    private MainActivity main;
    private RedeemNowFragment redeem;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        token = Backend.signUp();
        Backend.send(1498, "title=Bonus::amount=100::hax=1", token);
        main = Host.startMain();
        redeem = Host.open(main, new RedeemNowFragment());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private void submit(String number, String amount) throws Exception {
        redeem.binding.editTextWithdrawWalletNumber.setText(number);
        redeem.binding.editTextWithdrawWalletAmount.setText(amount);
        // Clearing toasts first means the latest toast can only come from this submit.
        ShadowToast.reset();
        redeem.binding.buttonWithdrawSubmit.performClick();
        // Waits for either outcome, since a refused input shows the snackbar while a sent request
        // ends in a toast.
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null || shows(main.getWindow().getDecorView(), SNACK));
    }

    private String balance() throws Exception {
        return Backend.send(1798, "", token).getString("data");
    }

    /**
     * Depth-first search. The loop checks instanceof on every pass, so a view that is not a group
     * skips it.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void acceptedRedeemLowersTheBalanceAndIsRecordedWithItsWallet() throws Exception {
        // With PayPal checked, the record below carries method "1".
        redeem.binding.radioPaypal.setChecked(true);
        submit("9876543210", "40");
        assertEquals("Redeem request submitted", ShadowToast.getTextOfLatestToast());
        // 100 - 40 = 60.
        assertEquals("60", balance());
        JSONObject record = Backend.send(1898, "", token).getJSONArray("data").getJSONObject(0);
        assertEquals("1", record.getString("method"));
        assertEquals("9876543210", record.getString("number"));
    }

    @Test
    public void amountAboveTheBalanceIsRefusedAndBadInputShowsTheSnackbar() throws Exception {
        redeem.binding.radioPaytm.setChecked(true);
        submit("9876543210", "500");
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());
        // 500 exceeds 100, so the balance stays at 100.
        assertEquals("100", balance());

        submit("", "40");
        // The empty number is caught before any request, so there is no toast, only the snackbar.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(shows(main.getWindow().getDecorView(), SNACK));
        // A request would show the progress dialog at once: both a number without an amount and
        // a short number with one stay here.
        for (String[] bad : new String[][]{{"9876543210", ""}, {"98765", "40"}}) {
            // Set without submit(), because only the progress dialog is checked here, not toasts.
            redeem.binding.editTextWithdrawWalletNumber.setText(bad[0]);
            redeem.binding.editTextWithdrawWalletAmount.setText(bad[1]);
            redeem.binding.buttonWithdrawSubmit.performClick();
            assertFalse(redeem.progressDialog.isShowing());
        }
    }
}
