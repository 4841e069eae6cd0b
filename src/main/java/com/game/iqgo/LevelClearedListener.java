package com.game.iqgo;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Goes back to a new level list, which shows the level just cleared.
 */
class LevelClearedListener implements DialogInterface.OnClickListener {
    final CrazyQuizActivity activity;

    LevelClearedListener(CrazyQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, IQStepActivity.class);
        // Drops the level list already under this screen, so a fresh one shows the newly unlocked
        // level.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // Finishing keeps Back from returning to the cleared quiz.
        activity.finish();
    }
}
