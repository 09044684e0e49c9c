/*
 * Exercises LoginActivity against a backend holding one registered user, created in setUp by
 * request 1398. Each test builds a fresh activity, fills in email and password, and taps log in.
 * Validation runs first, then the phone-state permission is requested, and only a granted
 * permission leads to the login request. The answer helper feeds Android's permission result back
 * the way the system does; SignUpActivityTest reuses it for the same permission.
 */
package com.brasazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.PrefsStore;
import backend.BackendServer;

/** Log in: the checks, the phone-state permission with its denial dialog, the session. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private BackendServer server;
    /**
     * Both fields read the same application prefs the activity writes, so the session can be
     * checked without going through the activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final PrefsStore prefs = new PrefsStore(app);

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.send(1398, "name=Asha::email=asha@example.com::password=pw1::phone=+9198::code=", "");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a new activity for each attempt, so an earlier attempt's toast or permission request
     * does not carry over.
     */
    private LoginActivity tryLogIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.editEmail.setText(email);
        login.binding.editPassword.setText(password);
        login.binding.btnLogIn.performClick();
        return login;
    }

    @Test
    public void logInSavesTheSessionAndOpensMain() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Spaces around the email still allow the login; the stored user id, name and phone come
        // from the backend's answer for the registered user.
        LoginActivity login = tryLogIn(" asha@example.com ", "pw1");
        assertTrue(Backend.await(login::isFinishing));
        assertEquals("1001", prefs.getString("user_id"));
        assertEquals("Asha", prefs.getString("name"));
        assertEquals("+9198", prefs.getString("phone"));
        assertFalse(prefs.getString("token").isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusalShowsTheServersMessage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = tryLogIn("asha@example.com", "wrong");
        // The toast shows the server's message; no session is stored, and PrefsStore returns an
        // empty string for the missing user id.
        assertTrue(Backend.await(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertEquals("", prefs.getString("user_id"));
    }

    @Test
    public void emailIsCheckedBeforePassword() {
        // A bad email is reported even when the password is empty; once the email passes, the
        // empty password is reported. Neither case reaches the permission request.
        tryLogIn("asha@", "");
        assertEquals("Email is not valid", ShadowToast.getTextOfLatestToast());
        LoginActivity login = tryLogIn("asha@example.com", "");
        assertEquals("Password can not be empty", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getLastRequestedPermission());
    }

    @Test
    public void deniedPermissionShowsItsDialogWhoseAllowAsksAgainThenGrantLogsIn() throws Exception {
        LoginActivity login = tryLogIn("asha@example.com", "pw1");
        answer(login, PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Without phone State Permission Application may not work properly. Please allow permission",
                shadowOf(dialog).getMessage().toString());
        assertEquals("Allow", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Allow dismisses the dialog and asks for the permission again, so a second request is
        // waiting for the answer call below.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        answer(login, PackageManager.PERMISSION_GRANTED);
        assertTrue(Backend.await(login::isFinishing));
        assertEquals("1001", prefs.getString("user_id"));
    }

    /**
     * Android's answer to the last permission request, as the system gives it: the result of the
     * permission screen the activity started, which ends in its onRequestPermissionsResult.
     */
    static void answer(Activity activity, int result) {
        // Taking the next started activity consumes it, so each call pairs with exactly one
        // permission request; the assertion checks that the request was for READ_PHONE_STATE.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The two extras carry the permission names and their results in matching order, as the
        // platform's permission screen returns them.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.READ_PHONE_STATE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }
}
