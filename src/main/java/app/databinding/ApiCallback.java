/*
 * Base for callbacks that execute a request, deliver its result or report a Status error. A static
 * helper turns a RemoteException into a Status.
 */
package app.databinding;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCallback {
    private int statusCode;

    public ApiCallback(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Builds a Status with code 8 and the exception's message. When the platform check passes and
     * the exception is a TransactionTooLargeException, the message gets that type name as a
     * prefix.
     */
    static Status statusFromRemoteException(RemoteException e) {
        StringBuilder builder = new StringBuilder();
        if (PlatformCheck.isTransactionTooLargeAvailable() && e instanceof TransactionTooLargeException) {
            builder.append("TransactionTooLargeException: ");
        }
        builder.append(e.getLocalizedMessage());
        return new Status(8, builder.toString());
    }

    public abstract void deliver(ApiResult result, boolean flag);

    public abstract void execute(ApiRequest<?> request) throws DeadObjectException;

    public abstract void onError(Status status);
}
