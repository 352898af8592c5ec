/*
 * Passes a preference key and its fallback straight to the settings repository; BookmarksViewModel
 * combines the returned values as flows.
 */
package com.dallevia.android.jawa.widget.domain.use_case.settings

import androidx.datastore.preferences.core.Preferences
import com.dallevia.android.jawa.widget.data.repository.SettingsRepositoryImpl

class GetSettingsUseCase(private val settingsRepository: SettingsRepositoryImpl) {
    operator fun <T> invoke(key: Preferences.Key<T>, defaultValue: T) = settingsRepository.getSettings(key, defaultValue)
}
