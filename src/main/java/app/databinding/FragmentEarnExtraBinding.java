/*
 * Binds the fragment_earn_extra layout: bind checks the root view's layout tag, then the
 * constructor looks up the info text, the offers list and the ad banner once and exposes them as
 * final fields. The layout has no bound variables, so the dirty flags only track whether the first
 * binding pass has run. The constructor marks that pass pending and requests a rebind,
 * executeBindings clears the flag, and hasPendingBindings reports it.
 */
package app.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.accountkit.R;
import com.google.android.gms.ads.AdView;

public final class FragmentEarnExtraBinding extends BaseBinding {
    private static final BaseBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 holds the root
     * layout and has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final AdView adView1;
    public final TextView info;
    private final RelativeLayout rootLayout;
    public final RecyclerView recOffers;

    static {
        sViewsWithIds.put(R.id.info, 1);
        sViewsWithIds.put(com.recharge399.free.app.R.id.rec_offers, 2);
        sViewsWithIds.put(com.recharge399.free.app.R.id.adView1, 3);
    }

    private FragmentEarnExtraBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The count 4 is the root in slot 0 plus the three ids listed above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.adView1 = (AdView) bindings[3];
        this.info = (TextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recOffers = (RecyclerView) bindings[2];
        setRootTag(root);
        synchronized (this) {
            // A nonzero value makes hasPendingBindings report true until executeBindings has run
            // once.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public static FragmentEarnExtraBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for version 0 of this layout is accepted; any other tag, including
        // null, throws with that tag in the message.
        if ("layout/fragment_earn_extra_0".equals(view.getTag())) {
            return new FragmentEarnExtraBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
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
}
