/*
 * Builds the Settings tab as one lazy list whose rows come from the settings view model and from
 * helpers of the settings package; only the import and export row navigates, through
 * navController.
 */
package com.dallevia.android.jawa.widget.presentation.main

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.app.SettingsStartItem
import com.dallevia.android.jawa.widget.presentation.settings.SettingsViewModel
import com.dallevia.android.jawa.widget.presentation.settings.aboutItems

/**
 * The Settings tab: theme, start-up screen, app font, block screenshots, wuku display, import and export
 * (opened in navController), UI mode, start-app, about.
 */
@Composable
fun SettingsScreen(navController: NavHostController, viewModel: SettingsViewModel = hiltViewModel()) {
    // Read here because LazyColumn's builder is not composable, so the item contents built below
    // take the context as an argument.
    val context = LocalContext.current
    LazyColumn(Modifier.fillMaxWidth()) {
        item { TabTitle(R.string.settings) }
        // Five rows, one for each value from 3 to 7 inclusive, all drawn by SettingsStartItem.
        for (value in 3..7) item { SettingsStartItem(viewModel, value) }
        item { ImportExportSettingsItem(navController) }
        // SettingsItemContent returns the item's content, so it is passed as content rather than
        // called inside an item block.
        item(content = SettingsItemContent(viewModel, context))
        item(content = StartAppSettingsItemContent(viewModel, context))
        aboutItems()
    }
}
