/*
 * Turns an untyped value from a settings control into a SettingsViewModel.saveSettings call. The
 * kind number picks which preference key to write and how to cast the value.
 */
package com.dallevia.android.jawa.widget.app

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import com.dallevia.android.jawa.widget.presentation.settings.SettingsViewModel

class SaveSettingValue(
    private val settingsViewModel: SettingsViewModel,
    private val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> settingsViewModel.saveSettings(booleanPreferencesKey("wuku_dislpay"), (it as Boolean))
            // Kinds 1 and 2 both write the Int app_font key. A value whose type differs from the
            // cast throws ClassCastException. Any kind outside 0..3 writes wuku_dislpay in the
            // same way as kind 0.
            1 -> settingsViewModel.saveSettings(intPreferencesKey("app_font"), (it as Number).toInt())
            2 -> settingsViewModel.saveSettings(intPreferencesKey("app_font"), (it as Number).toInt())

            3 -> settingsViewModel.saveSettings(
                booleanPreferencesKey("block_screen_shots"),
                (it as Boolean)
            )
            else -> settingsViewModel.saveSettings(booleanPreferencesKey("wuku_dislpay"), (it as Boolean))
        }
    }
}
