/*
 * Drives SignUpActivity against a freshly started backend with no user. The full path fills in the
 * form and gets the phone number through the Account Kit activity the screen starts for a result,
 * then sends that result back. It grants the phone-state permission through LoginActivityTest's
 * answer helper and checks the session saved in prefs. The other tests check the order of the
 * field checks, the Cancel button of the denial dialog, and the login link.
 */
package com.brasazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.facebook.accountkit.ui.AccountKitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.AppUtils;
import app.databinding.PrefsStore;
import backend.BackendServer;

/** Sign up: the checks in order, the phone number from Account Kit, the session, the login link. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    private BackendServer server;
    private SignUpActivity signUp;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signUpWithTheVerifiedPhoneSavesTheSessionAndOpensMain() throws Exception {
        signUp.binding.editName.setText("Ravi");
        signUp.binding.editEmail.setText("ravi@example.com");
        signUp.binding.editPassword.setText("secret");
        signUp.binding.txtPhoneNumber.performClick();
        // The phone field starts Account Kit for a result under AppUtils.ACCOUNT_KIT_REQUEST_CODE;
        // that intent is then used to build the Account Kit activity here.
        ShadowActivity.IntentForResult asked = shadowOf(signUp).getNextStartedActivityForResult();
        assertEquals(AppUtils.ACCOUNT_KIT_REQUEST_CODE, asked.requestCode);
        AccountKitActivity accountKit = Robolectric.buildActivity(AccountKitActivity.class, asked.intent).setup().get();
        // The form is reached by position: under the content view's first child, child 1 is the
        // phone input and child 2 submits it.
        ViewGroup form = (ViewGroup) ((ViewGroup) accountKit.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("+919876543210");
        form.getChildAt(2).performClick();
        // The Account Kit result is handed back explicitly; the screen then shows the verified
        // number in the phone field.
        shadowOf(signUp).receiveResult(asked.intent, shadowOf(accountKit).getResultCode(), shadowOf(accountKit).getResultIntent());
        assertEquals("+919876543210", signUp.binding.txtPhoneNumber.getText().toString());

        signUp.binding.btnSignin.performClick();
        LoginActivityTest.answer(signUp, PackageManager.PERMISSION_GRANTED);
        assertTrue(Backend.await(signUp::isFinishing));
        PrefsStore prefs = new PrefsStore(RuntimeEnvironment.getApplication());
        // The new account, the first on this backend, gets id 1001, and the phone stored is the
        // verified one.
        assertEquals("1001", prefs.getString("user_id"));
        assertEquals("Ravi", prefs.getString("name"));
        assertEquals("+919876543210", prefs.getString("phone"));
        assertFalse(prefs.getString("token").isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fieldsAreCheckedInOrderAndTheFirstBadOneSpeaks() {
        // Each click reports only the first bad field, in the order name, email, phone, password;
        // the expected toast texts include their trailing spaces exactly.
        signUp.binding.btnSignin.performClick();
        assertEquals("Name can not be empty", ShadowToast.getTextOfLatestToast());
        signUp.binding.editName.setText("Ravi");
        signUp.binding.editEmail.setText("ravi@");
        signUp.binding.btnSignin.performClick();
        assertEquals("Email is not valid ", ShadowToast.getTextOfLatestToast());
        signUp.binding.editEmail.setText("ravi@example.com");
        signUp.binding.btnSignin.performClick();
        assertEquals("Phone number can not empty ", ShadowToast.getTextOfLatestToast());
        signUp.binding.txtPhoneNumber.setText("+919876543210");
        signUp.binding.btnSignin.performClick();
        assertEquals("Password can not empty ", ShadowToast.getTextOfLatestToast());
        // No permission request was made, so all the field checks run before it.
        assertNull(shadowOf(signUp).getLastRequestedPermission());
    }

    @Test
    public void deniedPermissionShowsItsDialogAndCancelLeavesTheForm() {
        signUp.binding.editName.setText("Ravi");
        signUp.binding.editEmail.setText("ravi@example.com");
        signUp.binding.txtPhoneNumber.setText("+919876543210");
        signUp.binding.editPassword.setText("secret");
        signUp.binding.btnSignin.performClick();
        LoginActivityTest.answer(signUp, PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Without phone State Permission Application may not work properly. Please allow permission",
                shadowOf(dialog).getMessage().toString());
        assertEquals("Allow", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Cancel dismisses the dialog and leaves the sign-up screen open with its form.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(signUp.isFinishing());
    }

    @Test
    public void loginLinkOpensLogin() {
        // The login link opens LoginActivity and finishes the sign-up screen.
        signUp.binding.txtLogin.performClick();
        Intent next = shadowOf(signUp).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(signUp.isFinishing());
    }
}
