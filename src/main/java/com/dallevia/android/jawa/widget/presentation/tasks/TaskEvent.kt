/*
 * Lists every request the task screens send to TasksViewModel.onEvent. Each case carries only what
 * its handler needs, and the sealed type lets the model's when cover every case without an else
 * branch.
 */
package com.dallevia.android.jawa.widget.presentation.tasks

import com.dallevia.android.jawa.widget.domain.model.Task
import com.dallevia.android.jawa.widget.util.settings.Order

sealed class TaskEvent {
    data class AddTask(val task: Task) : TaskEvent()
    data class CompleteTask(val task: Task, val completed: Boolean) : TaskEvent()
    data class GetTask(val taskId: Int) : TaskEvent()
    data class UpdateTask(val task: Task) : TaskEvent()
    data class DeleteTask(val task: Task) : TaskEvent()
    data class SearchTasks(val query: String) : TaskEvent()
    data class UpdateOrder(val order: Order) : TaskEvent()
    data class ShowCompletedTasks(val showCompleted: Boolean) : TaskEvent()
    object ErrorDisplayed : TaskEvent()
}
