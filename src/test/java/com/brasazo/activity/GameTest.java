/*
 * Plays the colour game from GamePlayActivity through GameActivity against a new session, then
 * checks what the play screen does with the game's result. A second test checks the rest timer on
 * its own. The game activity is built from the intent the play button started. Its result is
 * handed back to the play screen explicitly through receiveResult. The rest period's start is kept
 * in PrefsStore under timerMilliGame.
 */
package com.brasazo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.databinding.PrefsStore;
import backend.BackendServer;

/** The colour game, ten rounds behind interstitials, paid 0.1 a right answer, then 10 min rest. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signUp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps a button showing the asked colour, or one showing another colour. */
    private static void answer(GameActivity game, boolean right) {
        // Compares each button's ColorDrawable colour with the target colour's code and taps the
        // first button whose match equals right; if no button qualifies, nothing is tapped.
        View[] buttons = {game.binding.colorButtonOne, game.binding.colorButtonTwo, game.binding.colorButtonThree,
                game.binding.colorButtonFour, game.binding.colorButtonFive, game.binding.colorButtonSix,
                game.binding.colorButtonSeven, game.binding.colorButtonEight, game.binding.colorButtonNine};
        for (View button : buttons) {
            if ((((ColorDrawable) button.getBackground()).getColor() == game.targetColor.code) == right) {
                button.performClick();
                return;
            }
        }
    }

    @Test
    public void tenRoundsPayTheRightAnswersAndEndOnTheScore() throws Exception {
        GamePlayActivity play = Robolectric.buildActivity(GamePlayActivity.class).setup().get();
        play.binding.playButton.performClick();
        Intent gameIntent = shadowOf(play).getNextStartedActivity();
        GameActivity game = Robolectric.buildActivity(GameActivity.class, gameIntent).setup().get();
        // Rounds 1 to 7 answer right and rounds 8 to 10 wrong, so 7 right answers at 0.1 each give
        // the 0.7 balance and the answer extra of 7 checked below.
        for (int round = 1; round <= 10; round++) {
            assertEquals("(" + round + "/10)", game.binding.adCountText.getText().toString());
            answer(game, round <= 7);
            // An answer alone does not end the game; the interstitial after it must be closed
            // before the next round starts or, after round 10, before the game finishes.
            assertFalse(game.isFinishing());
            Coins.tapAd("Close");
        }
        assertTrue(game.isFinishing());
        // Delivers the finished game's result code and intent to the play screen, whose backend
        // call then leads to the success screen.
        shadowOf(play).receiveResult(gameIntent, shadowOf(game).getResultCode(), shadowOf(game).getResultIntent());
        Intent success = Coins.awaitStarted(play);
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(success.getBooleanExtra("game", false));
        assertEquals(7, success.getIntExtra("answer", 0));
        assertEquals(0.7, Backend.balance(), 1e-9);
        // The play button stays disabled because the 10 minute rest begins once the game is paid.
        assertFalse(play.binding.playButton.isEnabled());
    }

    @Test
    public void playWaitsTenMinutesAfterTheLastGame() {
        // A game 60 s ago leaves 9 min of rest. After 8 more minutes, 1 min remains and the button
        // stays off; after 61 s more the rest is over by 1 s and the timer reads 00:00.
        new PrefsStore(RuntimeEnvironment.getApplication())
                .setString("timerMilliGame", "" + (System.currentTimeMillis() - 60000));
        GamePlayActivity play = Robolectric.buildActivity(GamePlayActivity.class).setup().get();
        ShadowLooper.idleMainLooper(8, TimeUnit.MINUTES);
        assertFalse(play.binding.playButton.isEnabled());
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(play.binding.playButton.isEnabled());
        assertEquals("00:00", play.binding.timerText.getText().toString());
    }
}
