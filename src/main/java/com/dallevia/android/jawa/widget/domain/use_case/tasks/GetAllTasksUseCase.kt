/*
 * Turns the repository's task stream into a list sorted by the field and direction set in an
 * Order. Each emission from getTasks is sorted on its own, so callers collect the returned Flow to
 * keep seeing the current order.
 */
package com.dallevia.android.jawa.widget.domain.use_case.tasks

import com.dallevia.android.jawa.widget.data.repository.TaskRepositoryImpl
import com.dallevia.android.jawa.widget.domain.model.Task
import com.dallevia.android.jawa.widget.util.settings.Order
import com.dallevia.android.jawa.widget.util.settings.OrderBy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetAllTasksUseCase(
    val tasksRepository: TaskRepositoryImpl,
    // Variant selector; every variant keeps the same repository.
    variant: Int
) {

    operator fun invoke(order: Order): Flow<List<Task>> {
        // Re-emits the sorted list whenever the tasks table changes.
        return tasksRepository.getTasks().map { tasks ->
            val sorted = when (order.by) {
                // Lowercasing makes the title sort ignore case, so "apple" sorts before "Banana".
                OrderBy.TITLE -> tasks.sortedBy { it.title.lowercase() }
                OrderBy.DATE_CREATED -> tasks.sortedBy { it.createdDate }
                OrderBy.DATE_UPDATED -> tasks.sortedBy { it.updatedDate }
                OrderBy.PRIORITY -> tasks.sortedBy { it.priority }
                OrderBy.DUE_DATE -> tasks.sortedBy { it.dueDate }
            }
            // Descending order reverses the ascending result, so tasks with equal keys also swap
            // their relative order, because sortedBy is stable.
            if (order.descending) sorted.reversed() else sorted
        }
    }

}
