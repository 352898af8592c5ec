/*
 * Binds a Task or a DiaryEntry into an UPDATE keyed on id; kind selects the tasks statement (0) or
 * the diary statement (any other value). Room prepares the SQL from createQuery and calls bind for
 * each entity. The SET positions mirror the column order of the insert adapter, and the last
 * position repeats the id for the WHERE clause.
 */
package com.dallevia.android.jawa.widget.data.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteStatement

import com.dallevia.android.jawa.widget.domain.model.DiaryEntry
import com.dallevia.android.jawa.widget.domain.model.Task
import com.dallevia.android.jawa.widget.util.diary.Mood

import io.noties.markwon.BlockHandlerDef

// kind 0: tasks update, otherwise: diary update
class TaskDaoUpdateAdapter(
  val owner: Any,
  database: RoomDatabase,
  val kind: Int
) : EntityInsertionAdapter<Any>(database) {
  override fun createQuery(): String = when (kind) {
    // With OR ABORT, a constraint violation fails the statement. An id that matches no row updates
    // nothing and raises no error.
    0 -> "UPDATE OR ABORT `tasks` SET `title` = ?,`description` = ?,`is_completed` = ?,`priority` = ?,`created_date` = ?,`updated_date` = ?,`sub_tasks` = ?,`dueDate` = ?,`id` = ? WHERE `id` = ?"
    else -> "UPDATE OR ABORT `diary` SET `title` = ?,`content` = ?,`created_date` = ?,`updated_date` = ?,`mood` = ?,`id` = ? WHERE `id` = ?"
  }

  override fun bind(statement: FrameworkSQLiteStatement, entity: Any) {
    when (kind) {
      0 -> {
        val task = entity as Task
        val title = task.title
        if (title == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(title, 1)
        }
        val description = task.description
        if (description == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(description, 2)
        }
        // The completed flag is written as 1 or 0, the same encoding the insert path uses.
        val _tmp = if (task.isCompleted) 1 else 0
        statement.bindLong(_tmp.toLong(), 3)
        statement.bindLong(task.priority.toLong(), 4)
        statement.bindLong(task.createdDate, 5)
        statement.bindLong(task.updatedDate, 6)
        val subTasksValue = BlockHandlerDef.fromSubTasksList(task.subTasks)
        statement.bindString(subTasksValue, 7)
        statement.bindLong(task.dueDate, 8)
        // The id is bound twice. Position 9 sets the column and position 10 selects the row, so a
        // Task with id 5 runs SET id = 5 WHERE id = 5 and keeps its key.
        statement.bindLong(task.id.toLong(), 9)
        statement.bindLong(task.id.toLong(), 10)
      }
      else -> {
        val diaryEntry = entity as DiaryEntry
        val title = diaryEntry.title
        if (title == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(title, 1)
        }
        val content = diaryEntry.content
        if (content == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(content, 2)
        }
        statement.bindLong(diaryEntry.createdDate, 3)
        statement.bindLong(diaryEntry.updatedDate, 4)
        val mood: Mood = diaryEntry.mood
        // Because moods are stored by ordinal, saved diary moods depend on the current order of
        // the Mood constants.
        statement.bindLong(mood.ordinal.toLong(), 5)
        statement.bindLong(diaryEntry.id.toLong(), 6)
        // Position 7 feeds the WHERE clause. Together with position 6, it leaves the row's id
        // unchanged.
        statement.bindLong(diaryEntry.id.toLong(), 7)
      }
    }
  }
}
