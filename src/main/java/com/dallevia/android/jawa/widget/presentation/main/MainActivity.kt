package com.dallevia.android.jawa.widget.presentation.main

import android.app.Activity
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.google.android.gms.ads.MobileAds

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Public so StartUpScreenLoader can read it from this activity.
     */
    val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this) { }
        // Set before setContent, so it is in place before the first composition runs.
        MainActivity.activity = this
        setContent {
            val startUpScreenSettings = remember {
                mutableStateOf(0)
            }
            // Keyed on Unit, so the start-up screen loads once when composition starts, not on
            // each recomposition.
            LaunchedEffect(Unit) {
                val startUpScreenLoader = StartUpScreenLoader(startUpScreenSettings, this@MainActivity)
                startUpScreenLoader.load()
            }
            val blockScreenshots = remember {
                mutableStateOf(false)
            }
            // Re-runs whenever blockScreenshots changes. It starts false, so the first run clears
            // FLAG_SECURE.
            LaunchedEffect(blockScreenshots.value) {
                ScreenshotFlagUpdater(blockScreenshots, this@MainActivity).update()
            }
        }
    }

    companion object {
        /** The running main screen, finished when the settings switch to the other view. */
        var activity: Activity? = null
    }
}
