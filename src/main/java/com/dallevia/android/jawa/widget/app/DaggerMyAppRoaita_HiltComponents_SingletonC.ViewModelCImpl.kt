/*
 * View-model component that keeps a reference to the singleton component and holds one switching
 * provider per view model, ids 0 to 6. The providers are plain fields with no caching, so each
 * request builds a fresh view model. The companion helper builds the settings variant that every
 * view model receives beside the singleton's getter.
 */
package com.dallevia.android.jawa.widget.app

import com.dallevia.android.jawa.widget.data.repository.SettingsRepositoryImpl
import com.dallevia.android.jawa.widget.domain.use_case.settings.GetSettingsUseCase

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent

class `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl`(
    @JvmField val singletonCImpl: `DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl`,
    activityRetainedCImpl: `DaggerMyAppRoaita_HiltComponents_SingletonC$ActivityRetainedCImpl`
    ) : HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
  /**
   * Ids here must match the cases in the view-model switching provider. Bookmarks 0 through Tasks
   * 6 follow the alphabetical order of the activity component's key set.
   */
  @JvmField
  val bookmarksViewModelProvider: `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 0)

  @JvmField
  val calendarViewModelProvider: `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 1)

  @JvmField
  val diaryViewModelProvider: `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 2)

  @JvmField
  val mainViewModelProvider: `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 3)

  @JvmField
  val notesViewModelProvider: `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 4)

  @JvmField
  val settingsViewModelProvider: `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 5)

  @JvmField
  val tasksViewModelProvider: `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider` =
      `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 6)

  companion object {
    // Builds a new GetSettingsUseCase with variant 1 on the shared settings repository on each
    // call. It is static so the switching provider can call it with any view-model component.
    @JvmStatic
    fun updateSettingsUseCase(viewModelCImpl: `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl`): GetSettingsUseCase =
        GetSettingsUseCase(viewModelCImpl.singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepositoryImpl, 1)
  }
}
