/*
 * Runs one of three actions on the shared oldcalActivity per click, fixed by the action number
 * given at construction.
 */
package com.dallevia.android.jawa.widget.oldver

import android.content.Intent
import android.view.View
import com.dallevia.android.jawa.widget.app.SettingApp

// action 0 opens the date dialog, 1 opens the settings, any other value runs the manual search.
class OldcalActivityClickListener(private val activity: oldcalActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(vclik: android.view.View) {
        when (action) {
            0 -> {
                activity.umur = 0
                activity.showDialog(0)
            }

            1 -> {
                // The null-safe call shows the interstitial only when one is loaded; the settings
                // screen opens either way.
                activity.mInterstitialAd?.show(activity)
                activity.vclik = vclik
                activity.startActivity(Intent(activity, SettingApp::class.java))
            }

            else -> activity.CariManual()
        }
    }
}
