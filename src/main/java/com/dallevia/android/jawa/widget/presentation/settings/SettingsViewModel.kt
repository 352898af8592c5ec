/*
 * Gives the UI the settings-reading use case and writes single preference values through the
 * repository. Each write runs in its own coroutine in viewModelScope, so the write is tied to the
 * model's lifetime.
 */
package com.dallevia.android.jawa.widget.presentation.settings

import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallevia.android.jawa.widget.data.repository.SettingsRepositoryImpl
import com.dallevia.android.jawa.widget.domain.use_case.settings.GetSettingsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val settingsRepository: SettingsRepositoryImpl,
    val getSettingsUseCase: GetSettingsUseCase
) : ViewModel() {
    /**
     * T ties the key's type to the value's type, so a value of the wrong type fails to compile.
     */
    fun <T> saveSettings(key: Preferences.Key<T>, value: T) {
        viewModelScope.launch { settingsRepository.saveSettings(key, value) }
    }
}
