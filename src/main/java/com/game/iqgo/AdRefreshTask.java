/*
 * Runnable that asks the ad SDK to refresh its ads; ScoreTimerTask posts it to the UI thread.
 */
package com.game.iqgo;

class AdRefreshTask implements Runnable {
    final ScoreTimerTask task;

    AdRefreshTask(ScoreTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        com.ads.sdk.AdActivity.refreshAds();
    }
}
