/*
 * Binds the inflated game-play screen to typed fields: toolbar, back and play buttons, title and
 * timer texts, and an ad view. It follows the same sequence as ActivityGameBinding. A static
 * ID-to-slot table feeds mapBindings, the constructor casts the slots, and setting mDirtyFlags to
 * 1 plus requestRebind marks one pending pass. executeBindings clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.accountkit.R;
import com.google.android.gms.ads.AdView;

public final class ActivityGamePlayBinding extends BaseBinding {
    private static final BaseBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AdView adView1;
    public final ImageView backButton;
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final ImageView playButton;
    public final TextView timerText;
    public final TextView titleText;
    public final RelativeLayout toolbar;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.recharge399.free.app.R.id.img_back_btn, 2);
        sViewsWithIds.put(com.recharge399.free.app.R.id.titel_view, 3);
        sViewsWithIds.put(com.recharge399.free.app.R.id.timer, 4);
        sViewsWithIds.put(com.recharge399.free.app.R.id.play, 5);
        sViewsWithIds.put(com.recharge399.free.app.R.id.adView1, 6);
    }

    private ActivityGamePlayBinding(DataBindingComponent component, View view) {
        super(component, view);
        // The count 7 covers slots 1 to 6 from the table plus the root in slot 0. Adding a view
        // means extending both the table and this count.
        Object[] rawViews = mapBindings(component, view, 7, sIncludes, sViewsWithIds);
        this.adView1 = (AdView) rawViews[6];
        this.backButton = (ImageView) rawViews[2];
        this.rootLayout = (RelativeLayout) rawViews[0];
        this.rootLayout.setTag(null);
        this.playButton = (ImageView) rawViews[5];
        this.timerText = (TextView) rawViews[4];
        this.titleText = (TextView) rawViews[3];
        this.toolbar = (RelativeLayout) rawViews[1];
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public static ActivityGamePlayBinding bind(View view, DataBindingComponent component) {
        // Only a root tagged for this layout is accepted. A missing or different tag throws and
        // shows the tag it found.
        if ("layout/activity_game_play_0".equals(view.getTag())) {
            return new ActivityGamePlayBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // The binding has no variables, so clearing the flag is the whole rebind. After this,
            // hasPendingBindings returns false.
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
