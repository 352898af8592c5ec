/*
 * Builds each of the seven view models from its id, 0 to 6, in the same order as the key set
 * reported by the activity component. It is not wrapped in a cache, so every get builds a new view
 * model with new use-case objects. The repositories and context beneath them come from the
 * singleton component's cached providers and are shared across all view models. Arguments are
 * positional, so each list must match its view model's constructor parameter order exactly.
 */
package com.dallevia.android.jawa.widget.app

import android.content.Context

import com.dallevia.android.jawa.widget.data.repository.AlarmRepositoryImpl
import com.dallevia.android.jawa.widget.data.repository.BookmarkRepositoryImpl
import com.dallevia.android.jawa.widget.data.repository.CalendarRepositoryImpl
import com.dallevia.android.jawa.widget.data.repository.DiaryRepositoryImpl
import com.dallevia.android.jawa.widget.data.repository.NoteRepositoryImpl
import com.dallevia.android.jawa.widget.data.repository.TaskRepositoryImpl
import com.dallevia.android.jawa.widget.domain.use_case.bookmarks.AddBookmarkUseCase
import com.dallevia.android.jawa.widget.domain.use_case.calendar.AddCalendarEventUseCase
import com.dallevia.android.jawa.widget.domain.use_case.calendar.GetAllEventsUseCase
import com.dallevia.android.jawa.widget.domain.use_case.diary.AddDiaryEntryUseCase
import com.dallevia.android.jawa.widget.domain.use_case.notes.AddNoteUseCase
import com.dallevia.android.jawa.widget.domain.use_case.tasks.AddTaskUseCase
import com.dallevia.android.jawa.widget.domain.use_case.tasks.DeleteTaskUseCase
import com.dallevia.android.jawa.widget.domain.use_case.tasks.GetAllTasksUseCase
import com.dallevia.android.jawa.widget.presentation.bookmarks.BookmarksViewModel
import com.dallevia.android.jawa.widget.presentation.calendar.CalendarViewModel
import com.dallevia.android.jawa.widget.presentation.diary.DiaryViewModel
import com.dallevia.android.jawa.widget.presentation.main.MainViewModel
import com.dallevia.android.jawa.widget.presentation.notes.NotesViewModel
import com.dallevia.android.jawa.widget.presentation.settings.SettingsViewModel
import com.dallevia.android.jawa.widget.presentation.tasks.TasksViewModel

import javax.inject.Provider

import kotlin.text.MatcherMatchResult

import kotlinx.coroutines.flow.SharingConfig

/**
 * The view-model component creates one instance per id and keeps both component references.
 * Singleton helpers are reached either directly or through viewModelCImpl.singletonCImpl, which
 * are the same object.
 */
