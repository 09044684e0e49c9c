package app.databinding;

import android.util.Base64;

/**
 * Standard Base64 (no line breaks) for the AES helpers in AppUtils.
 */
public final class Base64Coder {

    public static char[] encode(byte[] in) {
        return Base64.encodeToString(in, Base64.NO_WRAP).toCharArray();
    }

    public static byte[] decode(byte[] in) {
        return Base64.decode(in, Base64.DEFAULT);
    }
}
