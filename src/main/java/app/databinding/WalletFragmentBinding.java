/*
 * bind() accepts only a view tagged as the wallet layout. The constructor then collects the eight
 * views, marks the binding dirty and asks for a rebind. executeBindings later clears the flag, and
 * hasPendingBindings reports true until it does. After construction, mDirtyFlags is changed and
 * read only inside synchronized(this).
 */
package app.databinding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.recharge399.free.app.R;

/**
 * Holds the wallet page's views: the balance, the three wallet actions, a tab strip with its pager
 * and an ad banner. No variables are bound, so a rebind only clears the flags.
 */
public final class WalletFragmentBinding extends BaseBinding {
    private static final BaseBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills. Slot 0, the root, has no
     * entry, and each cast in the constructor must read the slot put here for its id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final AdView adView;
    public final LinearLayout linRedeemHistory;
    public final LinearLayout linRedeemNow;
    public final LinearLayout linTransactionHistory;
    private final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final TextView tvCoins;
    public final ViewPager viewPager;

    static {
        sViewsWithIds.put(R.id.tvCoins, 1);
        sViewsWithIds.put(R.id.lin_redeemNow, 2);
        sViewsWithIds.put(R.id.lin_redeemHistory, 3);
        sViewsWithIds.put(R.id.lin_transactionHistory, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }

    private WalletFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Eight slots: the root plus the seven views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[7];
        this.linRedeemHistory = (LinearLayout) bindings[3];
        this.linRedeemNow = (LinearLayout) bindings[2];
        this.linTransactionHistory = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag, which bind() has already checked.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[5];
        this.tvCoins = (TextView) bindings[1];
        this.viewPager = (ViewPager) bindings[6];
        setRootTag(root);
        synchronized (this) {
            // One dirty bit is enough, as there are no variables. It is set before requestRebind,
            // so a pending rebind is reported until executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public static WalletFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or no tag, throws, so a view from another layout is never bound here.
        if ("layout/fragment_wallet_0".equals(view.getTag())) {
            return new WalletFragmentBinding(bindingComponent, view);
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
