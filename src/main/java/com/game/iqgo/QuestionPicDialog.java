/*
 * A dialog that shows one drawable; each setPicture call puts a new ImageView in as its whole
 * content.
 */
package com.game.iqgo;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

/**
 * Shows one question picture.
 */
class QuestionPicDialog extends Dialog {

    QuestionPicDialog(Context context) {
        super(context);
    }

    void setPicture(int resId) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(resId);
        setContentView(view);
    }
}
