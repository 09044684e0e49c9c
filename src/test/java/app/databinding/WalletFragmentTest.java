/*
 * Builds a signed-up session credited 25 through request 1498 and opens MainActivity. It then
 * checks the wallet page's balance text, and that each of its three links pushes its own fragment,
 * which the back stack can remove again.
 */
package app.databinding;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.brasazo.activity.Backend;
import com.brasazo.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The wallet page: the backend's balance, and each link opening its own screen. */
@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {

    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.send(1498, "title=Bonus::amount=25::hax=1", Backend.signUp());
        main = Host.startMain();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Returns true only when the link shows the expected fragment and popping the back stack then
     * leaves nothing shown, so each call restores the state for the next link.
     */
    private boolean opens(View link, Class<? extends Fragment> screen) throws Exception {
        link.performClick();
        boolean opened = Backend.await(() -> screen.isInstance(Host.shown(main)));
        main.getSupportFragmentManager().popBackStack();
        return opened && Backend.await(() -> Host.shown(main) == null);
    }

    @Test
    public void walletShowsTheBalanceAndEachLinkOpensItsScreen() throws Exception {
        main.binding.viewPagerMain.setCurrentItem(2);
        WalletFragment wallet = (WalletFragment) ((MainActivity.FragmentAdapter) main.binding.viewPagerMain.getAdapter()).getItem(2);
        // The balance arrives asynchronously, so the wait covers both the binding being created
        // and the text reaching 25.
        assertTrue(Backend.await(() -> wallet.binding != null && wallet.binding.tvCoins.getText().toString().equals("25")));

        assertTrue(opens(wallet.binding.linRedeemNow, RedeemNowFragment.class));
        assertTrue(opens(wallet.binding.linRedeemHistory, RedeemHistoryFragment.class));
        assertTrue(opens(wallet.binding.linTransactionHistory, TransactionHistoryFragment.class));
    }
}
