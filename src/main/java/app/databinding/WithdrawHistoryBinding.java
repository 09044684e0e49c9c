/*
 * Binding for one withdrawal-history row. It locates seven views, the root at slot 0 and six
 * others by id, and exposes six of them as public fields. It holds no variables, so
 * executeBindings only clears the dirty flags set in the constructor. bind accepts only a view
 * tagged "layout/withdraw_history_adapter_layout_0".
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.recharge399.free.app.R;

public final class WithdrawHistoryBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout amountLayout;
    public final TextView amountTv;
    public final TextView dateTv;
    public final TextView emailTv;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView statusTv;
    public final LinearLayout topLayout;

    static {
        // These ids map to slots 1 to 6 of the array that mapBindings returns. Slot 0 is the root,
        // which is why seven slots are requested below.
        sViewsWithIds.put(R.id.lin_top, 1);
        sViewsWithIds.put(R.id.txt_email, 2);
        sViewsWithIds.put(R.id.all_coin_list_date_tv, 3);
        sViewsWithIds.put(R.id.amount_tv, 4);
        sViewsWithIds.put(R.id.all_coin_list_amount_tv, 5);
        sViewsWithIds.put(R.id.txt_status, 6);
    }

    private WithdrawHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Field names don't follow the id names. amountTv reads slot 5, which holds
        // all_coin_list_amount_tv, while the amount_tv view in slot 4 is a LinearLayout stored as
        // amountLayout.
        this.amountTv = (TextView) bindings[5];
        this.dateTv = (TextView) bindings[3];
        this.amountLayout = (LinearLayout) bindings[4];
        this.topLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the six id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        this.emailTv = (TextView) bindings[2];
        this.statusTv = (TextView) bindings[6];
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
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

    public static WithdrawHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/withdraw_history_adapter_layout_0".equals(view.getTag())) {
            return new WithdrawHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
