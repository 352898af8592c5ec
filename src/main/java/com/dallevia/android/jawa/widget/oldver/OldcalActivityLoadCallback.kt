/*
 * Receives interstitial load results, keeping the loaded ad in the activity's mInterstitialAd or
 * clearing it on failure; the click listener reads that field before opening settings.
 */
package com.dallevia.android.jawa.widget.oldver

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class OldcalActivityLoadCallback(private val activity: oldcalActivity, private val classId: Int) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        when (classId) {
            0 -> {
                activity.mInterstitialAd = interstitialAd
                // For classId 0 the ad clears itself from the activity once dismissed, so a shown
                // ad is not shown again; other ids leave it set.
                interstitialAd.setFullScreenContentCallback(
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            activity.mInterstitialAd = null
                        }
                    }
                )
            }

            else -> activity.mInterstitialAd = interstitialAd
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (classId) {
            0 -> activity.mInterstitialAd = null
            else -> activity.mInterstitialAd = null
        }
    }
}
