package com.game.iqgo;

import android.os.Bundle;

/**
 * Launcher screen: a start button that opens the level list, and the ad banner.
 */
public class FirstStartActivity extends AdBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_start);
        findViewById(R.id.start).setOnClickListener(new OpenStepListener(this));
        // After setContentView: the banner goes into R.id.AdLinearLayout of this layout.
        showAdBanner();
    }
}
