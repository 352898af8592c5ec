/*
 * Performs a single Task write inside its own transaction, using the adapters held by
 * TaskDao_Impl. Insert returns the new row id as a Long, while delete and update return Unit. Each
 * branch marks the transaction successful only after its write returns, so an exception ends the
 * transaction without that mark and the change is rolled back.
 */
package com.dallevia.android.jawa.widget.data.local.dao

import androidx.sqlite.db.framework.FrameworkSQLiteStatement

import com.dallevia.android.jawa.widget.domain.model.Task

import java.util.concurrent.Callable

// kind 0: insert, kind 1: delete, otherwise: update
class TaskDaoWriteCallable(
  private val dao: TaskDao_Impl,
  private val task: Task,
  private val kind: Int
) : Callable<Any> {
  public override fun call(): Any? = when (kind) {
    0 -> {
      dao.__db.beginTransaction()
      try {
        val adapter = dao.__insertionAdapterOfTask
        val statement: FrameworkSQLiteStatement = adapter.acquire()
        val _result: Long
        try {
          adapter.bind(statement, task)
          _result = statement.executeInsert()
        } finally {
          // The insert statement goes back to the adapter even if binding or executing throws,
          // before the transaction is marked or ended.
          adapter.release(statement)
        }
        dao.__db.setTransactionSuccessful()
        _result
      } finally {
        dao.__db.internalEndTransaction()
      }
    }
    1 -> {
      dao.__db.beginTransaction()
      try {
        dao.__deletionAdapterOfTask.handle(task)
        dao.__db.setTransactionSuccessful()
      } finally {
        dao.__db.internalEndTransaction()
      }
      Unit
    }
    else -> {
      dao.__db.beginTransaction()
      try {
        dao.__updateAdapterOfTask.handle(task)
        dao.__db.setTransactionSuccessful()
      } finally {
        dao.__db.internalEndTransaction()
      }
      Unit
    }
  }
}
