/*
 * Binds one transaction row: a TransactionItem's title, subtitle and status go to three text
 * views, and a top row and an amount view are exposed as fields. setTransaction stores the item,
 * sets dirty bit 1, calls notifyPropertyChanged and then requestRebind. executeBindings takes and
 * clears the flags under the lock and reads the item's three fields once. When either bit of mask
 * 3 is set, it passes them to BindingAdapters.setText. The constructor's flag of 2 makes the first
 * pass pass null for all three texts if no item has been set.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.recharge399.free.app.R;

public final class AdapterTransactionHistoryBinding extends BaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout ids mapped to their index in the bindings array
    static {
        // Slots 1 to 3 belong to the status, subtitle and title views, which have no id entry
        // here. The constructor clears their tags.
        sViewsWithIds.put(R.id.lin_top, 4);
        sViewsWithIds.put(R.id.amount_tv, 5);
    }

    // views
    @NonNull
    public final LinearLayout amountView;
    @NonNull
    public final LinearLayout linTop;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    // variables
    @Nullable
    private TransactionItem transaction;

    private long mDirtyFlags = -1L;

    private AdapterTransactionHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.amountView = (LinearLayout) bindings[5];
        this.linTop = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        synchronized (this) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String transactionTitle = null;
        String transactionSubtitle = null;
        String transactionStatus = null;
        // The item is read into a local once, so all three strings come from the same object even
        // if setTransaction runs during the pass.
        TransactionItem transaction = this.transaction;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves all three strings null, and setText still runs for each view.
            if (transaction != null) {
                // read transaction.title
                transactionTitle = transaction.title;
                // read transaction.subtitle
                transactionSubtitle = transaction.subtitle;
                // read transaction.status
                transactionStatus = transaction.status;
            }
        }
        // The same mask as above, for bit 1 from setTransaction or bit 2 from the constructor.
        // With flags of 3, 3&3=3, and the texts are written once for both causes.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.statusText, transactionStatus);
            BindingAdapters.setText(this.subtitleText, transactionSubtitle);
            BindingAdapters.setText(this.titleText, transactionTitle);
        }
    }


    @NonNull
    public static AdapterTransactionHistoryBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        Object tagObject = view.getTag();
        if (!"layout/adapter_transaction_history_adapter_0".equals(tagObject)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObject);
        }
        return new AdapterTransactionHistoryBinding(bindingComponent, view);
    }


    public final void setTransaction(@Nullable TransactionItem Transaction) {
        this.transaction = Transaction;
        synchronized (this) {
            // ORing keeps any bit already pending: flags of 0 become 1, and flags of 2 become 3.
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(4);
        super.requestRebind();
    }

}
