/*
 * Links activities to the singleton and activity-retained components, and reports which view
 * models can be built for them. It implements the activities' injector interfaces and Hilt's
 * view-model factory entry points. Hilt therefore reaches the parent components and the view-model
 * key set through one object.
 */
package com.dallevia.android.jawa.widget.app

import com.google.common.collect.ImmutableSet
import com.dallevia.android.jawa.widget.domain.use_case.tasks.AddTaskFromShareActivity_GeneratedInjector
import com.dallevia.android.jawa.widget.presentation.bookmarks.SaveBookmarkActivity_GeneratedInjector
import com.dallevia.android.jawa.widget.presentation.main.MainActivity_GeneratedInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent

class `DaggerMyAppRoaita_HiltComponents_SingletonC$ActivityCImpl`(
    @JvmField val singletonCImpl: `DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl`,
    @JvmField val activityRetainedCImpl: `DaggerMyAppRoaita_HiltComponents_SingletonC$ActivityRetainedCImpl`
    ) : SettingApp_GeneratedInjector,
    startApp_GeneratedInjector,
    AddTaskFromShareActivity_GeneratedInjector,
    SaveBookmarkActivity_GeneratedInjector,
    MainActivity_GeneratedInjector,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    GeneratedComponent {

  /**
   * Builds a new set of fully qualified view-model class names on each call; Hilt's view-model
   * factory uses it to tell which view models have a provider.
   */
  fun getViewModelKeys(): ImmutableSet<String> {
    val keys = arrayOf<Any?>(
        "com.dallevia.android.jawa.widget.presentation.bookmarks.BookmarksViewModel",
        "com.dallevia.android.jawa.widget.presentation.calendar.CalendarViewModel",
        "com.dallevia.android.jawa.widget.presentation.diary.DiaryViewModel",
        "com.dallevia.android.jawa.widget.presentation.main.MainViewModel",
        "com.dallevia.android.jawa.widget.presentation.notes.NotesViewModel",
        "com.dallevia.android.jawa.widget.presentation.settings.SettingsViewModel",
        "com.dallevia.android.jawa.widget.presentation.tasks.TasksViewModel")
    // The 7 must equal the number of keys in the array. The keys follow the same order as provider
    // ids 0 to 6 in the view-model component, so a new view model needs a key here and a case
    // there.
    return ImmutableSet.construct(7, *keys)
  }
}
