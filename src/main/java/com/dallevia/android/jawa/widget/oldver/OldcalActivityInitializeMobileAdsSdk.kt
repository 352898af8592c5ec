/*
 * Starts the Mobile Ads SDK, ignoring its completion callback.
 */
package com.dallevia.android.jawa.widget.oldver

import com.google.android.gms.ads.MobileAds

private fun oldcalActivity.initializeMobileAdsSdk() {
    MobileAds.initialize(this) {}

    runOnUiThread {

    }
}
