/*
 * Binds the fragment_earnextra layout and gives callers direct references to its six image views,
 * two linear layouts, two recycler views, a text view and an ad banner. The static table assigns
 * each view id a slot, and the constructor asks mapBindings for that many slots and casts each
 * slot to its field. No variables are bound, so the dirty flags mark only the first binding pass:
 * the constructor sets a bit and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.recharge399.free.app.R;

public final class FragmentEarnextraBinding extends BaseBinding {
    private static final BaseBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot table; the slot numbers here must agree with the indices cast in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final AdView adView1;
    public final ImageView linGame;
    public final LinearLayout linKeepApps;
    public final ImageView linRateUs;
    public final ImageView linScratch;
    public final ImageView linSpin;
    public final ImageView linSubscribe;
    public final ImageView linWatchVideo;
    public final LinearLayout llVideo;
    private final RelativeLayout rootLayout;
    public final RecyclerView recEarnMore;
    public final RecyclerView recNotification;
    public final TextView txtEarnMore;

    static {
        sViewsWithIds.put(R.id.ll_video, 1);
        sViewsWithIds.put(R.id.lin_watchVideo, 2);
        sViewsWithIds.put(R.id.lin_spin, 3);
        sViewsWithIds.put(R.id.lin_scratch, 4);
        sViewsWithIds.put(R.id.lin_game, 5);
        sViewsWithIds.put(R.id.lin_rate_us, 6);
        sViewsWithIds.put(R.id.lin_subscribe, 7);
        sViewsWithIds.put(R.id.txt_earnMore, 8);
        sViewsWithIds.put(R.id.lin_keepApps, 9);
        sViewsWithIds.put(R.id.rec_notification, 10);
        sViewsWithIds.put(R.id.rec_earnMore, 11);
        sViewsWithIds.put(R.id.adView1, 12);
    }

    private FragmentEarnextraBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // 13 is the root in slot 0 plus the 12 listed ids; adding a view means adding a table
        // entry, raising this count and casting the new slot to its field.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.adView1 = (AdView) bindings[12];
        this.linGame = (ImageView) bindings[5];
        this.linKeepApps = (LinearLayout) bindings[9];
        this.linRateUs = (ImageView) bindings[6];
        this.linScratch = (ImageView) bindings[4];
        this.linSpin = (ImageView) bindings[3];
        this.linSubscribe = (ImageView) bindings[7];
        this.linWatchVideo = (ImageView) bindings[2];
        this.llVideo = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag has already been checked in bind and is cleared here.
        this.rootLayout.setTag(null);
        this.recEarnMore = (RecyclerView) bindings[11];
        this.recNotification = (RecyclerView) bindings[10];
        this.txtEarnMore = (TextView) bindings[8];
        setRootTag(root);
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the pass requested next has
            // run.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public static FragmentEarnextraBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be exactly the version 0 tag of this layout; a null or different tag
        // throws.
        if ("layout/fragment_earnextra_0".equals(view.getTag())) {
            return new FragmentEarnextraBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // With nothing bound, a binding pass consists only of clearing the pending flag under
            // the lock.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that the constructor and executeBindings use when
            // they write it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
