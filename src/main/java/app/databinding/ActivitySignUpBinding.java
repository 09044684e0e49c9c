/*
 * Gives the sign-up screen typed access to its name, email, password and sponsor fields, a
 * phone-number text, a sign-in button and two text views. bind() verifies the view's layout tag
 * and then calls the private constructor. The constructor fills each field from the mapBindings
 * array, clears the root's tag, marks the binding dirty and calls requestRebind. executeBindings
 * does no view work here: it only zeroes mDirtyFlags, which hasPendingBindings checks.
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

public final class ActivitySignUpBinding extends BaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout ids mapped to their index in the bindings array
    static {
        // Nine ids take slots 1 to 9 and the root takes 0, matching the 10 passed to mapBindings.
        // Putting the same id twice keeps only the last index, since SparseIntArray.put replaces
        // an existing key.
        sViewsWithIds.put(R.id.lin_signupLogo, 1);
        sViewsWithIds.put(R.id.edit_name, 2);
        sViewsWithIds.put(R.id.edit_email, 3);
        sViewsWithIds.put(R.id.txt_phoneNumber, 4);
        sViewsWithIds.put(R.id.edit_password, 5);
        sViewsWithIds.put(R.id.edit_sponserId, 6);
        sViewsWithIds.put(R.id.btn_signin, 7);
        sViewsWithIds.put(R.id.txt_alreadyAccount, 8);
        sViewsWithIds.put(R.id.txt_login, 9);
    }

    // views
    @NonNull
    public final Button btnSignin;
    @NonNull
    public final CEditText editEmail;
    @NonNull
    public final CEditText editName;
    @NonNull
    public final CEditText editPassword;
    @NonNull
    public final CEditText editSponserId;
    @NonNull
    public final LinearLayout linSignupLogo;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView txtAlreadyAccount;
    @NonNull
    public final TextView txtLogin;
    @NonNull
    public final TextView txtPhoneNumber;

    private long mDirtyFlags = -1L;

    private ActivitySignUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnSignin = (Button) bindings[7];
        this.editEmail = (CEditText) bindings[3];
        this.editName = (CEditText) bindings[2];
        this.editPassword = (CEditText) bindings[5];
        this.editSponserId = (CEditText) bindings[6];
        this.linSignupLogo = (LinearLayout) bindings[1];
        // Slot 0 holds the root, here a RelativeLayout, and its tag is cleared right after the
        // cast.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtAlreadyAccount = (TextView) bindings[8];
        this.txtLogin = (TextView) bindings[9];
        this.txtPhoneNumber = (TextView) bindings[4];
        setRootTag(root);
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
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
    public static ActivitySignUpBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // The tag check runs before the constructor, so a wrong view never reaches mapBindings.
        Object tagObject = view.getTag();
        if (!"layout/activity_sign_up_0".equals(tagObject)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObject);
        }
        return new ActivitySignUpBinding(bindingComponent, view);
    }

}
