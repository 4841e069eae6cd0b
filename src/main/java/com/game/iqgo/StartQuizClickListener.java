/*
 * Starts CrazyQuizActivity with a bare intent and does not finish the level list, so the list
 * stays below the quiz.
 */
package com.game.iqgo;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Replays a cleared level: opens the quiz for QuizApp.selectedLevel.
 */
class StartQuizClickListener implements DialogInterface.OnClickListener {
    final IQStepActivity activity;

    StartQuizClickListener(IQStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, CrazyQuizActivity.class);
        activity.startActivity(intent);
    }
}
