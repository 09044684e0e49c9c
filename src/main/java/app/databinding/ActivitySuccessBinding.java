/*
 * Wraps the result screen: two AdViews, a title, a game row with right-answer and wrong-answer
 * texts, a message and an OK button. bind() checks that the view carries this layout's tag. The
 * constructor then reads every view from the array mapBindings fills, using the id-to-slot table.
 * mDirtyFlags is non-zero after construction and returns to 0 only in executeBindings, which binds
 * no data.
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

import com.google.android.gms.ads.AdView;
import com.recharge399.free.app.R;

public final class ActivitySuccessBinding extends BaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout ids mapped to their index in the bindings array
    static {
        // The root fills slot 0 and these eight entries fill slots 1 to 8, which is why
        // mapBindings is asked for 9.
        sViewsWithIds.put(R.id.adView1, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.lout_game, 3);
        sViewsWithIds.put(R.id.right_answer, 4);
        sViewsWithIds.put(R.id.wrong_answer, 5);
        sViewsWithIds.put(R.id.txt_msg, 6);
        sViewsWithIds.put(R.id.btn_ok, 7);
        sViewsWithIds.put(R.id.adView2, 8);
    }

    // views
    @NonNull
    public final AdView firstAdView;
    @NonNull
    public final AdView secondAdView;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final LinearLayout loutGame;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView rightAnswer;
    @NonNull
    public final TextView txtMsg;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView wrongAnswer;

    private long mDirtyFlags = -1L;

    private ActivitySuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Both ad fields share one type, so swapping slots 1 and 8 would not throw. It would
        // silently exchange the two fields.
        this.firstAdView = (AdView) bindings[1];
        this.secondAdView = (AdView) bindings[8];
        this.btnOk = (Button) bindings[7];
        this.loutGame = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightAnswer = (TextView) bindings[4];
        this.txtMsg = (TextView) bindings[6];
        this.txtTitle = (TextView) bindings[2];
        this.wrongAnswer = (TextView) bindings[5];
        setRootTag(root);
        synchronized (this) {
            // Only whether this value is non-zero matters to the methods below.
            this.mDirtyFlags = 1;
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
    public static ActivitySuccessBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        Object tagObject = view.getTag();
        // A wrong or missing tag throws before any view is cast, and the message includes the tag
        // that was found.
        if (!"layout/activity_success_0".equals(tagObject)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObject);
        }
        return new ActivitySuccessBinding(bindingComponent, view);
    }

}
