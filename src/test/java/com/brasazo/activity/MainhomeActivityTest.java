/*
 * Checks that each of MainhomeActivity's two buttons starts its screen and finishes the chooser.
 */
package com.brasazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.recharge399.free.app.R;

/** The chooser: its two buttons open log in and sign up. */
@RunWith(RobolectricTestRunner.class)
public class MainhomeActivityTest {

    /**
     * A fresh activity is built for each button because the first click finishes the chooser.
     */
    private static void assertOpens(int button, Class<?> screen) {
        MainhomeActivity home = Robolectric.buildActivity(MainhomeActivity.class).setup().get();
        home.findViewById(button).performClick();
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void buttonsOpenLogInAndSignUp() {
        assertOpens(R.id.btn_logIn, LoginActivity.class);
        assertOpens(R.id.btn_signup, SignUpActivity.class);
    }
}
