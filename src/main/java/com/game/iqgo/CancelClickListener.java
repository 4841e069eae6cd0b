package com.game.iqgo;

import android.content.DialogInterface;

/**
 * Closes the replay dialog so that another level can be chosen.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    final IQStepActivity activity;

    /**
     * Only closes the dialog; no quiz is started, and the level list stays open.
     */
    CancelClickListener(IQStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
