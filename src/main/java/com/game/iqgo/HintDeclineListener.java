/*
 * Negative-button handler on the confirm-purchase dialog; it cancels without taking points or
 * showing the answer.
 */
package com.game.iqgo;

import android.content.DialogInterface;

class HintDeclineListener implements DialogInterface.OnClickListener {
    final HintPurchaseListener listener;

    HintDeclineListener(HintPurchaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
