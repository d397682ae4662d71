// Stand-in for the ads SDK (play-services-ads), which is not served here: only what StoryDetails calls.
package com.google.android.gms.ads;

/**
 * A request for an ad. The stand-in carries nothing; it only has to be built and handed on.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
