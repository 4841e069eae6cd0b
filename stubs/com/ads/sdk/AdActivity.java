/*
 * Stand-in for the ad SDK's activity base (com.ads.sdk), which is not available here.
 * It reaches no network and shows no ads: a banner is a plain labelled placeholder.
 */
package com.ads.sdk;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;

public class AdActivity extends Activity {
    public String channel;

    /** The real SDK registers the app with its ad networks; there are none here. */
    public void initAds(JSONObject keys) {
    }

    /** Puts the placeholder into the container with that id; a screen without it fails here. */
    public void showBanner(int containerId) {
        TextView banner = new TextView(this);
        banner.setText("广告位（渠道 " + channel + "）");
        ((ViewGroup) findViewById(containerId)).addView(banner);
    }

    /** The real SDK loads new ads; there are none here. */
    public static void refreshAds() {
    }
}
