/*
 * Click handler on FirstStartActivity that opens the level-select screen, IQStepActivity, with an
 * intent that carries no extras.
 */
package com.game.iqgo;

import android.content.Intent;
import android.view.View;

class OpenStepListener implements View.OnClickListener {
    final FirstStartActivity activity;

    OpenStepListener(FirstStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, IQStepActivity.class);
        activity.startActivity(intent);
    }
}
