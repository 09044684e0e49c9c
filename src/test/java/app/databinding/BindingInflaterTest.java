/*
 * Inflates every bound layout in a Robolectric activity. It checks that each layout yields its own
 * binding class with every public View field set. It also checks that setting an offer,
 * transaction, notification or invite link puts the expected text in the bound views. Activity
 * layouts go through BindingInflater.setContentView; all others go through inflate with no parent.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.recharge399.free.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BindingInflaterTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through creation, start and resume, so setContentView has a
        // live activity to work on.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private <T extends BaseBinding> T inflate(int layout) {
        // The result type is inferred from the assignment, so a layout whose binding is a
        // different class fails with a ClassCastException at the caller.
        return BindingInflater.inflate(LayoutInflater.from(activity), layout, null);
    }

    @Test
    public void everyBindingLayoutBindsWithAllItsViews() throws Exception {
        // {layout, binding class, 1 when an activity sets it as content view}
        Object[][] layouts = {
                {R.layout.activity_game, ActivityGameBinding.class, 1},
                {R.layout.activity_game_play, ActivityGamePlayBinding.class, 1},
                {R.layout.activity_home, ActivityHomeBinding.class, 1},
                {R.layout.activity_impression, ActivityImpressionBinding.class, 1},
                {R.layout.activity_login, ActivityLoginBinding.class, 1},
                {R.layout.activity_main, ActivityMainBinding.class, 1},
                {R.layout.activity_sign_up, ActivitySignUpBinding.class, 1},
                {R.layout.activity_success, ActivitySuccessBinding.class, 1},
                {R.layout.activity_redeem_history, ActivityRedeemHistoryBinding.class, 0},
                {R.layout.activity_transaction_history, ActivityTransactionHistoryBinding.class, 0},
                {R.layout.adapter_drawer, AdapterDrawerBinding.class, 0},
                {R.layout.adapter_notfication, AdapterNotificationBinding.class, 0},
                {R.layout.adapter_transaction_history_adapter, AdapterTransactionHistoryBinding.class, 0},
                {R.layout.fragment_earn_extra, FragmentEarnExtraBinding.class, 0},
                {R.layout.fragment_earnextra, FragmentEarnextraBinding.class, 0},
                {R.layout.fragment_home, FragmentHomeBinding.class, 0},
                {R.layout.fragment_invite, FragmentInviteBinding.class, 0},
                {R.layout.fragment_redeem, FragmentRedeemBinding.class, 0},
                {R.layout.fragment_redeem_now, FragmentRedeemNowBinding.class, 0},
                {R.layout.fragment_refferal, FragmentReferralBinding.class, 0},
                {R.layout.fragment_spin, FragmentSpinBinding.class, 0},
                {R.layout.fragment_wallet, WalletFragmentBinding.class, 0},
                {R.layout.offer_item, OfferItemBinding.class, 0},
                {R.layout.task_adapter, TaskAdapterBinding.class, 0},
                {R.layout.withdraw_history_adapter_layout, WithdrawHistoryBinding.class, 0},
        };
        // Each row gives the layout, the expected binding class and whether to set it as the
        // content view; a failed assertion names the layout by its resource entry name.
        for (Object[] layout : layouts) {
            int id = (Integer) layout[0];
            String name = activity.getResources().getResourceEntryName(id);
            // Rows marked 1 are set as the activity's content view, so those layouts replace one
            // another there in turn.
            BaseBinding binding = (Integer) layout[2] == 1
                    ? BindingInflater.setContentView(activity, id) : inflate(id);
            // Checks the exact class, so a binding subclass or a different binding for the layout
            // fails.
            assertEquals(name, layout[1], binding.getClass());
            // getFields lists public fields only, so private views such as WalletFragmentBinding's
            // rootLayout go unchecked. isAssignableFrom also takes in subclasses such as TextView
            // or AdView.
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    // The message names the layout and the field, for example
                    // "fragment_wallet.tvCoins".
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }

    @Test
    public void boundTextsShowInOfferTransactionNotificationAndInviteViews() {
        OfferItemBinding offer = inflate(R.layout.offer_item);
        offer.setOffer(new OfferItem("7", "Install Game", "Open it for 30 s", "http://127.0.0.1/o", "25", "1", "2024-01-01", ""));
        assertEquals("Install Game", offer.titleText.getText().toString());
        assertEquals("Open it for 30 s", offer.detailText.getText().toString());
        // The amount "25" is shown as "+25", while the other texts appear as given.
        assertEquals("+25", offer.amountText.getText().toString());

        TransactionItem item = new TransactionItem();
        item.title = "Spin reward";
        item.subtitle = "2024-01-01 10:00:00";
        item.status = "5";
        AdapterTransactionHistoryBinding row = inflate(R.layout.adapter_transaction_history_adapter);
        row.setTransaction(item);
        assertEquals("Spin reward", row.titleText.getText().toString());
        assertEquals("2024-01-01 10:00:00", row.subtitleText.getText().toString());
        // The status shows as given, with no sign added, unlike an offer's amount.
        assertEquals("5", row.statusText.getText().toString());

        NotificationItem notice = new NotificationItem();
        notice.name = "Bonus day";
        notice.description = "Spins pay double today";
        AdapterNotificationBinding notification = inflate(R.layout.adapter_notfication);
        notification.setNotification(notice);
        assertEquals("Bonus day", notification.nameText.getText().toString());
        assertEquals("Spins pay double today", notification.descriptionText.getText().toString());

        FragmentInviteBinding invite = inflate(R.layout.fragment_invite);
        // The invite link is put into the text view unchanged.
        invite.setInviteLink("1001");
        assertEquals("1001", invite.textInviteLink.getText().toString());
    }
}
