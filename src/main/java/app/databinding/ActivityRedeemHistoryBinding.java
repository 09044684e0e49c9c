/*
 * Binds the redeem history screen: a header, a SwipeRefreshLayout and a RecyclerView, with a
 * private LinearLayout root. bind() admits only a view whose tag names this layout. The
 * constructor then casts the slots of the array mapBindings returns into the fields. Construction
 * sets mDirtyFlags to 2 and calls requestRebind, and resetting the flags in executeBindings is the
 * only way hasPendingBindings turns false.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.recharge399.free.app.R;

public final class ActivityRedeemHistoryBinding extends BaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout ids mapped to their index in the bindings array
    static {
        // Indices 1 to 3 plus the root in slot 0 match the size 4 passed to mapBindings. Casting
        // the wrong slot throws ClassCastException.
        sViewsWithIds.put(R.id.headers, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.rec_redeemHistory, 3);
    }

    // views
    @NonNull
    public final RelativeLayout headers;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recRedeemHistory;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private long mDirtyFlags = -1L;

    private ActivityRedeemHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The 4 is the array length, so bindings[3] is the highest slot the casts below may read.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headers = (RelativeLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recRedeemHistory = (RecyclerView) bindings[3];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[2];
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
            this.mDirtyFlags = 0;
        }
    }


    @NonNull
    public static ActivityRedeemHistoryBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // getTag may return any object, and only a String equal to the literal passes.
        Object tagObject = view.getTag();
        if (!"layout/activity_redeem_history_0".equals(tagObject)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObject);
        }
        return new ActivityRedeemHistoryBinding(bindingComponent, view);
    }

}
