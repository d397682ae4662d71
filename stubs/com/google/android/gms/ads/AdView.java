// Stand-in for the ads SDK (play-services-ads), which is not served here: only what StoryDetails calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * A banner that a layout inflates. It shows nothing; each call is logged under the tag "Ads".
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i(InterstitialAd.TAG, "banner loaded");
    }

    public void pause() {
        Log.i(InterstitialAd.TAG, "banner paused");
    }

    public void resume() {
        Log.i(InterstitialAd.TAG, "banner resumed");
    }

    public void destroy() {
        Log.i(InterstitialAd.TAG, "banner destroyed");
    }
}
