package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the generated-style binding classes: finds the views of a layout by slot, keeps the
 * root view, and runs the bindings of the subclass.
 */
public abstract class BaseBinding {

    /** Tag prefix of views bound without an id; the number after it is the slot. */
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** Root view of the bound layout. */
    public final View root;

    /**
     * Included layouts of a binding. No layout here includes another one, so every binding passes
     * null.
     */
    public static final class IncludedLayouts {
    }

    protected BaseBinding(DataBindingComponent bindingComponent, View root) {
        this.root = root;
    }

    /**
     * Walks the view tree under root and returns the views by slot: the root in slot 0, each view
     * whose id is in viewsWithIds at its slot, and each view tagged "binding_N" at slot N.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object tag = child.getTag();
            int index = -1;
            if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
                index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
            } else if (viewsWithIds != null && child.getId() != View.NO_ID) {
                index = viewsWithIds.get(child.getId(), -1);
            }
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = child;
            }
            mapChildren(child, bindings, viewsWithIds);
        }
    }

    /**
     * Keeps this binding on its root view (whose layout tag the subclass has cleared), so
     * BindingInflater.bind returns it again for the same view.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /** Runs the pending bindings at once, on the calling (main) thread. */
    protected void requestRebind() {
        executeBindings();
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** No observer listens to the binding variables, so there is no one to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }
}
