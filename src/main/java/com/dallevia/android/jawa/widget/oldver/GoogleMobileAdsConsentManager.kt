package com.dallevia.android.jawa.widget.oldver

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/** Class to manage the user consent gathering for Google Mobile Ads. */
class GoogleMobileAdsConsentManager(context: Context) {
    /**
     * Read once per instance; getInstance keeps a single instance, so this is shared process-wide.
     */
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /** Callback invoked once the consent gathering flow has finished. */
    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    /**
     * Indicates whether the privacy options button is required.
     *
     * @return `true` if the privacy options button is required, `false` otherwise.
     */
    val isPrivacyOptionsRequired: Boolean
        get() = (consentInformation.privacyOptionsRequirementStatus
                == PrivacyOptionsRequirementStatus.REQUIRED)

    /**
     * Reads the stored consent state; callers check it before starting the Mobile Ads SDK.
     */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /**
     * Starts the consent gathering flow.
     *
     * @param consentEvent An [OnConsentGatheringCompleteListener] to invoke once consent
     * gathering has finished, with the error if one occurred.
     */
    fun gatherConsent(
        activity: Activity,
        consentEvent: OnConsentGatheringCompleteListener
    ) {
        val debugSetting = ConsentDebugSettings.Builder(activity)
        // Debug settings take effect only on devices registered here by hashed id.
        debugSetting.addTestDeviceHashedId("ABCDEF012345")

        val debugSettings = debugSetting.build()
        val params = ConsentRequestParameters
            .Builder()
            .setConsentDebugSettings(debugSettings)
            .build()

        // Each outcome calls consentEvent exactly once: with the form error, null on success, or
        // with the update error.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // The form appears only when the refreshed state requires it; otherwise the
                // listener gets null.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    consentEvent.consentGatheringComplete(formError)
                }
            },
            { requestConsentError ->
                consentEvent.consentGatheringComplete(requestConsentError)
            }
        )
    }

    companion object {
        /**
         * The context from the first call is used for all later calls; later contexts are ignored.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        fun getInstance(context: Context): GoogleMobileAdsConsentManager =
            instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager(context).also {
                    instance = it
                }
            }
    }
}

class OldcalActivityConsentListener(private val activity: oldcalActivity) :
    GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
    override fun consentGatheringComplete(error: FormError?) {
        // Errors are only logged; the flow continues, so ads can still start if stored consent
        // allows them.
        error?.let {
            Log.d(activity.TAG, "${it.errorCode}: ${it.message}")
        }
        // Check canRequestAds to initialize the Mobile Ads SDK
        if (activity.googleMobileAdsConsentManager.canRequestAds) {
            activity.initializeMobileAdsSdk()
            // Consent given in the form comes after the first layout pass, which then loaded no
            // banner.
            if (activity.initialLayoutComplete.get() && activity.adviewcontainer?.childCount == 0) {
                activity.loadBanner()
            }
        }
        if (activity.googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
            // Rebuilds the options menu once privacy options are required.
            activity.invalidateOptionsMenu()
        }
    }
}
