package com.dallevia.android.jawa.widget.domain.use_case.tasks

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import com.dallevia.android.jawa.widget.data.local.dao.TaskDao_Impl
import com.dallevia.android.jawa.widget.data.local.dao.TasksQueryCallable
import com.dallevia.android.jawa.widget.data.repository.TaskRepositoryImpl
import com.dallevia.android.jawa.widget.domain.use_case.notes.TaskFlowMap
import com.dallevia.android.jawa.widget.util.settings.Order

class GetAllTasksUseCase(
    val tasksRepository: TaskRepositoryImpl,
    // Variant selector; every variant keeps the same repository.
    variant: Int
) {

    operator fun invoke(order: Order): TaskFlowMap {
        // Throws ClassCastException unless the dao is TaskDao_Impl, whose __db the flow needs.
        val taskDao = tasksRepository.taskDao as TaskDao_Impl
        // No bind arguments, so the count is 0.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM tasks", 0)
        // Must name every table the query reads, or changes go unnoticed.
        val tableNames = arrayOf("tasks")
        val callable = TasksQueryCallable(taskDao, query, 0)
        // Re-emits the query result whenever the tasks table changes.
        val flow = CoroutinesRoom.createFlow(taskDao.__db, tableNames, callable)
        return TaskFlowMap(flow, order, 4)
    }

}
