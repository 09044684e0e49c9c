/*
 * Binds the fragment_redeem_now layout, exposing two back images, the paytm and paypal radio
 * buttons, the number and amount fields, the submit button and an ad banner. bind verifies the
 * root's layout tag, and the constructor fills every field from the slots returned by mapBindings.
 * No variables are bound: the dirty flags are set once in the constructor and cleared by
 * executeBindings.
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

public final class FragmentRedeemNowBinding extends BaseBinding {
    private static final BaseBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers in this table decide which array index each field is cast from in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final AdView adView1;
    public final Button buttonWithdrawSubmit;
    public final EditText editTextWithdrawWalletAmount;
    public final EditText editTextWithdrawWalletNumber;
    public final ImageView imageViewWithdrawBack;
    public final ImageView ivBack;
    private final LinearLayout rootLayout;
    public final RadioButton radioPaypal;
    public final RadioButton radioPaytm;

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.imageView_withdraw_back, 2);
        // The radio buttons use the ids paytm and paypal; the fields radioPaytm and radioPaypal
        // are taken from these slots.
        sViewsWithIds.put(R.id.paytm, 3);
        sViewsWithIds.put(R.id.paypal, 4);
        sViewsWithIds.put(R.id.editText_withdraw_wallet_number, 5);
        sViewsWithIds.put(R.id.editText_withdraw_wallet_amount, 6);
        sViewsWithIds.put(R.id.button_withdraw_submit, 7);
        sViewsWithIds.put(R.id.adView1, 8);
    }

    private FragmentRedeemNowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // 9 slots: the root in slot 0 plus the eight listed ids.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.adView1 = (AdView) bindings[8];
        this.buttonWithdrawSubmit = (Button) bindings[7];
        this.editTextWithdrawWalletAmount = (EditText) bindings[6];
        this.editTextWithdrawWalletNumber = (EditText) bindings[5];
        this.imageViewWithdrawBack = (ImageView) bindings[2];
        this.ivBack = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 4 is the paypal id and slot 3 is the paytm id; swapping either table entry would
        // swap the two fields.
        this.radioPaypal = (RadioButton) bindings[4];
        this.radioPaytm = (RadioButton) bindings[3];
        setRootTag(root);
        synchronized (this) {
            // Marks the first pass pending until executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public static FragmentRedeemNowBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, or none, makes bind throw.
        if ("layout/fragment_redeem_now_0".equals(view.getTag())) {
            return new FragmentRedeemNowBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // The pass has no expressions to apply and only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
