/* Stand-in for Facebook Audience Network's RewardedVideoAdListener (not served): AdListener plus the
 * end and the close of a rewarded video. */
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
