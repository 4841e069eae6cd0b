/*
 * Confirm-button handler for spending 50 points on an answer: it takes off the cost, saves the new
 * score, posts the label refresh to the activity's handler, then shows the answer.
 */
package com.game.iqgo;

import android.content.DialogInterface;

class HintBuyConfirmListener implements DialogInterface.OnClickListener {
    final HintPurchaseListener listener;

    HintBuyConfirmListener(HintPurchaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            // HintPurchaseListener offers this button only when the score is at least 50, so the
            // score stays non-negative.
            listener.activity.score -= 50;
            listener.activity.helper.putString(QuizApp.prefsName, QuizApp.scoreKey,
                    listener.activity.score + "");
            listener.activity.scoreText = listener.activity.score + "";
            listener.activity.handler.post(listener.activity.scoreUpdateTask);
            listener.activity.showAnswer();
        }
    }
}
