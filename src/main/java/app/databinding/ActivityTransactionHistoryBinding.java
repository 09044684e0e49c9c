/*
 * Binds the transaction history screen: a SwipeRefreshLayout and a RecyclerView under a
 * LinearLayout root. bind() matches the view's tag against this layout's name and then builds the
 * binding. The constructor casts slots 0 to 2 of the mapBindings array into the fields. After
 * construction mDirtyFlags is 2 until executeBindings sets it to 0, and hasPendingBindings reports
 * exactly that.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.recharge399.free.app.R;

public final class ActivityTransactionHistoryBinding extends BaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout ids mapped to their index in the bindings array
    static {
        // The refresh layout takes slot 1 and the list takes slot 2. The fields below read them by
        // these numbers, not by their order of declaration.
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.rec_transactionHistory, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recTransactionHistory;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private long mDirtyFlags = -1L;

    private ActivityTransactionHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared as soon as the root is captured, ahead of the setRootTag call
        // below.
        this.rootLayout.setTag(null);
        this.recTransactionHistory = (RecyclerView) bindings[2];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean result = false;
            if (this.mDirtyFlags != 0) {
                result = true;
            }
            return result;
        }
    }


    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Nothing in this layout is bound from data, so clearing the flags is the whole pass.
            this.mDirtyFlags = 0;
        }
    }


    @NonNull
    public static ActivityTransactionHistoryBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        Object tagObject = view.getTag();
        if (!"layout/activity_transaction_history_0".equals(tagObject)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObject);
        }
        return new ActivityTransactionHistoryBinding(bindingComponent, view);
    }

}
