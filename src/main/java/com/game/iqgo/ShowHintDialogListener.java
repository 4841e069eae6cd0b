/*
 * Click handler that opens a QuestionPicDialog showing the activity's current questionPicture;
 * each click builds a new dialog.
 */
package com.game.iqgo;

import android.view.View;

class ShowHintDialogListener implements View.OnClickListener {
    final CrazyQuizActivity activity;

    ShowHintDialogListener(CrazyQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        QuestionPicDialog pictureDialog = new QuestionPicDialog(activity);
        pictureDialog.setPicture(activity.questionPicture);
        pictureDialog.show();
    }
}
