/* Stand-in for the GDT ad SDK (not to be had here): called members only. */
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
}
