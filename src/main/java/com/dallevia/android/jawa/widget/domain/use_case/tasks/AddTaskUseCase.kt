/*
 * Inserts a task through the task repository and hands back the repository's result.
 */
package com.dallevia.android.jawa.widget.domain.use_case.tasks

import com.dallevia.android.jawa.widget.data.repository.TaskRepositoryImpl
import com.dallevia.android.jawa.widget.domain.model.Task

class AddTaskUseCase(private val tasksRepository: TaskRepositoryImpl) {
    // Returns the new task's id.
    suspend operator fun invoke(task: Task) = tasksRepository.insertTask(task)
}
