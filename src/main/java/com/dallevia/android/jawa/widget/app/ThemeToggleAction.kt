/*
 * Handles a theme toggle by reading the current theme number from a Compose State and saving the
 * next number under settings_theme through SettingsViewModel.saveSettings. Since the State is read
 * at call time, repeated clicks move through the cycle once the stored value has come back into
 * the state.
 */
package com.dallevia.android.jawa.widget.app

import androidx.compose.runtime.State

import androidx.datastore.preferences.core.intPreferencesKey
import com.dallevia.android.jawa.widget.presentation.settings.SettingsViewModel

// Cycles the stored theme: 2 -> 0 -> 1 -> 2
class ThemeToggleAction(
    private val theme: State<*>,
    private val viewModel: SettingsViewModel,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The local theme shadows the field, but the right-hand side still reads the State
                // field because the local is not yet in scope. A non-numeric value throws
                // ClassCastException.
                val theme = (theme.value as Number).toInt()
                // For example, a current value of 0 saves 1. A value outside 0..2 matches no
                // branch, so nothing is saved and the theme stays the same.
                if(theme == 2) viewModel.saveSettings(intPreferencesKey("settings_theme"), 0)
                else if(theme == 0) viewModel.saveSettings(intPreferencesKey("settings_theme"), 1)
                else if(theme == 1) viewModel.saveSettings(intPreferencesKey("settings_theme"), 2)
            }

            1 -> {
                val theme = (theme.value as Number).toInt()
                // Kinds 1 and else repeat the cycle of kind 0 exactly, so kind does not change the
                // result.
                if(theme == 2) viewModel.saveSettings(intPreferencesKey("settings_theme"), 0)
                else if(theme == 0) viewModel.saveSettings(intPreferencesKey("settings_theme"), 1)
                else if(theme == 1) viewModel.saveSettings(intPreferencesKey("settings_theme"), 2)
            }

            else -> {
                val theme = (theme.value as Number).toInt()
                if(theme == 2) viewModel.saveSettings(intPreferencesKey("settings_theme"), 0)
                else if(theme == 0) viewModel.saveSettings(intPreferencesKey("settings_theme"), 1)
                else if(theme == 1) viewModel.saveSettings(intPreferencesKey("settings_theme"), 2)
            }

        }

    }
}
