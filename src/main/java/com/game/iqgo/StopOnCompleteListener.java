/*
 * Completion listener attached by AppHelper.playSound that stops each one-shot player when its
 * sound finishes.
 */
package com.game.iqgo;

import android.media.MediaPlayer;

class StopOnCompleteListener implements MediaPlayer.OnCompletionListener {
    final AppHelper helper;

    StopOnCompleteListener(AppHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
    }
}
