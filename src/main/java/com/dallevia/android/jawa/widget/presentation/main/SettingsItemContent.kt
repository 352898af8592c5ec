/*
 * Builds two settings rows as LazyItemScope content lambdas. Each row reads a boolean DataStore
 * preference through SettingsViewModel.getSettingsUseCase and toggles it with saveSettings. The
 * first row switches between this view and the startApp activity. The second flips
 * startapp_dislpay and then recreates the host when the context is an Activity.
 */
package com.dallevia.android.jawa.widget.presentation.main

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.datastore.preferences.core.booleanPreferencesKey

import com.dallevia.android.jawa.widget.app.startApp
import com.dallevia.android.jawa.widget.presentation.settings.SaveSettingsApp
import com.dallevia.android.jawa.widget.presentation.settings.SettingsViewModel
import com.dallevia.android.jawa.widget.presentation.settings.UImodeSettingsItem

/**
 * Returns a lambda instead of composing directly, so the caller can pass it as an item body; the
 * preference is collected each time that item composes.
 */
fun SettingsItemContent(viewModel:SettingsViewModel, context : Context): @Composable LazyItemScope.() -> Unit {
        return {
            val defaultValue = false
            val uiModeState =
                viewModel.getSettingsUseCase(
                    booleanPreferencesKey("ui_dislpay"),
                    defaultValue
                ).collectAsState(defaultValue)
            UImodeSettingsItem(uiModeState.value) {
                // Saves the inverse of the shown value and clears startapp_dislpay. Turning it off
                // leaves this view: startApp opens the view the setting now picks.
                viewModel.saveSettings(
                    booleanPreferencesKey("ui_dislpay"),
                    !uiModeState.value
                )
                viewModel.saveSettings(booleanPreferencesKey("startapp_dislpay"), false)
                // Still holds the value shown at the click, because the state only changes after
                // the flow emits again; true here therefore means the user just switched the
                // setting off.
                if (uiModeState.value) {
                    context.startActivity(Intent(context, startApp::class.java))
                    // Skipped when no MainActivity has stored itself in the companion field.
                    MainActivity.activity?.finish()
                }
            }
        }
}

/**
 * Same pattern for startapp_dislpay, which the first row also resets to false whenever it is
 * toggled.
 */
fun StartAppSettingsItemContent(viewModel:SettingsViewModel, context : Context): @Composable LazyItemScope.() -> Unit {
        return {
            val isStartAppDisplay =
                viewModel.getSettingsUseCase(booleanPreferencesKey("startapp_dislpay"), false)
                    .collectAsState(false).value
            // recreate() follows right after the save is requested; with a non-Activity context
            // the cast yields null and no restart happens.
            SaveSettingsApp(isStartAppDisplay,  {
                viewModel.saveSettings(
                    booleanPreferencesKey("startapp_dislpay"),
                    !isStartAppDisplay
                )
                (context as? Activity)?.recreate()
            })
        }
}
