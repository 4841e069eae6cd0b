/*
 * Level-select screen with ten step buttons. onCreate loads the saved level into
 * QuizApp.currentLevel, marks the steps up to it, then runs the daily check-in, which may add
 * points. Tapping a step stores it in QuizApp.selectedLevel: the current level opens
 * CrazyQuizActivity at once, earlier ones ask first, and later ones do nothing. Back is handed to
 * the ad SDK's handler instead of the default.
 */
package com.game.iqgo;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class IQStepActivity extends AdBaseActivity implements View.OnClickListener {
    private AppHelper helper;
    /**
     * Filled by initStepViews in stepIds order, so index i is the view for level i.
     */
    private TextView[] stepViews;
    private int score;
    /**
     * An ID's position in this array is its level number, from step0 for level 0 to step9 for
     * level 9.
     */
    private int[] stepIds = {R.id.step0, R.id.step1, R.id.step2, R.id.step3, R.id.step4, R.id.step5,
            R.id.step6, R.id.step7, R.id.step8, R.id.step9};

    public IQStepActivity() {
        score = 0;
    }

    /**
     * Awards points at most once per calendar day. If yesterday was the last check-in, the streak
     * grows and the bonus is 10 points per day, capped at 100; otherwise the streak restarts at 1
     * with 10 points.
     */
    private void checkInReward() {
        // Stored values are strings. A missing score reads as "0" through getString.
        score = Integer.parseInt(helper.getString(QuizApp.prefsName, QuizApp.scoreKey));
        String checkInDate = helper.getString(QuizApp.prefsName, QuizApp.checkInDateKey);
        String checkInTimes = helper.getString(QuizApp.prefsName, QuizApp.checkInTimesKey);

        String sCurrentDate = helper.getDateDaysAgo(0);
        // The result is 0 only for the same yyyy-MM-dd text, so opening the screen again on the
        // same day adds nothing.
        if (sCurrentDate.compareToIgnoreCase(checkInDate) != 0) {
            // This branch gives the same one-day, 10-point award as the broken-streak branch
            // below.
            if (checkInDate == "") {
                String sTip = "您连续1天签到，奖励积分10分";
                Toast toast = Toast.makeText(this, sTip, Toast.LENGTH_LONG);
                toast.show();
                score += 10;
                helper.putString(QuizApp.prefsName, QuizApp.scoreKey, "" + score);
                helper.putString(QuizApp.prefsName, QuizApp.checkInDateKey, sCurrentDate);
                helper.putString(QuizApp.prefsName, QuizApp.checkInTimesKey, "1");
            } else {
                String sLastDate = helper.getDateDaysAgo(1);
                if (sLastDate.compareToIgnoreCase(checkInDate) == 0) {
                    int days = Integer.parseInt(checkInTimes) + 1;
                    // For example, a stored streak of 4 makes days 5 and the bonus 50; from day 10
                    // on, the bonus stays at 100.
                    int bonus = days * 10 > 100 ? 100 : days * 10;
                    score += bonus;
                    helper.putString(QuizApp.prefsName, QuizApp.scoreKey, "" + score);
                    String sTip = "您连续" + days + "天签到，奖励积分" + bonus + "分";
                    Toast toast = Toast.makeText(this, sTip, Toast.LENGTH_LONG);
                    toast.show();
                    helper.putString(QuizApp.prefsName, QuizApp.checkInDateKey, sCurrentDate);
                    helper.putString(QuizApp.prefsName, QuizApp.checkInTimesKey, "" + days);
                } else {
                    String sTip = "您连续1天签到，奖励积分10分";
                    Toast toast = Toast.makeText(this, sTip, Toast.LENGTH_LONG);
                    toast.show();
                    score += 10;
                    helper.putString(QuizApp.prefsName, QuizApp.scoreKey, "" + score);
                    helper.putString(QuizApp.prefsName, QuizApp.checkInDateKey, sCurrentDate);
                    helper.putString(QuizApp.prefsName, QuizApp.checkInTimesKey, "1");
                }
            }
        }
    }

    /**
     * Steps below currentLevel get the open-lock icon, the step at currentLevel gets the closed
     * lock, and later steps keep the layout's look; every step gets this activity as its click
     * listener. With currentLevel 2, steps 0 and 1 are open, step 2 is locked, and 3 to 9 are
     * unchanged.
     */
    private void initStepViews() {
        for (int i = 0; i < stepIds.length; i++) {
            stepViews[i] = findViewById(stepIds[i]);
            if (i < QuizApp.currentLevel) {
                stepViews[i].setBackgroundResource(R.drawable.sel);
                Drawable imgOpen = this.getResources().getDrawable(R.drawable.lock_open);
                // setCompoundDrawables draws at the drawable's own bounds, so the bounds are set
                // to its minimum size first.
                imgOpen.setBounds(0, 0, imgOpen.getMinimumWidth(), imgOpen.getMinimumHeight());
                stepViews[i].setCompoundDrawables(null, null, imgOpen, null);
            }
            if (i == QuizApp.currentLevel) {
                stepViews[i].setBackgroundResource(R.drawable.sel);
                Drawable imgLock = this.getResources().getDrawable(R.drawable.lock_lock);
                imgLock.setBounds(0, 0, imgLock.getMinimumWidth(), imgLock.getMinimumHeight());
                stepViews[i].setCompoundDrawables(null, null, imgLock, null);
            }
            stepViews[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Stays 0 if the view's ID is not in stepIds, and QuizApp.selectedLevel then keeps its
        // earlier value.
        int selectedLevel = 0;
        int id = v.getId();
        for (int i = 0; i < stepIds.length; i++) {
            if (id == stepIds[i]) {
                selectedLevel = i;
                QuizApp.selectedLevel = selectedLevel;
                break;
            }
        }
        // Steps above currentLevel are locked, so tapping them does nothing.
        if (selectedLevel <= QuizApp.currentLevel) {
            // Compares the shared QuizApp.selectedLevel, just set in the loop, with currentLevel;
            // for a passed level, confirming goes to StartQuizClickListener and declining goes to
            // CancelClickListener.
            if (QuizApp.selectedLevel != QuizApp.currentLevel) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("通关提示").setMessage("这一关题目您已经通关了，您确定要再一次通关吗？")
                        .setPositiveButton("确定", new StartQuizClickListener(this))
                        .setNegativeButton("算了,重新选", new CancelClickListener(this))
                        .create().show();
            } else {
                // No extras are put on the intent; the chosen level is carried only by
                // QuizApp.selectedLevel.
                Intent intent = new Intent(this, CrazyQuizActivity.class);
                startActivity(intent);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iq_step);
        helper = new AppHelper(this);
        stepViews = new TextView[stepIds.length];
        // A missing key reads as "0", and an empty value is also treated as level 0; any other
        // value must parse as an int.
        String levelValue = helper.getString(QuizApp.prefsName, QuizApp.levelKey);
        if (levelValue.compareToIgnoreCase("") == 0) {
            QuizApp.currentLevel = 0;
        } else {
            QuizApp.currentLevel = Integer.parseInt(levelValue);
        }

        // initStepViews depends on currentLevel, so the level is loaded first; the check-in runs
        // last and changes only the score.
        initStepViews();
        checkInReward();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean pressBack = false;
        // Back is always consumed here and passed to the ad SDK's back-key handler; other keys go
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            com.ads.sdk.BackKeyHandler.getInstance().onBackKey(this);
            pressBack = true;
        }

        if (!pressBack) {
            pressBack = super.onKeyDown(keyCode, event);
        }

        return pressBack;
    }
}
