/*
 * Checks that redeem and transaction history list the backend's records for the signed-up user,
 * newest first, and that a swipe reloads them. setUp sends one Bonus entry and one redeem for
 * 9876543210 through the backend, then starts MainActivity. Each test opens a history fragment
 * over the pager, waits for a single row and checks its fields. It then sends one more record,
 * swipes, and waits for two rows with the new one on top.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brasazo.activity.Backend;
import com.brasazo.activity.MainActivity;
import com.recharge399.free.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** Redeem and transaction history list the backend's records; a swipe reloads. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentsTest {

    private BackendServer server;
    private String token;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        token = Backend.signUp();
        Backend.send(1498, "title=Bonus::amount=25::hax=1", token);
        Backend.send(1598, "number=9876543210::amount=10::method=0", token);
        main = Host.startMain();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * A pull down the list, as a finger gives it. The spinner's animation is only ended by drawing,
     * which the host does not do, so its end (where the refresh listener is told) is called here.
     */
    private static void swipe(SwipeRefreshLayout layout) throws Exception {
        // All four events share one down time t, and each is 10 ms later than the one before.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger stays at x = 50 and drags from y = 10 to 600, a 590 px pull, then lifts where
        // it stopped.
        int[] ys = {10, 300, 600, 600};
        for (int i = 0; i < actions.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], 50, ys[i], 0));
        }
        // One second of main-looper time lets posted work run, after which the layout must report
        // it is refreshing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(layout.isRefreshing());
        // onAnimationEnd is protected on View, so it is reached through reflection with access
        // opened.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // The spinner is whichever child is not the list: child 1 if child 0 is the RecyclerView,
        // otherwise child 0.
        end.invoke(layout.getChildAt(layout.getChildAt(0) instanceof RecyclerView ? 1 : 0));
    }

    private static String text(RecyclerView list, int row, int id) {
        // The row is a position among the list's laid-out children, not an adapter position.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void redeemHistoryListsTheRedeemsAndASwipeReloads() throws Exception {
        RedeemHistoryFragment history = Host.open(main, new RedeemHistoryFragment());
        RecyclerView list = history.binding.recRedeemHistory;
        // Only setUp's redeem exists yet, so exactly one row is expected.
        assertTrue(Backend.await(() -> list.getChildCount() == 1));
        assertEquals("10", text(list, 0, R.id.all_coin_list_amount_tv));
        assertEquals("9876543210", text(list, 0, R.id.txt_email));
        assertEquals("Pending", text(list, 0, R.id.txt_status));

        Backend.send(1598, "number=9123456780::amount=5::method=1", token);
        swipe(history.binding.swipeRefresh);
        assertTrue(Backend.await(() -> list.getChildCount() == 2));
        // The new redeem of 5 appears at row 0 above the earlier 10, so the newest comes first.
        assertEquals("5", text(list, 0, R.id.all_coin_list_amount_tv));
    }

    @Test
    public void transactionHistoryListsTheCoinsAndASwipeReloads() throws Exception {
        TransactionHistoryFragment history = Host.open(main, new TransactionHistoryFragment());
        RecyclerView list = history.binding.recTransactionHistory;
        assertTrue(Backend.await(() -> list.getChildCount() == 1));
        AdapterTransactionHistoryBinding row = BindingInflater.bind(list.getChildAt(0));
        assertEquals("Bonus", row.titleText.getText().toString());
        assertEquals("25", row.statusText.getText().toString());

        Backend.send(1498, "title=Spin::amount=3::hax=1", token);
        swipe(history.binding.swipeRefresh);
        assertTrue(Backend.await(() -> list.getChildCount() == 2));
        // As with redeems, the newly sent Spin entry takes row 0.
        assertEquals("Spin", ((AdapterTransactionHistoryBinding) BindingInflater.bind(list.getChildAt(0))).titleText.getText().toString());
    }
}
