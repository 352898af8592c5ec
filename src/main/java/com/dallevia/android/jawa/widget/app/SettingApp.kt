/*
 * Shows the settings list in its own activity and lets each row read and save one stored
 * preference. SettingApp sets SettingsStartScreen as its content with an empty callback. The
 * screen gets a SettingsViewModel from Hilt and passes it, with the callback, to
 * SettingsStartScreenLazyListContent for the list. SettingsStartItem picks the row for a kind
 * number, reads the preference through the view model's getSettingsUseCase as Compose state, and
 * hands the row a save action built on the same view model.
 */
package com.dallevia.android.jawa.widget.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.hilt.navigation.compose.hiltViewModel
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.presentation.main.StartUpScreenAction
import com.dallevia.android.jawa.widget.presentation.settings.AppFontSettingsItem
import com.dallevia.android.jawa.widget.presentation.settings.BlockScreenshotsSettingsItem
import com.dallevia.android.jawa.widget.presentation.settings.SettingsViewModel
import com.dallevia.android.jawa.widget.presentation.settings.StartUpScreenSettingsItem
import com.dallevia.android.jawa.widget.presentation.settings.ThemeSettingsItem
import com.dallevia.android.jawa.widget.presentation.settings.WukuDisplaySettingsItem
import com.dallevia.android.jawa.widget.ui.theme.Rubik
import com.dallevia.android.jawa.widget.ui.theme.toInt
import dagger.hilt.android.AndroidEntryPoint

/** The settings that the old calendar views open from their menus. */
@AndroidEntryPoint(ComponentActivity::class)
class SettingApp : Hilt_SettingApp() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the empty lambda, a UI-mode or start-app change runs nothing extra here.
        setContent { SettingsStartScreen({}) }
    }
}

/** A top bar over the list that SettingsStartScreenLazyListContent fills; onClickstart runs after a UI-mode or start-app change. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsStartScreen(onClickstart: () -> Unit, viewModel: SettingsViewModel = hiltViewModel()) {
    // The Scaffold's inner padding is applied to the LazyColumn, so the list starts below the top
    // bar instead of under it.
    Scaffold(topBar = {
        TopAppBar(
            title = {
                Text(
                    stringResource(R.string.start_up_screen),
                    style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
        )
    }) { padding ->
        LazyColumn(
            Modifier.fillMaxWidth().padding(padding),
            content = SettingsStartScreenLazyListContent(viewModel, onClickstart, 0)
        )
    }
}

/**
 * The row of one setting, showing its stored value: 1 and 3 theme, 2 and 5 app font, 4 start-up screen,
 * 6 block screenshots, any other wuku display.
 */
@Composable
fun SettingsStartItem(viewModel: SettingsViewModel, kind: Int) {
    // getSettingsUseCase is called with a key and a default and returns a flow of the stored
    // value, which each branch collects as state.
    val settings = viewModel.getSettingsUseCase
    // Any kind outside 1 to 6 falls to the wuku display row, so a new kind number needs its own
    // branch above the else. The key strings, wuku_dislpay included, must be spelled as where the
    // values are saved, or the row shows only the default.
    when (kind) {
        1, 3 -> {
            // The initial value given to collectAsState equals the use case default, so the row
            // shows the same value before the first read and when nothing is stored.
            // ThemeToggleAction receives the whole State, not just its value.
            val theme = settings(intPreferencesKey("settings_theme"), 2).collectAsState(2)
            ThemeSettingsItem(theme.value, ThemeToggleAction(theme, viewModel, 0))
        }
        // Kinds 2 and 5 show the same font row, with Rubik.toInt() as the default when nothing is
        // stored.
        2, 5 -> AppFontSettingsItem(
            settings(intPreferencesKey("app_font"), Rubik.toInt()).collectAsState(Rubik.toInt()).value,
            SaveSettingValue(viewModel, 1)
        )
        4 -> {
            // StartUpScreenAction returns two actions, taken in order as the dashboard choice and
            // the spaces choice.
            val (toDashboard, toSpaces) = StartUpScreenAction(viewModel)
            StartUpScreenSettingsItem(
                settings(intPreferencesKey("default_start_up_screen"), 1).collectAsState(1).value, toDashboard, toSpaces
            )
        }
        // A boolean key that reads as false when unset.
        6 -> BlockScreenshotsSettingsItem(
            settings(booleanPreferencesKey("block_screen_shots"), false).collectAsState(false).value,
            SaveSettingValue(viewModel, 3)
        )
        else -> WukuDisplaySettingsItem(
            settings(booleanPreferencesKey("wuku_dislpay"), false).collectAsState(false).value,
            SaveSettingValue(viewModel, 0)
        )
    }
}
