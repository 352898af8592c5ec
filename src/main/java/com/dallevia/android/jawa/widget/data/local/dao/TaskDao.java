/*
 * Declares Room queries and writes for the tasks table, with a Flow that re-emits the task list on
 * change and plain list reads and writes for backup.
 */
package com.dallevia.android.jawa.widget.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dallevia.android.jawa.widget.domain.model.Task;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Data Access Object for Task.
 */
@Dao
public interface TaskDao {
    @Query("SELECT * FROM tasks")
    Flow<List<Task>> getTasks();

    @Query("SELECT * FROM tasks WHERE id = :id")
    Task getTaskById(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Task task);

    @Update
    void update(Task task);

    @Query("UPDATE tasks SET is_completed = :completed WHERE id = :id")
    void complete(int id, boolean completed);

    @Delete
    void delete(Task task);

    // Backup
    @Query("SELECT * FROM tasks")
    List<Task> getTasksList();

    /**
     * IGNORE skips any task whose key already exists, so restoring leaves current rows untouched,
     * unlike insert, which replaces them.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<Task> tasks);
}
