// Stand-in for the ads SDK (play-services-ads), which is not served here: only what StoryDetails calls.
package com.google.android.gms.ads;

/**
 * Told by InterstitialAd when its ad has loaded.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
