/*
 * Binds the fragment_spin layout and exposes the spin button, the back image, the spin view and
 * arrow images, and two ad banners, one top and one bottom, as final fields. bind checks the
 * root's layout tag, and the constructor then casts each mapped slot to its field. No variables
 * are bound, so the dirty flags only record whether the first pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.recharge399.free.app.R;

public final class FragmentSpinBinding extends BaseBinding {
    private static final BaseBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings; slot 0 is the root LinearLayout and has no entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final Button btnSpin;
    public final ImageView ivBack;
    private final LinearLayout rootLayout;
    public final ImageView spinArrow;
    public final AdView spinBannerBottom;
    public final AdView spinBannerTop;
    public final ImageView spinView;

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        // The two banners have separate ids and slots, 2 for the top one and 6 for the bottom one.
        sViewsWithIds.put(R.id.spin_banner_top, 2);
        sViewsWithIds.put(R.id.spin_view, 3);
        sViewsWithIds.put(R.id.spin_arrow, 4);
        sViewsWithIds.put(R.id.btnSpin, 5);
        sViewsWithIds.put(R.id.spin_banner_bottom, 6);
    }

    private FragmentSpinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // 7 slots: the root plus the six ids listed above.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSpin = (Button) bindings[5];
        this.ivBack = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinArrow = (ImageView) bindings[4];
        this.spinBannerBottom = (AdView) bindings[6];
        this.spinBannerTop = (AdView) bindings[2];
        this.spinView = (ImageView) bindings[3];
        setRootTag(root);
        synchronized (this) {
            // Bit 1 marks the initial pass pending; executeBindings resets it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public static FragmentSpinBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws instead of building a binding.
        if ("layout/fragment_spin_0".equals(view.getTag())) {
            return new FragmentSpinBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only clears the flag under the lock.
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
