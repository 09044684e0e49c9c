/*
 * Binds one notification row: a NotificationItem's name and description go to two text views, and
 * an icon and a container row are exposed. setNotification stores the item, sets dirty bit 1 and
 * calls requestRebind. executeBindings takes and clears the flags under the lock; if either low
 * bit is set, it passes both strings to BindingAdapters.setText. The constructor sets bit 2, so
 * the first pass runs even before any item is set and passes null for both views.
 */
package app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.recharge399.free.app.R;

public final class AdapterNotificationBinding extends BaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // layout ids mapped to their index in the bindings array
    static {
        // Slots 1 and 2 have no id entry here. They are the two text views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.n_icon, 3);
        sViewsWithIds.put(R.id.lin_notification, 4);
    }

    // views
    @NonNull
    public final LinearLayout linNotification;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView nIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView descriptionText;

    // variables
    @Nullable
    private NotificationItem notification;

    private long mDirtyFlags = -1L;

    private AdapterNotificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.linNotification = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nIcon = (ImageView) bindings[3];
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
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
            // Flags are copied and reset under the lock, while the view writes run outside it. A
            // setNotification call made during the writes therefore leaves its bit set for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String notificationDescription = null;
        String notificationName = null;
        NotificationItem notification = this.notification;

        // Mask 3 covers bit 1 from setNotification and bit 2 from the constructor. Flags of 2 give
        // 2&3=2 and flags of 1 give 1&3=1; both are non-zero, so either cause updates the texts.
        if ((dirtyFlags & 0x3L) != 0) {

            // With no item, both strings stay null and are still passed to setText.
            if (notification != null) {
                // read notification.description
                notificationDescription = notification.description;
                // read notification.name
                notificationName = notification.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.descriptionText, notificationDescription);
            BindingAdapters.setText(this.nameText, notificationName);
        }
    }


    @NonNull
    public static AdapterNotificationBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        Object tagObject = view.getTag();
        if (!"layout/adapter_notfication_0".equals(tagObject)) {
            throw new RuntimeException("view tag isn't correct on view:" + tagObject);
        }
        return new AdapterNotificationBinding(bindingComponent, view);
    }

    /**
     * Bit 1 is ORed in, so a pending constructor bit survives: flags of 2 become 3.
     */
    public final void setNotification(@Nullable NotificationItem Notification) {
        this.notification = Notification;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

}