class `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(
    @JvmField val singletonCImpl: `DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl`,
    @JvmField val viewModelCImpl: `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl`,
    @JvmField val id: Int
) : Provider<Any> {
  // Creates the view model selected by id.
  override fun get(): Any = when (id) {
    // Bookmarks receives six AddBookmarkUseCase objects with variants 0, 5, 1, 2, 4, 3, covering 0
    // to 5 once each. They are followed by the settings getter (variant 0) and then variant 1.
    // Swapping two entries would hand the view model the wrong variant without any error, since
    // they share one type.
    0 -> BookmarksViewModel(
        AddBookmarkUseCase(viewModelCImpl.singletonCImpl.provideBookmarkRepositoryProvider.get() as BookmarkRepositoryImpl, 0),
        AddBookmarkUseCase(viewModelCImpl.singletonCImpl.provideBookmarkRepositoryProvider.get() as BookmarkRepositoryImpl, 5),
        AddBookmarkUseCase(viewModelCImpl.singletonCImpl.provideBookmarkRepositoryProvider.get() as BookmarkRepositoryImpl, 1),
        AddBookmarkUseCase(viewModelCImpl.singletonCImpl.provideBookmarkRepositoryProvider.get() as BookmarkRepositoryImpl, 2),
        AddBookmarkUseCase(viewModelCImpl.singletonCImpl.provideBookmarkRepositoryProvider.get() as BookmarkRepositoryImpl, 4),
        AddBookmarkUseCase(viewModelCImpl.singletonCImpl.provideBookmarkRepositoryProvider.get() as BookmarkRepositoryImpl, 3),
        singletonCImpl.getSettingsUseCase(),
        `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl`.updateSettingsUseCase(viewModelCImpl))
    // Calendar receives event readers 0 and 1 and event adders 0 and 1, each adder also given the
    // shared context. Here the settings pair comes as variant 1 then variant 0, the reverse of
    // Bookmarks.
    1 -> CalendarViewModel(
        singletonCImpl.getAllEventsUseCase(),
        GetAllEventsUseCase(viewModelCImpl.singletonCImpl.provideCalendarRepositoryProvider.get() as CalendarRepositoryImpl, 1),
        AddCalendarEventUseCase(viewModelCImpl.singletonCImpl.provideCalendarRepositoryProvider.get() as CalendarRepositoryImpl,
            viewModelCImpl.singletonCImpl.provideAppContextProvider.get() as Context, 0),
        AddCalendarEventUseCase(viewModelCImpl.singletonCImpl.provideCalendarRepositoryProvider.get() as CalendarRepositoryImpl,
            viewModelCImpl.singletonCImpl.provideAppContextProvider.get() as Context, 1),
        SharingConfig(viewModelCImpl.singletonCImpl.provideCalendarRepositoryProvider.get() as CalendarRepositoryImpl,
            viewModelCImpl.singletonCImpl.provideAppContextProvider.get() as Context),
        `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl`.updateSettingsUseCase(viewModelCImpl),
        singletonCImpl.getSettingsUseCase())
    // Diary receives AddDiaryEntryUseCase variants 0, 6, 1, 2, 5, 3, then the settings pair (0
    // then 1), then variant 4 last. Together these cover 0 to 6 once each.
    2 -> DiaryViewModel(
        AddDiaryEntryUseCase(viewModelCImpl.singletonCImpl.provideDiaryRepositoryProvider.get() as DiaryRepositoryImpl, 0),
        AddDiaryEntryUseCase(viewModelCImpl.singletonCImpl.provideDiaryRepositoryProvider.get() as DiaryRepositoryImpl, 6),
        AddDiaryEntryUseCase(viewModelCImpl.singletonCImpl.provideDiaryRepositoryProvider.get() as DiaryRepositoryImpl, 1),
        AddDiaryEntryUseCase(viewModelCImpl.singletonCImpl.provideDiaryRepositoryProvider.get() as DiaryRepositoryImpl, 2),
        AddDiaryEntryUseCase(viewModelCImpl.singletonCImpl.provideDiaryRepositoryProvider.get() as DiaryRepositoryImpl, 5),
        AddDiaryEntryUseCase(viewModelCImpl.singletonCImpl.provideDiaryRepositoryProvider.get() as DiaryRepositoryImpl, 3),
        singletonCImpl.getSettingsUseCase(),
        `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl`.updateSettingsUseCase(viewModelCImpl),
        AddDiaryEntryUseCase(viewModelCImpl.singletonCImpl.provideDiaryRepositoryProvider.get() as DiaryRepositoryImpl, 4))
    // Main mixes objects from several areas: the settings getter, task reader 0, diary variant 2,
    // task deleter 1 with the context, and event reader 0. It reuses variants that the Diary and
    // Tasks view models also receive.
    3 -> MainViewModel(
        singletonCImpl.getSettingsUseCase(),
        singletonCImpl.getAllTasksUseCase(),
        AddDiaryEntryUseCase(viewModelCImpl.singletonCImpl.provideDiaryRepositoryProvider.get() as DiaryRepositoryImpl, 2),
        DeleteTaskUseCase(viewModelCImpl.singletonCImpl.provideTaskRepositoryProvider.get() as TaskRepositoryImpl,
            viewModelCImpl.singletonCImpl.provideAppContextProvider.get() as Context, 1),
        singletonCImpl.getAllEventsUseCase())
    // Notes receives eleven AddNoteUseCase objects. Variants 5, 6, 10, 0, 8, 3 come before the
    // settings pair (0 then 1) and 4, 1, 2, 9, 7 after it, covering 0 to 10 once each.
    4 -> NotesViewModel(
        AddNoteUseCase(viewModelCImpl.singletonCImpl.provideNoteRepositoryProvider.get() as NoteRepositoryImpl, 5),
        AddNoteUseCase(viewModelCImpl.singletonCImpl.provideNoteRepositoryProvider.get() as NoteRepositoryImpl, 6),
        AddNoteUseCase(viewModelCImpl.singletonCImpl.provideNoteRepositoryProvider.get() as NoteRepositoryImpl, 10),
        AddNoteUseCase(viewModelCImpl.singletonCImpl.provideNoteRepositoryProvider.get() as NoteRepositoryImpl, 0),
        AddNoteUseCase(viewModelCImpl.singletonCImpl.provideNoteRepositoryProvider.get() as NoteRepositoryImpl, 8),
        AddNoteUseCase(viewModelCImpl.singletonCImpl.provideNoteRepositoryProvider.get() as NoteRepositoryImpl, 3),
        singletonCImpl.getSettingsUseCase(),
        `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl`.updateSettingsUseCase(viewModelCImpl),
        AddNoteUseCase(viewModelCImpl.singletonCImpl.provideNoteRepositoryProvider.get() as NoteRepositoryImpl, 4),
        AddNoteUseCase(viewModelCImpl.singletonCImpl.provideNoteRepositoryProvider.get() as NoteRepositoryImpl, 1),
        AddNoteUseCase(viewModelCImpl.singletonCImpl.provideNoteRepositoryProvider.get() as NoteRepositoryImpl, 2),
        AddNoteUseCase(viewModelCImpl.singletonCImpl.provideNoteRepositoryProvider.get() as NoteRepositoryImpl, 9),
        AddNoteUseCase(viewModelCImpl.singletonCImpl.provideNoteRepositoryProvider.get() as NoteRepositoryImpl, 7))
    // Settings gets only the settings pair, variant 1 before variant 0, like Calendar.
    5 -> SettingsViewModel(
        `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl`.updateSettingsUseCase(viewModelCImpl),
        singletonCImpl.getSettingsUseCase())
    // Tasks receives task adders 0 and 1, task readers 0, 1 and 2, task deleters 1 and 0, and the
    // settings pair (0 then 1). It also gets objects built from the alarm repository and the
    // context, so one get resolves the task, alarm, settings and context providers.
    6 -> TasksViewModel(
        AddTaskUseCase(viewModelCImpl.singletonCImpl.provideTaskRepositoryProvider.get() as TaskRepositoryImpl,
            viewModelCImpl.singletonCImpl.provideAppContextProvider.get() as Context, 0),
        singletonCImpl.getAllTasksUseCase(),
        GetAllTasksUseCase(viewModelCImpl.singletonCImpl.provideTaskRepositoryProvider.get() as TaskRepositoryImpl, 1),
        DeleteTaskUseCase(viewModelCImpl.singletonCImpl.provideTaskRepositoryProvider.get() as TaskRepositoryImpl,
            viewModelCImpl.singletonCImpl.provideAppContextProvider.get() as Context, 1),
        AddTaskUseCase(viewModelCImpl.singletonCImpl.provideTaskRepositoryProvider.get() as TaskRepositoryImpl,
            viewModelCImpl.singletonCImpl.provideAppContextProvider.get() as Context, 1),
        singletonCImpl.getSettingsUseCase(),
        `DaggerMyAppRoaita_HiltComponents_SingletonC$ViewModelCImpl`.updateSettingsUseCase(viewModelCImpl),
        run {
          val alarmRepository = viewModelCImpl.singletonCImpl.provideAlarmRepositoryProvider.get() as AlarmRepositoryImpl
          val context = viewModelCImpl.singletonCImpl.provideAppContextProvider.get() as Context
          val result = MatcherMatchResult()
          result.matcher = alarmRepository
          result.groupValues_ = context
          result
        },
        SharingConfig(viewModelCImpl.singletonCImpl.provideAlarmRepositoryProvider.get() as AlarmRepositoryImpl,
            viewModelCImpl.singletonCImpl.provideAppContextProvider.get() as Context),
        DeleteTaskUseCase(viewModelCImpl.singletonCImpl.provideTaskRepositoryProvider.get() as TaskRepositoryImpl,
            viewModelCImpl.singletonCImpl.provideAppContextProvider.get() as Context, 0),
        GetAllTasksUseCase(viewModelCImpl.singletonCImpl.provideTaskRepositoryProvider.get() as TaskRepositoryImpl, 2))
    else -> throw AssertionError(id)
  }
}
