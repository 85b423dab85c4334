/* Stand-in for the AdMob SDK's RewardItem (not served): the type of the reward onRewarded hands over. */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
