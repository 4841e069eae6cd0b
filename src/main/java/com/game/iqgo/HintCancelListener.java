/*
 * Negative-button handler on the not-enough-points dialog; it cancels the dialog and leaves the
 * score unchanged.
 */
package com.game.iqgo;

import android.content.DialogInterface;

class HintCancelListener implements DialogInterface.OnClickListener {
    final HintPurchaseListener listener;

    HintCancelListener(HintPurchaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
