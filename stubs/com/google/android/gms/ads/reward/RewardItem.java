// Stand-in for the ads SDK (play-services-ads), which is not served here: only what StoryDetails calls.
package com.google.android.gms.ads.reward;

/**
 * What a watched rewarded video gives. StoryDetails reads nothing of it.
 */
public interface RewardItem {
}
