/*
 * Adapts the consent form's dismissal callback to the completion listener given in the
 * constructor, calling it once for each dismissal with the error unchanged.
 */
package com.dallevia.android.jawa.widget.oldver

import com.google.android.ump.FormError

/**
 * Forwards the dismissal of the consent form to the completion listener.
 */
class ConsentFormDismissedForwarder(
    val onConsentGatheringCompleteListener: GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener
) {

    /**
     * Passes formError through unchanged, null included; the listener decides what null means.
     */
    fun onConsentFormDismissed(formError: FormError?) {
        onConsentGatheringCompleteListener.consentGatheringComplete(formError)
    }
}
