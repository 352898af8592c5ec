package com.dallevia.android.jawa.widget.oldver

import android.app.Activity

/**
 * Holds the activity and the completion listener for a consent request.
 */
class ActivityConsentCallback(
    val activity: Activity,
    val onConsentGatheringCompleteListener: GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener
)
