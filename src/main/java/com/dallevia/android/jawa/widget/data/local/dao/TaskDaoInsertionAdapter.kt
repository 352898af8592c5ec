/*
 * Turns a Task or a DiaryEntry into bound arguments for one of three INSERT statements, chosen
 * once by kind at construction. Room calls createQuery to prepare the SQL, then bind once per
 * entity. Bind positions 1 to 9 for tasks, or 1 to 6 for diary, follow the column list in the SQL
 * text, so the query and bind must always change together.
 */
package com.dallevia.android.jawa.widget.data.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteStatement

import com.dallevia.android.jawa.widget.domain.model.DiaryEntry
import com.dallevia.android.jawa.widget.domain.model.Task
import com.dallevia.android.jawa.widget.util.diary.Mood

import io.noties.markwon.BlockHandlerDef

// kind 0: tasks insert-or-replace, kind 1: tasks insert-or-ignore, otherwise: diary insert-or-abort
class TaskDaoInsertionAdapter(
  val owner: Any,
  database: RoomDatabase,
  val kind: Int
) : EntityInsertionAdapter<Any>(database) {
  override fun createQuery(): String = when (kind) {
    // nullif(?, 0) writes an id of 0 as NULL. A Task with id 0 is inserted with a NULL id, while a
    // Task with id 7 is inserted with 7.
    0 -> "INSERT OR REPLACE INTO `tasks` (`title`,`description`,`is_completed`,`priority`,`created_date`,`updated_date`,`sub_tasks`,`dueDate`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))"
    1 -> "INSERT OR IGNORE INTO `tasks` (`title`,`description`,`is_completed`,`priority`,`created_date`,`updated_date`,`sub_tasks`,`dueDate`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))"
    else -> "INSERT OR ABORT INTO `diary` (`title`,`content`,`created_date`,`updated_date`,`mood`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))"
  }

  override fun bind(statement: FrameworkSQLiteStatement, entity: Any) {
    when (kind) {
      0, 1 -> {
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
        // The flag is stored as 1 or 0. TaskDaoQueryCallable reads any nonzero value back as true.
        val _tmp = if (task.isCompleted) 1 else 0
        statement.bindLong(_tmp.toLong(), 3)
        statement.bindLong(task.priority.toLong(), 4)
        statement.bindLong(task.createdDate, 5)
        statement.bindLong(task.updatedDate, 6)
        // Sub-tasks are stored as the string that BlockHandlerDef.fromSubTasksList produces. The
        // reader turns it back into a list with toSubTasksList.
        val subTasksValue = BlockHandlerDef.fromSubTasksList(task.subTasks)
        statement.bindString(subTasksValue, 7)
        statement.bindLong(task.dueDate, 8)
        statement.bindLong(task.id.toLong(), 9)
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
        // Mood is stored by its ordinal, so reordering Mood constants, or adding one in the
        // middle, changes what existing rows mean.
        statement.bindLong(mood.ordinal.toLong(), 5)
        statement.bindLong(diaryEntry.id.toLong(), 6)
      }
    }
  }
}
