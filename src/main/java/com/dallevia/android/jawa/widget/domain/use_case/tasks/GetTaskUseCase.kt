/*
 * Looks up one task by its id through the task repository.
 */
package com.dallevia.android.jawa.widget.domain.use_case.tasks

import com.dallevia.android.jawa.widget.data.repository.TaskRepositoryImpl

class GetTaskUseCase(private val tasksRepository: TaskRepositoryImpl) {
    suspend operator fun invoke(id: Int) = tasksRepository.getTaskById(id)
}
