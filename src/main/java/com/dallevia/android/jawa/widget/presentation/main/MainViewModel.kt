/*
 * Holds the app-wide settings flows and the dashboard's state for the main screen. Two coroutines
 * started in init keep the task lists and the diary entries in uiState current by collecting their
 * sources for the view model's lifetime. Calendar events are loaded only when a permission change
 * reports access. onDashboardEvent is the dashboard's single entry point, and every write replaces
 * uiState with a copy, which Compose observes because it is a mutableStateOf.
 */
package com.dallevia.android.jawa.widget.presentation.main

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallevia.android.jawa.widget.domain.model.CalendarEvent
import com.dallevia.android.jawa.widget.domain.model.DiaryEntry
import com.dallevia.android.jawa.widget.domain.model.Task
import com.dallevia.android.jawa.widget.domain.use_case.calendar.GetAllEventsUseCase
import com.dallevia.android.jawa.widget.domain.use_case.diary.AddDiaryEntryUseCase
import com.dallevia.android.jawa.widget.domain.use_case.settings.GetSettingsUseCase
import com.dallevia.android.jawa.widget.domain.use_case.tasks.CompleteTaskUseCase
import com.dallevia.android.jawa.widget.domain.use_case.tasks.GetAllTasksUseCase
import com.dallevia.android.jawa.widget.ui.theme.Rubik
import com.dallevia.android.jawa.widget.ui.theme.toInt
import com.dallevia.android.jawa.widget.util.settings.Order
import com.dallevia.android.jawa.widget.util.settings.OrderBy
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(
    getSettings: GetSettingsUseCase,
    getAllTasks: GetAllTasksUseCase,
    private val getEntriesOfPeriod: AddDiaryEntryUseCase,
    private val completeTask: CompleteTaskUseCase,
    private val getAllEvents: GetAllEventsUseCase
) : ViewModel() {
    /**
     * Each setting is read by its preferences key, with a default used while nothing is stored,
     * e.g. start-up screen 1 and theme 2.
     */
    val defaultStartUpScreen = getSettings(intPreferencesKey("default_start_up_screen"), 1)
    val blockScreenshots = getSettings(booleanPreferencesKey("block_screen_shots"), false)
    val theme = getSettings(intPreferencesKey("settings_theme"), 2)
    val font = getSettings(intPreferencesKey("app_font"), Rubik.toInt())

    /**
     * The dashboard: dashBoardEvents the calendar's events of the coming month, dashBoardTasks the open tasks,
     * summaryTasks all tasks (the summary card counts them), dashBoardEntries the diary entries of the last month,
     * oldest first (their moods make the mood bar). UpdateTask stores the task's completion as the dashboard checked it.
     */
    data class UiState(
        val dashBoardEvents: DashBoardEvents = DashBoardEvents(),
        val dashBoardTasks: List<Task> = emptyList(),
        val summaryTasks: List<Task> = emptyList(),
        val dashBoardEntries: List<DiaryEntry> = emptyList()
    )

    /** events by day key (see dayKey), days in order; hasPermission: whether the calendar may be read. */
    data class DashBoardEvents(
        val events: Map<String, List<CalendarEvent>> = emptyMap(),
        val hasPermission: Boolean = false
    )

    var uiState by mutableStateOf(UiState())
        private set

    /**
     * Kept so that a second permission report does not start a second events load while one is
     * still running.
     */
    private var eventsJob: Job? = null

    init {
        viewModelScope.launch {
            // Every emission rewrites both lists from the same snapshot; the open tasks are those
            // with isCompleted false.
            getAllTasks(Order(OrderBy.DATE_UPDATED, true)).collect { tasks ->
                uiState = uiState.copy(dashBoardTasks = tasks.filter { !it.isCompleted }, summaryTasks = tasks)
            }
        }
        viewModelScope.launch {
            // The repository flow serves only as a trigger: its values are ignored, and each
            // emission queries getEntriesOfPeriod(true) afresh.
            getEntriesOfPeriod.diaryRepository.getDiaryEntriesFlow().collect {
                val entries = getEntriesOfPeriod(true)
                uiState = uiState.copy(dashBoardEntries = entries)
            }
        }
    }

    fun onDashboardEvent(event: DashboardEvent) {
        when (event) {
            is DashboardEvent.UpdateTask -> viewModelScope.launch {
                // The task's own isCompleted is passed on as it arrives in the event.
                completeTask(event.task, event.task.isCompleted)
            }
            is DashboardEvent.ReadPermissionChanged -> {
                // The flag is stored even when false; revoking access leaves already loaded events
                // in place.
                uiState = uiState.copy(dashBoardEvents = uiState.dashBoardEvents.copy(hasPermission = event.hasPermission))
                // Both calendar widgets tell at once: one load serves them.
                if (event.hasPermission && eventsJob?.isActive != true) eventsJob = viewModelScope.launch {
                    // The window runs from today's local midnight to the same time one calendar
                    // month later. From 31 January 00:00 the end is the last day of February at
                    // 00:00, since plusMonths clamps the day.
                    val start = LocalDate.now().atStartOfDay(ZoneId.systemDefault())
                    val events = getAllEvents(start.toInstant().toEpochMilli(), start.plusMonths(1).toInstant().toEpochMilli())
                    // Copied from uiState as it stands when the load ends, so a permission change
                    // made in the meantime is kept.
                    uiState = uiState.copy(dashBoardEvents = uiState.dashBoardEvents.copy(events = events))
                }
            }
            // Nothing sends it: the lists follow their tables, and the events load with the permission.
            DashboardEvent.InitAll -> {}
        }
    }
}
