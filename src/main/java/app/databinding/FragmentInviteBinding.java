/*
 * Binds the fragment_invite layout, whose one bound variable is the invite link string shown in
 * textInviteLink. setInviteLink stores the string, sets dirty bit 1 and requests a rebind, and the
 * constructor sets bit 2 so that the first pass also runs. executeBindings takes a snapshot of the
 * flags and clears them under the lock. It then writes the text through BindingAdapters.setText
 * when either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.recharge399.free.app.R;

public final class FragmentInviteBinding extends BaseBinding {
    private static final BaseBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Last value passed to setInviteLink; null until then, and read only inside executeBindings.
     */
    private String inviteLink;
    private long mDirtyFlags;
    public final AdView adView1;
    public final ImageView bannerImage;
    public final Button buttonInviteFriends;
    public final Button buttonRateus;
    public final ImageView imageViewInviteCopy;
    public final LinearLayout inviteLayout;
    public final ImageView ivBack;
    private final RelativeLayout rootLayout;
    public final RelativeLayout rrMain;
    public final TextView textView3;
    public final TextView textInviteLink;

    static {
        sViewsWithIds.put(R.id.rr_main, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.banner_image, 4);
        sViewsWithIds.put(R.id.invite_lyaout, 5);
        sViewsWithIds.put(R.id.imageView_invite_copy, 6);
        sViewsWithIds.put(R.id.button_invite_friends, 7);
        sViewsWithIds.put(R.id.button_rateus, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.adView1, 10);
    }

    private FragmentInviteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Starts with every bit set while the views are mapped; replaced by bit 2 once the fields
        // are assigned.
        this.mDirtyFlags = -1;
        // 11 slots: the root in slot 0, textInviteLink in slot 1, and the nine listed ids in slots
        // 2 to 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.adView1 = (AdView) bindings[10];
        this.bannerImage = (ImageView) bindings[4];
        this.buttonInviteFriends = (Button) bindings[7];
        this.buttonRateus = (Button) bindings[8];
        this.imageViewInviteCopy = (ImageView) bindings[6];
        this.inviteLayout = (LinearLayout) bindings[5];
        this.ivBack = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rrMain = (RelativeLayout) bindings[2];
        this.textView3 = (TextView) bindings[9];
        // Slot 1 has no entry in sViewsWithIds; this TextView is the bound target, and its tag is
        // cleared like the root's.
        this.textInviteLink = (TextView) bindings[1];
        this.textInviteLink.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 2 marks the initial pass, and the mask of 3 in executeBindings includes it, so
            // the first pass writes the current link, which is null if setInviteLink has not been
            // called.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public static FragmentInviteBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_invite_0".equals(view.getTag())) {
            return new FragmentInviteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public final void setInviteLink(String inviteLink) {
        this.inviteLink = inviteLink;
        synchronized (this) {
            // OR keeps any bit already pending: if flags 2 from the constructor are still
            // unhandled, this gives 3, and one pass covers both.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        // The rebind request follows the flag update, so the pass it leads to sees bit 1.
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a setInviteLink arriving
            // after this point sets a fresh bit for a later pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String inviteLink = this.inviteLink;
        // Example: flags 1 (setter only) gives 1 & 3 = 1, and flags 2 (initial pass) gives 2; both
        // update the text, while 0 skips it.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setText(this.textInviteLink, inviteLink);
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
