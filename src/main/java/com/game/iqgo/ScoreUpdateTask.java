/*
 * Runnable posted after a score change that copies activity.scoreText into the score label,
 * skipping the update while the label is not set.
 */
package com.game.iqgo;

class ScoreUpdateTask implements Runnable {
    final CrazyQuizActivity activity;

    ScoreUpdateTask(CrazyQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.scoreView != null) {
            activity.scoreView.setText(activity.scoreText);
        }
    }
}
