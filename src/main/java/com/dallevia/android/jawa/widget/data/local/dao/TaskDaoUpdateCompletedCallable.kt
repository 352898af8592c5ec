/*
 * Sets one task's completed flag through the DAO's shared prepared statement. It binds the flag as
 * 1 or 0 and then the id (for example, true with id 42 binds 1 and 42), runs the update inside a
 * transaction, and hands the statement back to __preparedStmtOfUpdateCompleted once the
 * transaction ends.
 */
package com.dallevia.android.jawa.widget.data.local.dao

import java.util.concurrent.Callable

class TaskDaoUpdateCompletedCallable(
  private val dao: TaskDao_Impl,
  private val completed: Boolean,
  private val id: Int
) : Callable<Unit> {
  public override fun call() {
    val _stmt = dao.__preparedStmtOfUpdateCompleted.acquire()
    var _argIndex: Int = 1
    val _tmp: Int = if (completed) 1 else 0
    _stmt.bindLong(_tmp.toLong(), _argIndex)
    _argIndex = 2
    _stmt.bindLong(id.toLong(), _argIndex)
    dao.__db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      dao.__db.setTransactionSuccessful()
    } finally {
      dao.__db.internalEndTransaction()
      dao.__preparedStmtOfUpdateCompleted.release(_stmt)
    }
  }
}
