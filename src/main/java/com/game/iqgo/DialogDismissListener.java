/*
 * Dialog button handler that cancels the dialog it belongs to, whichever button was pressed.
 */
package com.game.iqgo;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final CrazyQuizActivity activity;

    DialogDismissListener(CrazyQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
