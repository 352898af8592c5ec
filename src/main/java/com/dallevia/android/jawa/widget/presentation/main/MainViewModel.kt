package com.dallevia.android.jawa.widget.presentation.main

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.ViewModel
import com.dallevia.android.jawa.widget.domain.use_case.settings.GetSettingsUseCase
import com.dallevia.android.jawa.widget.ui.theme.Rubik
import com.dallevia.android.jawa.widget.ui.theme.toInt
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(getSettings: GetSettingsUseCase) : ViewModel() {
    val defaultStartUpScreen = getSettings(intPreferencesKey("default_start_up_screen"), 1)
    val blockScreenshots = getSettings(booleanPreferencesKey("block_screen_shots"), false)
    val theme = getSettings(intPreferencesKey("settings_theme"), 2)
    val font = getSettings(intPreferencesKey("app_font"), Rubik.toInt())
}
