/*
 * Filters the repository's task stream in memory, so every new task list re-runs the search; an
 * empty query matches every task.
 */
package com.dallevia.android.jawa.widget.domain.use_case.tasks

import com.dallevia.android.jawa.widget.data.repository.TaskRepositoryImpl
import kotlinx.coroutines.flow.map

class SearchTasksUseCase(private val tasksRepository: TaskRepositoryImpl) {
    // Tasks whose title or description holds the query, ignoring case.
    operator fun invoke(query: String) = tasksRepository.getTasks().map { tasks ->
        tasks.filter { it.title.contains(query, ignoreCase = true) || it.description.contains(query, ignoreCase = true) }
    }
}
