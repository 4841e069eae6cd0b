/*
 * Base activity for the ad-showing screens: onCreate copies QuizApp's channel into the inherited
 * field, passes a JSON object of per-network keys to initAds, and showAdBanner places a banner in
 * AdLinearLayout.
 */
package com.game.iqgo;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class AdBaseActivity extends com.ads.sdk.AdActivity {

    public AdBaseActivity() {
        super();
    }

    public void showAdBanner() {
        showBanner(R.id.AdLinearLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initAds runs, so the value is already in place during setup.
        channel = QuizApp.channel;
        //各广告平台的appid
        JSONObject obj = new JSONObject();
        try {
            obj.put("zj", "YOUR_ZJ_APP_ID");
            obj.put("jy", "YOUR_JY_APP_KEY");
            obj.put("umeng", "YOUR_UMENG_APP_KEY");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put throws, initAds still runs with whichever keys were added before it.
        initAds(obj);
    }

}
