/*
 * Binds the fragment_home layout and exposes its spin and rate-us containers, its notification and
 * offers lists, and its ad banner as final fields. bind accepts only a root tagged for this
 * layout. The constructor then maps the views into slots by id and casts each slot. With no bound
 * variables, the dirty flags only mark the first pass: they are set in the constructor and cleared
 * by executeBindings.
 */
package app.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.recharge399.free.app.R;

public final class FragmentHomeBinding extends BaseBinding {
    private static final BaseBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings; slot 0 is the root LinearLayout, which is not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final AdView adView1;
    public final LinearLayout llRateUs;
    public final LinearLayout llSpin;
    private final LinearLayout rootLayout;
    public final RecyclerView recNotification;
    public final RecyclerView recOffers;

    static {
        sViewsWithIds.put(R.id.ll_spin, 1);
        sViewsWithIds.put(R.id.ll_rate_us, 2);
        // This id is written rec_Notification, with a capital N, and must match the layout's id
        // exactly.
        sViewsWithIds.put(R.id.rec_Notification, 3);
        sViewsWithIds.put(R.id.rec_offers, 4);
        sViewsWithIds.put(R.id.adView1, 5);
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // 6 slots: the root plus the five ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.adView1 = (AdView) bindings[5];
        this.llRateUs = (LinearLayout) bindings[2];
        this.llSpin = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recNotification = (RecyclerView) bindings[3];
        this.recOffers = (RecyclerView) bindings[4];
        setRootTag(root);
        synchronized (this) {
            // Marks the first binding pass pending, so hasPendingBindings is true until
            // executeBindings runs.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A wrong or null tag throws instead of returning a binding.
        if ("layout/fragment_home_0".equals(view.getTag())) {
            return new FragmentHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate; the pass only clears the pending flag.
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
