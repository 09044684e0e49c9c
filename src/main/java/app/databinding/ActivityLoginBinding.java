/*
 * Gives the login screen typed handles on its logo row, its email and password fields, its login
 * button and two text views, with the root kept private. bind() accepts a view only if its tag
 * names the login layout. The constructor then reads the views out of the array mapBindings
 * returns, by the slot numbers in the static block. mDirtyFlags is the only mutable state:
 * construction leaves it non-zero, so hasPendingBindings reports true until executeBindings sets
 * it to 0.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasazo.CustomViews.CEditText;
import com.recharge399.free.app.R;

public final class ActivityLoginBinding extends BaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout ids mapped to their index in the bindings array
    static {
        // Indices 1 to 6 fill the bindings array beside the root in slot 0. Adding a view here
        // means raising the 7 passed to mapBindings.
        sViewsWithIds.put(R.id.lin_signupLogo, 1);
        sViewsWithIds.put(R.id.edit_email, 2);
        sViewsWithIds.put(R.id.edit_password, 3);
        sViewsWithIds.put(R.id.btn_logIn, 4);
        sViewsWithIds.put(R.id.txt_dontHaveAccount, 5);
        sViewsWithIds.put(R.id.txt_signUp, 6);
    }

    // views
    @NonNull
    public final Button btnLogIn;
    @NonNull
    public final CEditText editEmail;
    @NonNull
    public final CEditText editPassword;
    @NonNull
    public final LinearLayout linSignupLogo;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView txtDontHaveAccount;
    @NonNull
    public final TextView txtSignUp;

    private long mDirtyFlags = -1L;

    private ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Fields are assigned in a different order from their slots. Each cast must match the view
        // type behind its slot number, or a ClassCastException is thrown here.
        this.btnLogIn = (Button) bindings[4];
        this.editEmail = (CEditText) bindings[2];
        this.editPassword = (CEditText) bindings[3];
        this.linSignupLogo = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtDontHaveAccount = (TextView) bindings[5];
        this.txtSignUp = (TextView) bindings[6];
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locks on this because a plain long field may not be read or written atomically without
        // it. The constructor and executeBindings write the field under the same lock.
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
    public static ActivityLoginBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        Object tagObject = view.getTag();
        // A missing tag, or one from another layout, ends in a RuntimeException whose message
        // shows the tag that was found.
        if (!"layout/activity_login_0".equals(tagObject)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObject);
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }

}
