/*
 * Builds a standard-size banner ad view for the given Context and starts loading an ad into it
 * before returning it.
 */
package com.dallevia.android.jawa.widget.presentation.main.components

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView

/**
 * Because this object implements (Context) -> BaseAdView, it can be called like a function with a
 * Context.
 */
object AdmobBannerFactory : (Context) -> BaseAdView {

    override fun invoke(context: Context): BaseAdView =
        AdView(context).apply {
            setAdSize(AdSize.BANNER)

            setAdUnitId("ca-app-pub-0000000000000000/0000000000")

            // The request is sent right away, so each invoke starts a fresh load for its new view.
            loadAd(AdRequest.Builder().build())
        }
}
