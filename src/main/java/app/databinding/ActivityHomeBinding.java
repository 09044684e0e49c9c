/*
 * Gives typed access to the two buttons of the home layout, plus its private root. The static
 * bind() checks the view's tag and then calls the private constructor. The constructor casts slots
 * of the array returned by mapBindings, using the slot numbers in the static block. mDirtyFlags is
 * the only state the methods share: it is non-zero from construction until executeBindings sets it
 * to 0.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.recharge399.free.app.R;

public final class ActivityHomeBinding extends BaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout ids mapped to their index in the bindings array
    static {
        // Every index here must stay below the array size of 3 passed to mapBindings, because
        // slot 0 holds the root.
        sViewsWithIds.put(R.id.btn_logIn, 1);
        sViewsWithIds.put(R.id.btn_signup, 2);
    }

    // views
    @NonNull
    public final Button btnLogIn;
    @NonNull
    public final Button btnSignup;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Any non-zero value means a pass is pending. The constructor replaces this initial -1 with 2,
     * and nothing else in the class sets a bit.
     */
    private long mDirtyFlags = -1L;

    private ActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnLogIn = (Button) bindings[1];
        this.btnSignup = (Button) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locks on this because the language does not promise that a plain long field is read or
        // written in one step. The answer is only whether any bit is set.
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
    public static ActivityHomeBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // The literal's equals is called, not the tag's, so a view with no tag gives false and the
        // RuntimeException below instead of a NullPointerException.
        Object tagObject = view.getTag();
        if (!"layout/activity_home_0".equals(tagObject)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObject);
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }

}
