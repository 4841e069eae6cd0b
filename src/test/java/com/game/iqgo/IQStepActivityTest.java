/*
 * Robolectric tests for the start screen and the level list. Each test writes the stored level,
 * check-in date, streak and score to preferences before building IQStepActivity, because it reads
 * them in onCreate. Asserts then read what the activity wrote back through the same AppHelper.
 */
package com.game.iqgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IQStepActivityTest {
    private AppHelper helper;

    @Before
    public void setUp() {
        helper = new AppHelper(RuntimeEnvironment.getApplication());
    }

    private IQStepActivity open(String level) {
        helper.putString(QuizApp.prefsName, QuizApp.levelKey, level);
        return Robolectric.buildActivity(IQStepActivity.class).setup().get();
    }

    private static int resId(Drawable drawable) {
        // An absent drawable gives 0, so no lock icon compares with 0.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Opening the list runs the check-in against these stored values.
     */
    private void checkIn(String date, String times, String score) {
        helper.putString(QuizApp.prefsName, QuizApp.checkInDateKey, date);
        helper.putString(QuizApp.prefsName, QuizApp.checkInTimesKey, times);
        helper.putString(QuizApp.prefsName, QuizApp.scoreKey, score);
        open("0");
    }

    private String stored(String key) {
        return helper.getString(QuizApp.prefsName, key);
    }

    @Test
    public void startButtonOpensLevelListAndBackLeavesIt() {
        FirstStartActivity start = Robolectric.buildActivity(FirstStartActivity.class).setup().get();
        // The ad container holds exactly one child, the banner.
        assertEquals(1, ((ViewGroup) start.findViewById(R.id.AdLinearLayout)).getChildCount());
        start.findViewById(R.id.start).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(IQStepActivity.class.getName(), intent.getComponent().getClassName());

        IQStepActivity steps = Robolectric.buildActivity(IQStepActivity.class, intent).setup().get();
        // Calls onKeyDown directly, so the Back handling of the activity itself must finish it.
        steps.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(steps.isFinishing());
    }

    @Test
    public void locksFollowStoredLevel() {
        IQStepActivity activity = open("2");
        for (int i = 0; i < 10; i++) {
            TextView step = activity.findViewById(activity.getResources()
                    .getIdentifier("step" + i, "id", activity.getPackageName()));
            // With level 2 stored, levels 0 and 1 get an open lock, level 2 a closed lock, and
            // later levels no icon.
            int lock = i < 2 ? R.drawable.lock_open : i == 2 ? R.drawable.lock_lock : 0;
            assertEquals(lock, resId(step.getCompoundDrawables()[2]));
            // Levels up to the stored one use the sel background and later ones step_locked.
            assertEquals(i <= 2 ? R.drawable.sel : R.drawable.step_locked, resId(step.getBackground()));
        }
    }

    @Test
    public void checkInRewardsOncePerDayWithStreakBonus() {
        // A stored date that is not yesterday starts a one-day streak worth 10 points.
        checkIn("0", "0", "0");
        assertEquals("10", stored(QuizApp.scoreKey));
        assertEquals("您连续1天签到，奖励积分10分", ShadowToast.getTextOfLatestToast());

        checkIn(helper.getDateDaysAgo(1), "2", "5");
        // Yesterday plus 2 earlier days makes a 3-day streak: 5 + 3 × 10 = 35.
        assertEquals("35", stored(QuizApp.scoreKey));
        assertEquals("3", stored(QuizApp.checkInTimesKey));

        checkIn(helper.getDateDaysAgo(1), "11", "5");
        // A 12-day streak would be 120, but the reward stops at 100: 5 + 100 = 105.
        assertEquals("105", stored(QuizApp.scoreKey));
        assertEquals("您连续12天签到，奖励积分100分", ShadowToast.getTextOfLatestToast());

        checkIn(helper.getDateDaysAgo(2), "11", "5");
        // A gap of two days resets the streak to 1: 5 + 10 = 15, and today's date is stored.
        assertEquals("15", stored(QuizApp.scoreKey));
        assertEquals("1", stored(QuizApp.checkInTimesKey));
        assertEquals(helper.getDateDaysAgo(0), stored(QuizApp.checkInDateKey));

        ShadowToast.reset();
        // A second open on the same day gives no points and no toast.
        open("0");
        assertEquals("15", stored(QuizApp.scoreKey));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void tapsOpenCurrentLevelAskBeforeReplayAndIgnoreLaterLevels() {
        IQStepActivity activity = open("1");
        // The current level opens the quiz directly and sets selectedLevel.
        activity.findViewById(R.id.step1).performClick();
        assertEquals(CrazyQuizActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, QuizApp.selectedLevel);

        // A cleared level asks first; only the positive button starts the quiz, with selectedLevel
        // 0.
        activity.findViewById(R.id.step0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CrazyQuizActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, QuizApp.selectedLevel);

        activity.findViewById(R.id.step0).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Reset, so that a null dialog below can only mean the tap on level 5 opened none.
        ShadowAlertDialog.reset();
        activity.findViewById(R.id.step5).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
