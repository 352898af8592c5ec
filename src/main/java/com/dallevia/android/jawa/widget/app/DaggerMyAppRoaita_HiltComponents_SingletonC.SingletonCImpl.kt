/*
 * Root component that holds the application context module and one provider field per singleton
 * binding. Each field wraps a switching provider with a fixed id. DoubleCheck gives one
 * thread-safe cached instance; SingleCheck, used for the two worker factories, caches without
 * locking. No provider runs until its first get, so the database and repositories are created
 * lazily. The view-model and worker code reach every shared object through these fields.
 */
package com.dallevia.android.jawa.widget.app

import com.dallevia.android.jawa.widget.data.repository.CalendarRepositoryImpl
import com.dallevia.android.jawa.widget.data.repository.SettingsRepositoryImpl
import com.dallevia.android.jawa.widget.data.repository.TaskRepositoryImpl
import com.dallevia.android.jawa.widget.domain.use_case.calendar.GetAllEventsUseCase
import com.dallevia.android.jawa.widget.domain.use_case.settings.GetSettingsUseCase
import com.dallevia.android.jawa.widget.domain.use_case.tasks.GetAllTasksUseCase
import com.dallevia.android.jawa.widget.presentation.glance_widgets.CalendarWidgetReceiver_GeneratedInjector
import com.dallevia.android.jawa.widget.presentation.glance_widgets.TasksWidgetReceiver_GeneratedInjector

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck

import javax.inject.Provider

class `DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl`(
    @JvmField val applicationContextModule: ApplicationContextModule
    ) : MyAppRoaita_GeneratedInjector,
    CalendarWidgetReceiver_GeneratedInjector,
    TasksWidgetReceiver_GeneratedInjector,
    ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {
  /**
   * Self-reference passed to each switching provider, so their code reaches fields through
   * singletonCImpl the same way nested components do.
   */
  @JvmField
  val singletonCImpl: `DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl` = this

  /**
   * Single source of the Room database (id 2). For example, the first provideNoteDaoProvider.get()
   * runs id 1, which calls this provider and opens the database. A later
   * provideTaskDaoProvider.get() runs id 3 and reuses the same database.
   */
  @JvmField
  val provideMyBrainDataBaseProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 2))

  @JvmField
  val provideNoteDaoProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 1))

  @JvmField
  val provideTaskDaoProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 3))

  @JvmField
  val provideDiaryDaoProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 4))

  @JvmField
  val provideBookmarkDaoProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 5))

  /**
   * SingleCheck keeps the first factory built, but under concurrent first calls it may build more
   * than one. These factories hold no state of their own beyond the component and classId.
   */
  @JvmField
  val exportWorker_AssistedFactoryProvider: Provider<Any> =
      SingleCheck.provider(`DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 0))

  /**
   * Id 6 yields the factory with classId 1, the import side.
   */
  @JvmField
  val importWorker_AssistedFactoryProvider: Provider<Any> =
      SingleCheck.provider(`DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 6))

  @JvmField
  val provideCalendarRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 7))

  @JvmField
  val provideSettingsRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 8))

  @JvmField
  val provideTaskRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 9))

  @JvmField
  val provideBookmarkRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 10))

  /**
   * The context provider is cached like the rest, so every use case that casts its result to
   * Context receives the same object.
   */
  @JvmField
  val provideAppContextProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 11))

  @JvmField
  val provideDiaryRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 12))

  @JvmField
  val provideNoteRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 13))

  /**
   * Declared before the alarm repository provider only for readability. Id 15 is the DAO and id 14
   * the repository that reads this field when first resolved.
   */
  @JvmField
  val provideAlarmDaoProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 15))

  @JvmField
  val provideAlarmRepositoryProvider: Provider<Any> =
      DoubleCheck.provider(`DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(singletonCImpl, 14))

  /**
   * Builds a new use-case object on every call around the cached repository, so callers never
   * share use-case instances. The trailing 0 selects the variant.
   */
  fun getAllEventsUseCase(): GetAllEventsUseCase =
      GetAllEventsUseCase(provideCalendarRepositoryProvider.get() as CalendarRepositoryImpl, 0)

  /**
   * The view-model code builds GetAllTasksUseCase with 1 and 2 directly; this helper always passes
   * 0.
   */
  fun getAllTasksUseCase(): GetAllTasksUseCase =
      GetAllTasksUseCase(provideTaskRepositoryProvider.get() as TaskRepositoryImpl, 0)

  /**
   * ViewModelCImpl.updateSettingsUseCase builds the same type on the same repository with 1
   * instead of 0. The two form the settings pair each view model receives.
   */
  fun getSettingsUseCase(): GetSettingsUseCase =
      GetSettingsUseCase(provideSettingsRepositoryProvider.get() as SettingsRepositoryImpl, 0)
}
