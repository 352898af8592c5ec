package com.dallevia.android.jawa.widget.presentation.main

import android.app.Activity
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.google.android.gms.ads.MobileAds
import com.dallevia.android.jawa.widget.presentation.util.BottomNavItem
import com.dallevia.android.jawa.widget.ui.theme.KalenderJawaTheme
import com.dallevia.android.jawa.widget.ui.theme.Rubik
import com.dallevia.android.jawa.widget.ui.theme.toInt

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
            // Loaded once, before the first tab is composed, so that tab already follows the setting.
            val startUpScreenSettings = remember {
                mutableStateOf(0).also { StartUpScreenLoader(it, this@MainActivity).load() }
            }
            val blockScreenshots = viewModel.blockScreenshots.collectAsState(false)
            // Re-runs whenever blockScreenshots changes. It starts false, so the first run clears
            // FLAG_SECURE.
            LaunchedEffect(blockScreenshots.value) {
                ScreenshotFlagUpdater(blockScreenshots, this@MainActivity).update()
            }
            val theme = viewModel.theme.collectAsState(2)
            val font = viewModel.font.collectAsState(Rubik.toInt())
            KalenderJawaTheme(theme.value, font.value) {
                val navController = rememberNavController()
                val startRoute =
                    if (startUpScreenSettings.value == 0) BottomNavItem.Spaces.route else BottomNavItem.Dashboard.route
                NavHost(navController, "main_screen") {
                    composable("main_screen") { MainScreen(startRoute, this@MainActivity, navController) }
                    // Import and export
                    composable("import_export_screen") { ImportExportScreen() }
                }
            }
        }
    }

    companion object {
        /** The running main screen, finished when the settings switch to the other view. */
        var activity: Activity? = null
    }
}
