/*
 * Robolectric tests that drive the quiz screen through its real layout and resources: answering,
 * hint buying, the countdown, the picture dialog and the sound switch. Each test sets the static
 * QuizApp levels and the stored preferences before building the activity, because onCreate reads
 * them. The AppHelper here works on the application context, and the asserts show it reads the
 * same preferences the activity writes. Posted and delayed tasks run only when a test idles the
 * main looper.
 */
package com.game.iqgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CrazyQuizActivityTest {
    private AppHelper helper;

    @Before
    public void setUp() {
        // Robolectric doubles a looping player's events at each loop: the music never ends here.
        DataSource music = DataSource.toDataSource("android.resource://com.game.iqgo/" + R.raw.bgm);
        // Every sound but the music lasts 100 ms, which lets playLevelOne see the check mark
        // hidden after idling 100 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source ->
                new ShadowMediaPlayer.MediaInfo(source.equals(music) ? Integer.MAX_VALUE : 100, 0));
        helper = new AppHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Sets the levels before building, since onCreate picks the questions of selectedLevel.
     */
    private CrazyQuizActivity open(int current, int selected) {
        QuizApp.currentLevel = current;
        QuizApp.selectedLevel = selected;
        return Robolectric.buildActivity(CrazyQuizActivity.class).setup().get();
    }

    private static String text(CrazyQuizActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The resource id a drawable was made from tells which picture a view shows.
     */
    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Runs only tasks already due; delayed ones such as the one-second tick wait for idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Level 1's right answers are the first choice, then the second. */
    private Intent playLevelOne(CrazyQuizActivity activity) {
        // answer1 is wrong for question 1, so the screen must still show 第1题.
        activity.findViewById(R.id.answer1).performClick();
        assertTrue(text(activity, R.id.question).startsWith("第1题"));
        activity.findViewById(R.id.answer0).performClick();
        assertTrue(text(activity, R.id.question).startsWith("第2题"));
        View right = activity.findViewById(R.id.right);
        assertEquals(View.VISIBLE, right.getVisibility());
        // Matches the 100 ms sound length set up above, after which the check mark must be hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.INVISIBLE, right.getVisibility());
        activity.findViewById(R.id.answer1).performClick();
        // The positive button of the level-cleared dialog starts the level list and finishes the
        // quiz.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void playingALevelToItsEndClearsItOnce() {
        // With current and selected both 0, the first picture is red_circle.
        CrazyQuizActivity activity = open(0, 0);
        assertEquals(R.drawable.red_circle, resId(((ImageView) activity.findViewById(R.id.picture)).getDrawable()));
        Intent back = playLevelOne(activity);
        // Clearing the current level 0 stores 1 as the new level.
        assertEquals("1", helper.getString(QuizApp.prefsName, QuizApp.levelKey));
        assertEquals(IQStepActivity.class.getName(), back.getComponent().getClassName());
        IQStepActivity steps = Robolectric.buildActivity(IQStepActivity.class, back).setup().get();
        TextView step0 = steps.findViewById(R.id.step0);
        assertEquals(R.drawable.lock_open, resId(step0.getCompoundDrawables()[2]));

        // A replay of level 0 while level 1 is current must leave both the stored and the static
        // level at 1.
        playLevelOne(open(1, 0));
        assertEquals("1", helper.getString(QuizApp.prefsName, QuizApp.levelKey));
        assertEquals(1, QuizApp.currentLevel);
    }

    @Test
    public void hintNeedsFiftyPointsAndSpendsThem() {
        // 49 points is below the 50 a hint costs: the shortage dialog appears and the score stays.
        helper.putString(QuizApp.prefsName, QuizApp.scoreKey, "49");
        CrazyQuizActivity activity = open(0, 0);
        activity.findViewById(R.id.hint).performClick();
        assertEquals("积分不足提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals("49", helper.getString(QuizApp.prefsName, QuizApp.scoreKey));

        // Exactly 50 is enough; a fresh activity reads the new score in onCreate, and confirming
        // spends all of it.
        helper.putString(QuizApp.prefsName, QuizApp.scoreKey, "50");
        activity = open(0, 0);
        activity.findViewById(R.id.hint).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("0", helper.getString(QuizApp.prefsName, QuizApp.scoreKey));
        assertEquals("0", text(activity, R.id.score));
        // 红色 is the right choice of level 1's first question.
        assertEquals("答案：红色", text(activity, R.id.answer));
    }

    @Test
    public void timerCountsDownThenTimesUpAndStartsAgain() {
        CrazyQuizActivity activity = open(0, 0);
        // One second in, the label reads 30 - 1 = 29.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("剩余29秒", text(activity, R.id.time));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("时间到", shadowOf(dialog).getTitle());
        // At the limit the time-up dialog opens and the label is back at 30, so elapsed was reset.
        assertEquals("剩余30秒", text(activity, R.id.time));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertEquals("剩余29秒", text(activity, R.id.time));
        // Time running out restarts the same question and does not skip it.
        assertTrue(text(activity, R.id.question).startsWith("第1题"));
    }

    @Test
    public void pictureOpensInADialog() {
        CrazyQuizActivity activity = open(0, 0);
        activity.findViewById(R.id.picture).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QuestionPicDialog && dialog.isShowing());
        // setPicture makes the ImageView the first child of the dialog's content frame.
        View picture = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.red_circle, resId(((ImageView) picture).getDrawable()));
    }

    @Test
    public void soundToggleStopsMusicAndIsKeptAcrossStarts() {
        // Built without open(), so the levels left by earlier tests stay.
        ActivityController<CrazyQuizActivity> controller =
                Robolectric.buildActivity(CrazyQuizActivity.class).setup();
        CrazyQuizActivity activity = controller.get();
        assertTrue(activity.helper.player.isPlaying());
        activity.soundButton.performClick();
        assertFalse(QuizApp.soundOn);
        assertEquals(R.drawable.sound_off, resId(activity.soundButton.getBackground()));
        // END means the music player was released when sound was switched off.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.helper.player).getState());
        controller.destroy();

        QuizApp.soundOn = true;
        // Re-running the application's onCreate reloads soundOn from preferences, so false there
        // shows the switch was stored.
        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(QuizApp.soundOn);
        activity = open(0, 0);
        // With sound off no player is made.
        assertNull(activity.helper.player);
        activity.soundButton.performClick();
        assertEquals("on", helper.getString(QuizApp.prefsName, QuizApp.soundOpenKey));
        controller = Robolectric.buildActivity(CrazyQuizActivity.class).setup();
        assertTrue(controller.get().helper.player.isPlaying());
        controller.destroy();
        // Destroying the activity releases the player again.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(controller.get().helper.player).getState());
    }
}
