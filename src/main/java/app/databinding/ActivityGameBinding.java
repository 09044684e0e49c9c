/*
 * Binds one inflated game screen to typed view fields, with no data variables. A static table maps
 * each view ID to a slot in the array that mapBindings fills. The constructor casts each slot to
 * its widget type, marks the binding dirty and requests a rebind. executeBindings then only clears
 * the dirty flag. bind is the entry point and accepts only a root view tagged for this layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.accountkit.R;
import com.google.android.gms.ads.AdView;

public final class ActivityGameBinding extends BaseBinding {
    private static final BaseBinding.IncludedLayouts sIncludes = null;
    /**
     * View ID to slot index in the array returned by mapBindings, here 1 to 15. Slot 0 is not
     * listed; the constructor reads the root RelativeLayout from it, so the array needs 16
     * entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView adCountText;
    public final AdView bannerAdView;
    public final LinearLayout colorButtonEight;
    public final LinearLayout colorButtonFive;
    public final LinearLayout colorButtonFour;
    public final LinearLayout colorButtonNine;
    public final LinearLayout colorButtonOne;
    public final LinearLayout colorButtonSeven;
    public final LinearLayout colorButtonSix;
    public final LinearLayout colorButtonThree;
    public final LinearLayout colorButtonTwo;
    public final ImageView backButton;
    public final TextView instructionText;
    /**
     * Dirty bits guarded by this object's lock. -1 sets every bit, 1 marks the single initial
     * rebind, and 0 means nothing is pending. hasPendingBindings reads this value.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final TextView titleText;
    public final RelativeLayout toolbar;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.recharge399.free.app.R.id.img_back_btn, 2);
        sViewsWithIds.put(com.recharge399.free.app.R.id.titel_view, 3);
        sViewsWithIds.put(com.recharge399.free.app.R.id.instruction, 4);
        sViewsWithIds.put(com.recharge399.free.app.R.id.ad_count, 5);
        sViewsWithIds.put(com.recharge399.free.app.R.id.color_btn_one, 6);
        sViewsWithIds.put(com.recharge399.free.app.R.id.color_btn_two, 7);
        sViewsWithIds.put(com.recharge399.free.app.R.id.color_btn_three, 8);
        sViewsWithIds.put(com.recharge399.free.app.R.id.color_btn_four, 9);
        sViewsWithIds.put(com.recharge399.free.app.R.id.color_btn_five, 10);
        sViewsWithIds.put(com.recharge399.free.app.R.id.color_btn_six, 11);
        sViewsWithIds.put(com.recharge399.free.app.R.id.color_btn_seven, 12);
        sViewsWithIds.put(com.recharge399.free.app.R.id.color_btn_eight, 13);
        sViewsWithIds.put(com.recharge399.free.app.R.id.color_btn_nine, 14);
        sViewsWithIds.put(com.recharge399.free.app.R.id.adview_banner, 15);
    }

    private ActivityGameBinding(DataBindingComponent component, View view) {
        super(component, view);
        // The count 16 must stay one above the largest slot in sViewsWithIds. A new ID with slot
        // 16 would need this raised to 17, or the cast below would index past the array.
        Object[] rawViews = mapBindings(component, view, 16, sIncludes, sViewsWithIds);
        this.adCountText = (TextView) rawViews[5];
        this.bannerAdView = (AdView) rawViews[15];
        this.colorButtonEight = (LinearLayout) rawViews[13];
        this.colorButtonFive = (LinearLayout) rawViews[10];
        this.colorButtonFour = (LinearLayout) rawViews[9];
        this.colorButtonNine = (LinearLayout) rawViews[14];
        this.colorButtonOne = (LinearLayout) rawViews[6];
        this.colorButtonSeven = (LinearLayout) rawViews[12];
        this.colorButtonSix = (LinearLayout) rawViews[11];
        this.colorButtonThree = (LinearLayout) rawViews[8];
        this.colorButtonTwo = (LinearLayout) rawViews[7];
        this.backButton = (ImageView) rawViews[2];
        this.instructionText = (TextView) rawViews[4];
        this.rootLayout = (RelativeLayout) rawViews[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) rawViews[3];
        this.toolbar = (RelativeLayout) rawViews[1];
        setRootTag(view);
        // Setting the flag under the lock before requestRebind makes hasPendingBindings report
        // true until executeBindings runs.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public static ActivityGameBinding bind(View view, DataBindingComponent component) {
        // The tag check also rejects a view with no tag, because equals on null returns false. Any
        // mismatch throws with the tag that was actually found.
        if ("layout/activity_game_0".equals(view.getTag())) {
            return new ActivityGameBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected final void executeBindings() {
        // With no variables to push into views, a rebind only needs to mark the binding clean.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }
}
