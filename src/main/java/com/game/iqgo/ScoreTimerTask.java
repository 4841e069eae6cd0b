/*
 * Timer tick for the quiz screen: it counts up activity.elapsed and refreshes the timer display,
 * or calls onTimeUp and resets the count once the limit is reached.
 */
package com.game.iqgo;

class ScoreTimerTask implements Runnable {
    final CrazyQuizActivity activity;

    ScoreTimerTask(CrazyQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Counting from 0 with a limit of 30, calls 1 to 30 raise elapsed to 30, and the 31st call
        // ends the round.
        if (activity.elapsed == activity.timeLimit) {
            activity.elapsed = 0;
            activity.onTimeUp();
        } else {
            activity.elapsed++;
            // refresh ads every fifth tick
            if (activity.elapsed % 5 == 0) {
                activity.runOnUiThread(new AdRefreshTask(this));
            }
            activity.updateTimer();
        }
    }
}
