/*
 * Holds the state of the task screens and turns their events into use case calls. At start it
 * joins the stored order and show-completed settings and, for each pair, collects the tasks in
 * that order into uiState. A settings change therefore only writes the store, and the list
 * follows. taskUiState holds the task the detail screen loaded, and searches fill
 * uiState.searchTasks. Updates and deletes also keep the task's alarm in step with its due date.
 */
package com.dallevia.android.jawa.widget.presentation.tasks

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallevia.android.jawa.widget.data.repository.SettingsRepositoryImpl
import com.dallevia.android.jawa.widget.domain.model.Alarm
import com.dallevia.android.jawa.widget.domain.model.Task
import com.dallevia.android.jawa.widget.domain.use_case.alarm.AddAlarmUseCase
import com.dallevia.android.jawa.widget.domain.use_case.alarm.DeleteAlarmUseCase
import com.dallevia.android.jawa.widget.domain.use_case.settings.GetSettingsUseCase
import com.dallevia.android.jawa.widget.domain.use_case.tasks.AddTaskUseCase
import com.dallevia.android.jawa.widget.domain.use_case.tasks.CompleteTaskUseCase
import com.dallevia.android.jawa.widget.domain.use_case.tasks.DeleteTaskUseCase
import com.dallevia.android.jawa.widget.domain.use_case.tasks.GetAllTasksUseCase
import com.dallevia.android.jawa.widget.domain.use_case.tasks.GetTaskUseCase
import com.dallevia.android.jawa.widget.domain.use_case.tasks.SearchTasksUseCase
import com.dallevia.android.jawa.widget.domain.use_case.tasks.UpdateTaskUseCase
import com.dallevia.android.jawa.widget.util.settings.Order
import com.dallevia.android.jawa.widget.util.settings.OrderBy
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Keys of the two stored settings; changing a key string loses the value saved under the old one.
 */
private val orderKey = intPreferencesKey("tasks_order")
private val showCompletedKey = booleanPreferencesKey("show_completed_tasks")

// The order is stored as one number: the sort value times two, plus one when descending.
private fun Order.toInt() = by.ordinal * 2 + if (descending) 1 else 0
/**
 * Decodes by integer division and remainder: 5 gives entry 2 descending, 4 gives entry 2
 * ascending. Reordering OrderBy therefore changes what stored numbers mean, and a number past the
 * last entry throws.
 */
private fun Int.toOrder() = Order(OrderBy.entries[this / 2], this % 2 == 1)

@HiltViewModel
class TasksViewModel @Inject constructor(
    private val addTask: AddTaskUseCase,
    private val getAllTasks: GetAllTasksUseCase,
    private val getTask: GetTaskUseCase,
    private val updateTask: UpdateTaskUseCase,
    private val completeTask: CompleteTaskUseCase,
    private val deleteTask: DeleteTaskUseCase,
    private val searchTasks: SearchTasksUseCase,
    getSettings: GetSettingsUseCase,
    private val settingsRepository: SettingsRepositoryImpl,
    private val addAlarm: AddAlarmUseCase,
    private val deleteAlarm: DeleteAlarmUseCase
) : ViewModel() {

    // Defaults: updated date descending with completed tasks hidden. The same order, encoded, is
    // the stored setting's default.
    data class UiState(
        val tasks: List<Task> = emptyList(),
        val error: String? = null,
        val order: Order = Order(OrderBy.DATE_UPDATED, true),
        val showCompletedTasks: Boolean = false,
        val searchTasks: List<Task> = emptyList()
    )

    // task stays null until a GetTask load ends.
    data class TaskUiState(val task: Task? = null)

    // Compose state with a private setter, so screens recompose on each change while only this
    // model writes it. Every write replaces the whole value through copy.
    var uiState by mutableStateOf(UiState())
        private set
    var taskUiState by mutableStateOf(TaskUiState())
        private set

    // The running search, kept so a new query can cancel it before an older query's results
    // overwrite newer ones.
    private var searchJob: Job? = null

    init {
        viewModelScope.launch {
            // combine emits when either setting changes, and collectLatest cancels the task flow
            // of the previous pair, so the list always follows the newest settings. Completed
            // tasks are filtered out after the sorted list arrives, and the order and flag are
            // written alongside the tasks.
            combine(
                getSettings(orderKey, UiState().order.toInt()),
                getSettings(showCompletedKey, false)
            ) { order, showCompleted -> order.toOrder() to showCompleted }.collectLatest { (order, showCompleted) ->
                getAllTasks(order).collect { tasks ->
                    uiState = uiState.copy(
                        tasks = if (showCompleted) tasks else tasks.filter { !it.isCompleted },
                        order = order,
                        showCompletedTasks = showCompleted
                    )
                }
            }
        }
    }

    // Every event except ErrorDisplayed starts a coroutine or flow and returns at once, so results
    // arrive later through uiState or taskUiState.
    fun onEvent(event: TaskEvent) {
        when (event) {
            is TaskEvent.AddTask -> viewModelScope.launch { addTask(event.task) }
            is TaskEvent.CompleteTask -> viewModelScope.launch { completeTask(event.task, event.completed) }
            is TaskEvent.GetTask -> viewModelScope.launch { taskUiState = TaskUiState(getTask(event.taskId)) }
            // The screen leaves right after these, so the work must outlive the screen's model.
            is TaskEvent.UpdateTask -> viewModelScope.launch(NonCancellable) {
                // The alarm follows the saved due date: a nonzero date sets an alarm at that time
                // for the task's id, while 0L removes it.
                updateTask(event.task)
                if (event.task.dueDate != 0L) addAlarm(Alarm(event.task.dueDate, event.task.id))
                else deleteAlarm(event.task.id)
            }
            is TaskEvent.DeleteTask -> viewModelScope.launch(NonCancellable) {
                // The task's alarm is removed as well, using the same id.
                deleteTask(event.task)
                deleteAlarm(event.task.id)
            }
            is TaskEvent.SearchTasks -> {
                searchJob?.cancel()
                // Collects until the next SearchTasks cancels it or the model's scope ends.
                searchJob = searchTasks(event.query).onEach { uiState = uiState.copy(searchTasks = it) }.launchIn(viewModelScope)
            }
            is TaskEvent.UpdateOrder -> viewModelScope.launch { settingsRepository.saveSettings(orderKey, event.order.toInt()) }
            is TaskEvent.ShowCompletedTasks ->
                viewModelScope.launch { settingsRepository.saveSettings(showCompletedKey, event.showCompleted) }
            // Clears the message once the screen has shown it, so it is shown only once.
            TaskEvent.ErrorDisplayed -> uiState = uiState.copy(error = null)
        }
    }
}
