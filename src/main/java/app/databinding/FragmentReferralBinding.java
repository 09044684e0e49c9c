/*
 * Binds the fragment_refferal layout and exposes its back image, the invite count container, the
 * referral count and redeem-now texts, a main container and an ad banner. bind accepts a root only
 * when its tag matches this layout. The constructor maps the views by id into slots, casts each
 * slot and marks the first pass pending. executeBindings has nothing to apply and only clears that
 * mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.recharge399.free.app.R;

public final class FragmentReferralBinding extends BaseBinding {
    private static final BaseBinding.IncludedLayouts sIncludes = null;
    /**
     * Id to slot table; note that the field names differ from some ids: inviteCountLayout comes
     * from invite_count and redeemNowText from lin_redeemNow.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final AdView adView1;
    public final LinearLayout inviteCountLayout;
    public final ImageView ivBack;
    public final TextView redeemNowText;
    private final RelativeLayout rootLayout;
    public final TextView referralCount;
    public final RelativeLayout rrMain;

    static {
        sViewsWithIds.put(R.id.rr_main, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.invite_count, 3);
        sViewsWithIds.put(R.id.referral_count, 4);
        sViewsWithIds.put(R.id.lin_redeemNow, 5);
        sViewsWithIds.put(R.id.adView1, 6);
    }

    private FragmentReferralBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // 7 slots: the root in slot 0 plus the six listed ids.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.adView1 = (AdView) bindings[6];
        this.inviteCountLayout = (LinearLayout) bindings[3];
        this.ivBack = (ImageView) bindings[2];
        // The view in slot 5 is cast to TextView, so the layout's lin_redeemNow view must be a
        // TextView or this cast fails.
        this.redeemNowText = (TextView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.referralCount = (TextView) bindings[4];
        this.rrMain = (RelativeLayout) bindings[1];
        setRootTag(root);
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public static FragmentReferralBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag is spelled fragment_refferal, not after the class name, and must match
        // the layout's tag exactly.
        if ("layout/fragment_refferal_0".equals(view.getTag())) {
            return new FragmentReferralBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Only the pending flag is reset; no values are bound.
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
