/*
 * Checks that statusFromRemoteException turns a RemoteException into a Status with code 8 and the
 * exception's message, and that a TransactionTooLargeException's message gains its class name as a
 * prefix.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;

import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric supplies Build.VERSION, which PlatformCheck reads.
@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {
    @Test
    public void remoteExceptionBecomesStatusCodeEightWithItsMessage() {
        Status status = ApiCallback.statusFromRemoteException(new RemoteException("gone"));
        assertEquals(8, status.getStatusCode());
        assertEquals("gone", status.getStatusMessage());
    }

    @Test
    public void transactionTooLargeExceptionMessageIsPrefixed() {
        // TransactionTooLargeException extends RemoteException, so it goes through the same method
        // and keeps code 8; only the message differs.
        Status status = ApiCallback.statusFromRemoteException(new TransactionTooLargeException("too big"));
        assertEquals(8, status.getStatusCode());
        assertEquals("TransactionTooLargeException: too big", status.getStatusMessage());
    }
}
