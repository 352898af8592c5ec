/*
 * Sets a task's completion flag by its id only; the other fields of the passed task are not
 * written.
 */
package com.dallevia.android.jawa.widget.domain.use_case.tasks

import com.dallevia.android.jawa.widget.data.repository.TaskRepositoryImpl
import com.dallevia.android.jawa.widget.domain.model.Task

class CompleteTaskUseCase(private val tasksRepository: TaskRepositoryImpl) {
    suspend operator fun invoke(task: Task, completed: Boolean) = tasksRepository.completeTask(task.id, completed)
}
