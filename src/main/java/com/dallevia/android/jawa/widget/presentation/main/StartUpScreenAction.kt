/*
 * Returns click handlers that write the start-up tab setting which StartUpScreenLoader reads at
 * launch. MainActivity opens Spaces for 0 and Dashboard for any other value, so callers
 * destructure the pair as dashboard, then spaces.
 */
package com.dallevia.android.jawa.widget.presentation.main

import androidx.datastore.preferences.core.intPreferencesKey

import com.dallevia.android.jawa.widget.presentation.settings.SettingsViewModel

    // First action stores start-up screen 1, second stores start-up screen 0
    fun StartUpScreenAction(viewModel: SettingsViewModel): Pair<() -> Unit, () -> Unit> {

        val saveDashboard = { ->
            viewModel.saveSettings(
                intPreferencesKey("default_start_up_screen"),
                1
            )
        }
        val saveSpaces = { ->
            viewModel.saveSettings(
                intPreferencesKey("default_start_up_screen"),
                0
            )
        }

        return saveDashboard to saveSpaces
    }
