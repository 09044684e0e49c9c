/*
 * Holds only the RelativeLayout root of the drawer item layout, with no child views or variables.
 * bind() checks the view's tag, and the constructor asks mapBindings for a single slot, which
 * holds the root. mDirtyFlags is set to 2 at construction and cleared by executeBindings, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public final class AdapterDrawerBinding extends BaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * This is null rather than an empty table because no child id is mapped, so the array needs
     * only slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    private AdapterDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public static AdapterDrawerBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // A null tag makes equals return false, so the method throws the RuntimeException rather
        // than failing on null.
        Object tagObject = view.getTag();
        if (!"layout/adapter_drawer_0".equals(tagObject)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObject);
        }
        return new AdapterDrawerBinding(bindingComponent, view);
    }

}
