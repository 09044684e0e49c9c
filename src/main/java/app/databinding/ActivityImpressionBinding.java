/*
 * Binds the impression screen's layout. The constructor walks the inflated tree once through
 * mapBindings, stores each view it finds in a public field, puts this binding on the root's tag
 * and runs a first rebind. BindingInflater.bind reaches bind here when the root carries this
 * layout's tag, and later calls on the same root get the stored binding back from the tag. The
 * dirty flags are read and cleared under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.recharge399.free.app.R;

/**
 * Holds the impression task screen's views: the task title, its action button, the impression and
 * click counters, the next button and two ad banners. No variables are bound, so a rebind only
 * clears the flags.
 */
public final class ActivityImpressionBinding extends BaseBinding {
    private static final BaseBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings returns. Slot 0 is kept for the root, so the
     * ids start at 1 and the array size passed below, 10, is one more than the highest slot, 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    public final AdView adViewBottom;
    public final AdView adViewTop;
    public final Button btnAction;
    public final Button btnNext;
    private final LinearLayout rootLayout;
    public final TextView txtClickedCount;
    public final TextView txtClickedLeft;
    public final TextView txtImpressionCount;
    public final TextView txtImpressionLeft;
    public final TextView txtTaskTitle;

    static {
        sViewsWithIds.put(R.id.adView_top, 1);
        sViewsWithIds.put(R.id.txt_taskTitle, 2);
        sViewsWithIds.put(R.id.btn_action, 3);
        sViewsWithIds.put(R.id.txt_impressionCount, 4);
        sViewsWithIds.put(R.id.txt_impressionLeft, 5);
        sViewsWithIds.put(R.id.txt_clickedCount, 6);
        sViewsWithIds.put(R.id.txt_clickedLeft, 7);
        sViewsWithIds.put(R.id.btn_next, 8);
        sViewsWithIds.put(R.id.adView_bottom, 9);
    }

    private ActivityImpressionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // If the layout lacks a view with one of these ids, its slot stays null and the matching
        // field below is null.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.adViewBottom = (AdView) bindings[9];
        this.adViewTop = (AdView) bindings[1];
        this.btnAction = (Button) bindings[3];
        this.btnNext = (Button) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // rootLayout is the root view itself (slot 0), so its layout tag is cleared here and
        // setRootTag then replaces it with this binding.
        this.rootLayout.setTag(null);
        this.txtClickedCount = (TextView) bindings[6];
        this.txtClickedLeft = (TextView) bindings[7];
        this.txtImpressionCount = (TextView) bindings[4];
        this.txtImpressionLeft = (TextView) bindings[5];
        this.txtTaskTitle = (TextView) bindings[2];
        setRootTag(root);
        synchronized (this) {
            // Flag value 1 marks the one pending rebind; requestRebind runs executeBindings at
            // once, which sets it back to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public static ActivityImpressionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check keeps a binding from being built on a view of another layout, whose slots
        // would hold other view types and could fail the casts.
        if ("layout/activity_impression_0".equals(view.getTag())) {
            return new ActivityImpressionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // There are no variables to bind, so clearing the flags is all a rebind does.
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
