/*
 * A to-do item as a Room row of the tasks table, with priority, completion flag, due date and an
 * embedded checklist of subtasks.
 */
package com.dallevia.android.jawa.widget.domain.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every field except id must be given; id 0 lets Room generate the key on insert.
 */
@Entity(tableName = "tasks")
data class Task(
    val title: String,
    val description: String,
    @ColumnInfo(name = "is_completed") val isCompleted: Boolean,
    val priority: Int,
    @ColumnInfo(name = "created_date") val createdDate: Long,
    @ColumnInfo(name = "updated_date") val updatedDate: Long,
    // Stored as Gson JSON (DBConverters).
    @ColumnInfo(name = "sub_tasks") val subTasks: List<SubTask>,
    val dueDate: Long,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
