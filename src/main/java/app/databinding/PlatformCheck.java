package app.databinding;

import android.os.Build;

/**
 * Checks of what the running platform has.
 */
public final class PlatformCheck {
    /** True where android.os.TransactionTooLargeException exists (API 15 and up). */
    public static boolean isTransactionTooLargeAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
    }
}
