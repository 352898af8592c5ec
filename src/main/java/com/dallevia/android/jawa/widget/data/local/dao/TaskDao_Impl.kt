/*
 * Holds the task DAO's database handle and the statement helpers that the task callables reach
 * through these public fields. Init stores the database first, then builds kind 0 (replace) and
 * kind 1 (ignore) insertion adapters, a kind 0 update adapter, and the deletion and completed-flag
 * helpers. TaskDaoWriteCallable uses the kind 0 insertion adapter and the update adapter.
 */
package com.dallevia.android.jawa.widget.data.local.dao

import androidx.room.RoomDatabase
import androidx.work.impl.model.`WorkSpecDao_Impl$2`

import io.noties.markwon.BlockHandlerDef

class TaskDao_Impl(database: RoomDatabase) : TaskDao {
  @JvmField
  val __db: RoomDatabase

  @JvmField
  val __insertionAdapterOfTask: TaskDaoInsertionAdapter

  @JvmField
  val __insertionAdapterOfTask_1: TaskDaoInsertionAdapter

  @JvmField
  val __deletionAdapterOfTask: `NoteDao_Impl$4`

  @JvmField
  val __updateAdapterOfTask: TaskDaoUpdateAdapter

  @JvmField
  val __dBConverters: BlockHandlerDef = BlockHandlerDef(23)

  @JvmField
  val __preparedStmtOfUpdateCompleted: `WorkSpecDao_Impl$2`

  init {
    this.__db = database
    this.__insertionAdapterOfTask = TaskDaoInsertionAdapter(this, database, 0)
    this.__insertionAdapterOfTask_1 = TaskDaoInsertionAdapter(this, database, 1)
    this.__deletionAdapterOfTask = `NoteDao_Impl$4`(database, 7)
    this.__updateAdapterOfTask = TaskDaoUpdateAdapter(this, database, 0)
    this.__preparedStmtOfUpdateCompleted = `WorkSpecDao_Impl$2`(database, 11)
  }
}
