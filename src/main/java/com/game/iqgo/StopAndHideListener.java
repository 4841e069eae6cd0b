/*
 * Completion listener used by playSoundThenHide: when the sound ends it stops the player and makes
 * the given image invisible, which keeps the image's space in the layout.
 */
package com.game.iqgo;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

class StopAndHideListener implements MediaPlayer.OnCompletionListener {
    final AppHelper helper;
    final ImageView view;

    StopAndHideListener(AppHelper helper, ImageView view) {
        this.helper = helper;
        this.view = view;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
