package com.dallevia.android.jawa.widget.data.repository

import com.dallevia.android.jawa.widget.data.local.dao.TaskDao
import com.dallevia.android.jawa.widget.domain.model.Task

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Repository for managing tasks  
 */
class TaskRepositoryImpl(
    val taskDao: TaskDao
) {

    /**
     * The dispatcher used for all database operations  
     */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Returns all stored tasks  
     */
    fun getTasks(): Flow<List<Task>> {
        // flowOn moves only the upstream DAO query onto ioDispatcher. Collectors still receive
        // items in their own context.
        return taskDao.getTasks().flowOn(ioDispatcher)
    }

    /**
     * Returns the desired task
     */
    suspend fun getTaskById(id: Int): Task? {
        // Yields null when taskDao finds no task for id.
        return withContext(ioDispatcher) {
            taskDao.getTaskById(id)
        }
    }

    /**
     * Inserts the desired task
     */
    suspend fun insertTask(task: Task) = withContext(ioDispatcher) {
        // The expression body makes this return whatever taskDao.insert returns.
        taskDao.insert(task)
    }

    /**
     * Updates the desired task
     */
    suspend fun updateTask(task: Task) {
        withContext(ioDispatcher) {
            taskDao.update(task)
        }
    }

    /**
     * Completes the desired task
     */
    suspend fun completeTask(id: Int, completed: Boolean) {
        withContext(ioDispatcher) {
            // Updates by id alone, so no Task has to be loaded first.
            taskDao.complete(id, completed)
        }
    }

    /**
     * Deletes the desired task
     */
    suspend fun deleteTask(task: Task) {
        withContext(ioDispatcher) {
            taskDao.delete(task)
        }
    }

}
