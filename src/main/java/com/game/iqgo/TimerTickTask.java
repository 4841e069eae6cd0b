package com.game.iqgo;

/**
 * Runs one ScoreTimerTask tick and posts itself again a second later.
 */
class TimerTickTask implements Runnable {
    final CrazyQuizActivity activity;
    final ScoreTimerTask task;

    TimerTickTask(CrazyQuizActivity activity) {
        this.activity = activity;
        task = new ScoreTimerTask(activity);
    }

    @Override
    public void run() {
        task.run();
        // Reposts on every run; only handler.removeCallbacks with this task stops the ticks.
        activity.handler.postDelayed(this, 1000);
    }
}
