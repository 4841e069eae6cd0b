/*
 * Stand-in for the ad SDK's Back key handler (com.ads.sdk), which is not available here.
 * The SDK shows an exit ad, then leaves the screen; here the screen is left at once.
 */
package com.ads.sdk;

import android.app.Activity;

public class BackKeyHandler {
    private static BackKeyHandler instance = new BackKeyHandler();

    public static BackKeyHandler getInstance() {
        return instance;
    }

    public void onBackKey(Activity activity) {
        activity.finish();
    }
}
