// Stand-in for Google Mobile Ads (not served here): ads never load.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    /**
     * Does nothing, so the listener is never called.
     */
    public void loadAd(String adUnitId, AdRequest adRequest) {
    }
}
