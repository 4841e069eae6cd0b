/*
 * Click handler for the sound button that flips QuizApp.soundOn, swaps the button image, stops or
 * starts the background music, and saves "off" or "on" so that QuizApp restores the choice at the
 * next start.
 */
package com.game.iqgo;

import android.view.View;

class SoundToggleListener implements View.OnClickListener {
    final CrazyQuizActivity activity;

    SoundToggleListener(CrazyQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (QuizApp.soundOn) {
            activity.soundButton.setBackgroundResource(R.drawable.sound_off);
            QuizApp.soundOn = false;
            activity.stopBackgroundMusic();
            activity.helper.putString(QuizApp.prefsName, QuizApp.soundOpenKey, "off");
        } else {
            activity.soundButton.setBackgroundResource(R.drawable.sound_on);
            QuizApp.soundOn = true;
            activity.playBackgroundMusic();
            activity.helper.putString(QuizApp.prefsName, QuizApp.soundOpenKey, "on");
        }
    }
}
