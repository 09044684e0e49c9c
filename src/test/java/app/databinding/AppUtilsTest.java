/*
 * Checks AppUtils' encryption against a fixed pair of plain and encoded texts. Also checks that
 * PrefsStore returns defaults for unset keys, keeps values in its file across instances, and
 * returns to defaults when the file is cleared.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    // AES/ECB/PKCS5Padding, key "YOUR_AES_KEY_16B", standard Base64: computed once outside the app
    // (JDK javax.crypto and openssl agree).
    private static final String PLAIN = "{\"status\":\"1\",\"data\":\"25\"}";
    private static final String ENCODED = "gHRFOS9P1N2PA8cZfyvA0i8cW+pDQiWSmuvbkNAoZ94=";

    @Test
    public void aesWithTheAppKeyMatchesAKnownValueBothWays() {
        assertEquals(ENCODED, AppUtils.encryptText(PLAIN));
        assertEquals(PLAIN, AppUtils.decryptText(ENCODED));
        // Input that is not valid ciphertext decrypts to an empty string rather than throwing.
        assertEquals("", AppUtils.decryptText("Not found"));
    }

    @Test
    public void prefsDefaultWhenUnsetAndLiveInTheFileLogOutClears() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsStore prefs = new PrefsStore(context);
        assertEquals("", prefs.getString("user_id"));
        assertEquals(0, prefs.getInt("activity_count"));
        prefs.setString("user_id", "1001");
        prefs.setInt("activity_count", 3);
        assertEquals("1001", new PrefsStore(context).getString("user_id"));
        assertEquals(3, new PrefsStore(context).getInt("activity_count"));
        // Clears the file directly with commit(), which writes at once; the existing store shares
        // that file and sees the defaults again.
        context.getSharedPreferences(PrefsStore.PREFS_NAME, 0).edit().clear().commit();
        assertEquals("", prefs.getString("user_id"));
        assertEquals(0, prefs.getInt("activity_count"));
    }
}
