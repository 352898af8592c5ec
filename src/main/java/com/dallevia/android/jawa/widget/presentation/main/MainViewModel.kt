package com.dallevia.android.jawa.widget.presentation.main

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.ViewModel
import com.dallevia.android.jawa.widget.domain.use_case.settings.GetSettingsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(getSettings: GetSettingsUseCase) : ViewModel() {
    val defaultStartUpScreen = getSettings(intPreferencesKey("default_start_up_screen"), 1)
}
