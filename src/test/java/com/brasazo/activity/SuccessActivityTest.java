/*
 * Robolectric tests of SuccessActivity's two layouts, chosen by its intent extras. With game set
 * to true and an answer count, the score panel shows and the message names the coins earned. With
 * no extras, the panel is gone and the default title and message stay.
 */
package com.brasazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The success screen; a game's result shows the score panel, anything else the plain message. */
@RunWith(RobolectricTestRunner.class)
public class SuccessActivityTest {

    @Test
    public void gameResultShowsTheScore() {
        // The expected texts follow from answer 7: 7 right and 3 wrong out of ten, and 0.7 coins,
        // which is 7 × 0.1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessActivity.class)
                .putExtra("game", true).putExtra("answer", 7);
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, success.binding.loutGame.getVisibility());
        assertEquals("Congratulation", success.binding.txtTitle.getText().toString());
        assertEquals("0.7 Coins are added successfully to your wallet.", success.binding.txtMsg.getText().toString());
        assertEquals("7", success.binding.rightAnswer.getText().toString());
        assertEquals("3", success.binding.wrongAnswer.getText().toString());
        // Pressing OK must close the screen.
        success.binding.btnOk.performClick();
        assertTrue(success.isFinishing());
    }

    @Test
    public void otherRewardsShowTheDefaultMessage() {
        // Built with no intent extras, so the game flag is absent and the plain layout is
        // expected.
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class).setup().get();
        assertEquals(View.GONE, success.binding.loutGame.getVisibility());
        assertEquals("Success", success.binding.txtTitle.getText().toString());
        assertEquals("Coins are added successfully to your wallet.", success.binding.txtMsg.getText().toString());
    }
}
