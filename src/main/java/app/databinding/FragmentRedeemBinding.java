/*
 * Binds the fragment_redeem layout and exposes its back images, the two radio buttons, the four
 * edit fields and the submit button as final fields for the caller to read and wire up. bind
 * checks the root's layout tag before building. The constructor looks up every view once by id
 * through mapBindings. No variables are bound, so the dirty flags only mark whether the first pass
 * has run: the constructor sets them and executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.google.android.gms.ads.AdView;
import com.recharge399.free.app.R;

public final class FragmentRedeemBinding extends BaseBinding {
    private static final BaseBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets a slot in the mapBindings result; a field must be cast from the same slot its
     * id is given here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final AdView adView1;
    public final Button buttonWithdrawSubmit;
    public final EditText editTextWithdrawWalletAmount;
    public final EditText editTextWithdrawWalletIfsc;
    public final EditText editTextWithdrawWalletName;
    public final EditText editTextWithdrawWalletNumber;
    public final ImageView imageViewWithdrawBack;
    public final ImageView ivBack;
    private final LinearLayout rootLayout;
    public final RadioButton radioBitcoin;
    public final RadioButton radioPaytm;

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.imageView_withdraw_back, 2);
        sViewsWithIds.put(R.id.radio_bitcoin, 3);
        sViewsWithIds.put(R.id.radio_paytm, 4);
        sViewsWithIds.put(R.id.editText_withdraw_wallet_name, 5);
        sViewsWithIds.put(R.id.editText_withdraw_wallet_number, 6);
        sViewsWithIds.put(R.id.editText_withdraw_wallet_amount, 7);
        sViewsWithIds.put(R.id.editText_withdraw_wallet_ifsc, 8);
        sViewsWithIds.put(R.id.button_withdraw_submit, 9);
        sViewsWithIds.put(R.id.adView1, 10);
    }

    private FragmentRedeemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // 11 slots: the root in slot 0 plus the ten ids listed above.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.adView1 = (AdView) bindings[10];
        this.buttonWithdrawSubmit = (Button) bindings[9];
        this.editTextWithdrawWalletAmount = (EditText) bindings[7];
        this.editTextWithdrawWalletIfsc = (EditText) bindings[8];
        this.editTextWithdrawWalletName = (EditText) bindings[5];
        this.editTextWithdrawWalletNumber = (EditText) bindings[6];
        this.imageViewWithdrawBack = (ImageView) bindings[2];
        this.ivBack = (ImageView) bindings[1];
        // The root takes slot 0 without a table entry, and its layout tag is cleared after use.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioBitcoin = (RadioButton) bindings[3];
        this.radioPaytm = (RadioButton) bindings[4];
        setRootTag(root);
        synchronized (this) {
            // Bit 1 marks the initial pass pending; any nonzero value keeps hasPendingBindings
            // true until executeBindings runs.
            this.mDirtyFlags = 1;
        }
        // Requested after the flag is set, so the pass sees pending work.
        requestRebind();
    }

    public static FragmentRedeemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the version 0 tag of this layout is accepted; a missing or different tag throws.
        if ("layout/fragment_redeem_0".equals(view.getTag())) {
            return new FragmentRedeemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only resets the flag under the lock.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writers, so it sees the latest value set by the
            // constructor or by executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
