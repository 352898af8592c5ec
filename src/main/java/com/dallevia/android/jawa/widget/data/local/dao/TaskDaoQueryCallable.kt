/*
 * Runs a prepared task SELECT on the DAO's database and maps the rows to Task objects. Kind 1
 * returns the first row, or null. Every other kind returns a list. Each branch looks up the nine
 * column positions by name once, reads rows by position, and closes the cursor in finally.
 * Ownership of the query differs by kind: kind 1 releases it at the end of call, while kinds 0 and
 * 2 keep it until finalize, so those callables can run call again on the same bound query.
 */
package com.dallevia.android.jawa.widget.data.local.dao

import android.database.Cursor

import androidx.room.RoomSQLiteQuery

import com.dallevia.android.jawa.widget.domain.model.Task

import io.noties.markwon.BlockHandlerDef

import java.util.concurrent.Callable

import kotlin.math.MathKt

// kind 1 reads a single task and releases the query itself; other kinds read a list and release it on finalize
class TaskDaoQueryCallable(
  private val dao: TaskDao_Impl,
  private val statement: RoomSQLiteQuery,
  private val kind: Int
) : Callable<Any> {
  /**
   * This runs when the collector reclaims the callable, not after each call, so the bound query
   * stays usable across repeated calls. Kind 1 is left out because call has already released its
   * query.
   */
  protected fun finalize() {
    when (kind) {
      0, 2 -> statement.release()
    }
  }

  /**
   * The result type depends on kind: a MutableList<Task> for the list branches, or a Task? for
   * kind 1.
   */
  public override fun call(): Any? = when (kind) {
    0 -> {
      // The query runs synchronously on whichever thread calls this method; nothing here changes
      // threads.
      val _cursor: Cursor = dao.__db.query(statement)
      try {
        // Positions are found by column name, so the SELECT may list its columns in any order or
        // include extra ones.
        val _cursorIndexOfTitle = MathKt.getColumnIndexOrThrow(_cursor, "title")
        val _cursorIndexOfDescription = MathKt.getColumnIndexOrThrow(_cursor, "description")
        val _cursorIndexOfIsCompleted = MathKt.getColumnIndexOrThrow(_cursor, "is_completed")
        val _cursorIndexOfPriority = MathKt.getColumnIndexOrThrow(_cursor, "priority")
        val _cursorIndexOfCreatedDate = MathKt.getColumnIndexOrThrow(_cursor, "created_date")
        val _cursorIndexOfUpdatedDate = MathKt.getColumnIndexOrThrow(_cursor, "updated_date")
        val _cursorIndexOfSubTasks = MathKt.getColumnIndexOrThrow(_cursor, "sub_tasks")
        val _cursorIndexOfDueDate = MathKt.getColumnIndexOrThrow(_cursor, "dueDate")
        val _cursorIndexOfId = MathKt.getColumnIndexOrThrow(_cursor, "id")
        // A query that matches nothing yields an empty list, never null.
        val _result = mutableListOf<Task>()
        while (_cursor.moveToNext()) {
          val _item: Task
          // Only title, description and sub_tasks are checked for NULL before reading. The other
          // columns are read directly as numbers.
          val _tmpTitle: String?
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpDescription: String?
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
          }
          val _tmpIsCompleted: Boolean
          val _tmp: Int
          // Any nonzero integer counts as completed, which matches the 1 or 0 that the adapters
          // write.
          _tmp = _cursor.getInt(_cursorIndexOfIsCompleted)
          _tmpIsCompleted = _tmp != 0
          val _tmpPriority: Int
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
          val _tmpCreatedDate: Long
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate)
          val _tmpUpdatedDate: Long
          _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate)
          // A NULL sub_tasks value reaches BlockHandlerDef.toSubTasksList as null, and that
          // function decides which list it becomes.
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfSubTasks)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfSubTasks)
          }
          val _tmpSubTasks = BlockHandlerDef.toSubTasksList(_tmp_1)
          val _tmpDueDate: Long
          _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate)
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          // The constructor arguments follow the tasks column order used by the insert and update
          // SQL: title through dueDate, then id last.
          _item = Task(_tmpTitle, _tmpDescription, _tmpIsCompleted, _tmpPriority, _tmpCreatedDate,
              _tmpUpdatedDate, _tmpSubTasks, _tmpDueDate, _tmpId)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally frees the cursor even when a read or a conversion throws. The
        // statement itself stays held until finalize.
        _cursor.close()
      }
    }
    // Single-row branch: only the first row is mapped. For example, if two rows match, the second
    // is ignored.
    1 -> {
      val _cursor: Cursor = dao.__db.query(statement)
      try {
        val _cursorIndexOfTitle = MathKt.getColumnIndexOrThrow(_cursor, "title")
        val _cursorIndexOfDescription = MathKt.getColumnIndexOrThrow(_cursor, "description")
        val _cursorIndexOfIsCompleted = MathKt.getColumnIndexOrThrow(_cursor, "is_completed")
        val _cursorIndexOfPriority = MathKt.getColumnIndexOrThrow(_cursor, "priority")
        val _cursorIndexOfCreatedDate = MathKt.getColumnIndexOrThrow(_cursor, "created_date")
        val _cursorIndexOfUpdatedDate = MathKt.getColumnIndexOrThrow(_cursor, "updated_date")
        val _cursorIndexOfSubTasks = MathKt.getColumnIndexOrThrow(_cursor, "sub_tasks")
        val _cursorIndexOfDueDate = MathKt.getColumnIndexOrThrow(_cursor, "dueDate")
        val _cursorIndexOfId = MathKt.getColumnIndexOrThrow(_cursor, "id")
        // On an empty cursor moveToFirst returns false, so a missing task produces null rather
        // than an exception.
        val _result: Task?
        if (_cursor.moveToFirst()) {
          val _tmpTitle: String?
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpDescription: String?
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
          }
          val _tmpIsCompleted: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsCompleted)
          _tmpIsCompleted = _tmp != 0
          val _tmpPriority: Int
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
          val _tmpCreatedDate: Long
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate)
          val _tmpUpdatedDate: Long
          _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate)
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfSubTasks)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfSubTasks)
          }
          val _tmpSubTasks = BlockHandlerDef.toSubTasksList(_tmp_1)
          val _tmpDueDate: Long
          _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate)
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          _result = Task(_tmpTitle, _tmpDescription, _tmpIsCompleted, _tmpPriority, _tmpCreatedDate,
              _tmpUpdatedDate, _tmpSubTasks, _tmpDueDate, _tmpId)
        } else {
          _result = null
        }
        _result
      } finally {
        _cursor.close()
        // The query is released here, after the cursor is closed. This is why finalize skips kind
        // 1 and the query is not released twice.
        statement.release()
      }
    }
    else -> {
      // Same row mapping as kind 0, returning a list. For kind 2, finalize releases the query.
      val _cursor: Cursor = dao.__db.query(statement)
      try {
        val _cursorIndexOfTitle = MathKt.getColumnIndexOrThrow(_cursor, "title")
        val _cursorIndexOfDescription = MathKt.getColumnIndexOrThrow(_cursor, "description")
        val _cursorIndexOfIsCompleted = MathKt.getColumnIndexOrThrow(_cursor, "is_completed")
        val _cursorIndexOfPriority = MathKt.getColumnIndexOrThrow(_cursor, "priority")
        val _cursorIndexOfCreatedDate = MathKt.getColumnIndexOrThrow(_cursor, "created_date")
        val _cursorIndexOfUpdatedDate = MathKt.getColumnIndexOrThrow(_cursor, "updated_date")
        val _cursorIndexOfSubTasks = MathKt.getColumnIndexOrThrow(_cursor, "sub_tasks")
        val _cursorIndexOfDueDate = MathKt.getColumnIndexOrThrow(_cursor, "dueDate")
        val _cursorIndexOfId = MathKt.getColumnIndexOrThrow(_cursor, "id")
        val _result = mutableListOf<Task>()
        while (_cursor.moveToNext()) {
          val _item: Task
          val _tmpTitle: String?
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpDescription: String?
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
          }
          val _tmpIsCompleted: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsCompleted)
          _tmpIsCompleted = _tmp != 0
          val _tmpPriority: Int
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
          val _tmpCreatedDate: Long
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate)
          val _tmpUpdatedDate: Long
          _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate)
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfSubTasks)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfSubTasks)
          }
          val _tmpSubTasks = BlockHandlerDef.toSubTasksList(_tmp_1)
          val _tmpDueDate: Long
          _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate)
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          _item = Task(_tmpTitle, _tmpDescription, _tmpIsCompleted, _tmpPriority, _tmpCreatedDate,
              _tmpUpdatedDate, _tmpSubTasks, _tmpDueDate, _tmpId)
          _result.add(_item)
        }
        // The list is returned from inside try, so finally closes the cursor before the list
        // reaches the caller.
        _result
      } finally {
        _cursor.close()
      }
    }
  }
}
