/*
 * Binding for the task row layout, which has no variables. It exposes the root LinearLayout, and
 * its only pending work is clearing the dirty flags set in the constructor. bind accepts only a
 * view tagged "layout/task_adapter_0" and throws otherwise.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class TaskAdapterBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    public final LinearLayout taskLayout;

    private TaskAdapterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // One slot, holding the root at index 0; no views are mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.taskLayout = (LinearLayout) bindings[0];
        this.taskLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until the first executeBindings
            // clears it.
            this.mDirtyFlags = 8;
        }
        requestRebind();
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

    public static TaskAdapterBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/task_adapter_0".equals(view.getTag())) {
            return new TaskAdapterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
