/*
 * Deletes the given task through the task repository and returns that call's result.
 */
package com.dallevia.android.jawa.widget.domain.use_case.tasks

import com.dallevia.android.jawa.widget.data.repository.TaskRepositoryImpl
import com.dallevia.android.jawa.widget.domain.model.Task

class DeleteTaskUseCase(private val tasksRepository: TaskRepositoryImpl) {
    suspend operator fun invoke(task: Task) = tasksRepository.deleteTask(task)
}
