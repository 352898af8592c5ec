/*
 * Builds backup workers on demand from the context and worker parameters it is given. It adds the
 * note, task, diary and bookmark DAOs taken from the singleton component's providers. The
 * singleton switching provider creates one factory with classId 0 under id 0 and one with classId
 * 1 under id 6. SingleCheck then keeps each factory for reuse.
 */
package com.dallevia.android.jawa.widget.app

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.dallevia.android.jawa.widget.data.backup.ExportWorker
import com.dallevia.android.jawa.widget.data.backup.ImportWorker
import com.dallevia.android.jawa.widget.data.local.dao.BookmarkDao
import com.dallevia.android.jawa.widget.data.local.dao.DiaryDao
import com.dallevia.android.jawa.widget.data.local.dao.NoteDao
import com.dallevia.android.jawa.widget.data.local.dao.TaskDao

// Assisted factory for the backup workers: classId 0 creates export workers, any other value import workers.
class `DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$WorkerFactory`(
    @JvmField val switchingProvider: `DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`,
    @JvmField val classId: Int
) {
  /**
   * Each call builds a new worker, but the DAO providers are DoubleCheck-cached, so every worker
   * shares one instance of each DAO. Both worker types receive the DAOs in the same order, note,
   * task, diary, bookmark. Changing a worker's constructor means changing that order here.
   */
  fun create(context: Context, parameters: WorkerParameters): ListenableWorker = when (classId) {
    0 -> ExportWorker(context, parameters,
        switchingProvider.singletonCImpl.provideNoteDaoProvider.get() as NoteDao,
        switchingProvider.singletonCImpl.provideTaskDaoProvider.get() as TaskDao,
        switchingProvider.singletonCImpl.provideDiaryDaoProvider.get() as DiaryDao,
        switchingProvider.singletonCImpl.provideBookmarkDaoProvider.get() as BookmarkDao)
    else -> ImportWorker(context, parameters,
        switchingProvider.singletonCImpl.provideNoteDaoProvider.get() as NoteDao,
        switchingProvider.singletonCImpl.provideTaskDaoProvider.get() as TaskDao,
        switchingProvider.singletonCImpl.provideDiaryDaoProvider.get() as DiaryDao,
        switchingProvider.singletonCImpl.provideBookmarkDaoProvider.get() as BookmarkDao)
  }
}
