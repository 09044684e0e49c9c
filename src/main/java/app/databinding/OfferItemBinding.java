/*
 * Binds one offer row. setOffer stores an OfferItem and marks it dirty, and executeBindings later
 * writes its amount, detail and title into three text views. mDirtyFlags is the state the two
 * share and is guarded by synchronized blocks: the constructor sets bit 2, setOffer sets bit 1,
 * and executeBindings clears both. bind only accepts a view tagged "layout/offer_item_0".
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.recharge399.free.app.R;

public final class OfferItemBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the image view's id to slot 4 of the array that mapBindings returns. Slots 0 to 3 are
     * not listed here, and those views have their tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView amountText;
    public final TextView detailText;
    public final ImageView imgCmp;
    private OfferItem offer;
    private long mDirtyFlags = -1;
    public final LinearLayout offerLayout;
    public final TextView titleText;

    static {
        sViewsWithIds.put(R.id.img_cmp, 4);
    }

    private OfferItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imgCmp = (ImageView) bindings[4];
        this.offerLayout = (LinearLayout) bindings[0];
        this.offerLayout.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.detailText = (TextView) bindings[2];
        this.detailText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 2 lets the first executeBindings pass the (dirtyFlags & 3) test even if setOffer
            // is never called.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public final void setOffer(OfferItem offer) {
        this.offer = offer;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        String title;
        String amount;
        String detail;
        long dirtyFlags;
        String amountText = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OfferItem offerItem = this.offer;
        // Either bit 1 (offer set) or bit 2 (first bind) triggers the update. With a null offer,
        // all three texts are built from null values.
        if ((dirtyFlags & 3) != 0) {
            if (offerItem != null) {
                amount = offerItem.amount;
                title = offerItem.title;
                detail = offerItem.detail;
            } else {
                amount = null;
                title = null;
                detail = null;
            }
            // Example: an amount of "10" becomes "+10". The locals are then reused, so amount
            // holds the detail text and detail holds the title for the setText calls below.
            String str = "+" + amount;
            amount = detail;
            detail = title;
            amountText = str;
        } else {
            amount = null;
            detail = null;
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setText(this.amountText, amountText);
            BindingAdapters.setText(this.detailText, amount);
            BindingAdapters.setText(this.titleText, detail);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings resets the flags, and true again after
            // each setOffer.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public static OfferItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/offer_item_0".equals(view.getTag())) {
            return new OfferItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
