/*
 * Matches the requested worker class against ExportWorker and ImportWorker and builds it by hand
 * with the four DAOs. They are passed in the order both constructors take them: note, task, diary,
 * bookmark.
 */
package com.dallevia.android.jawa.widget.app

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.dallevia.android.jawa.widget.data.backup.ExportWorker
import com.dallevia.android.jawa.widget.data.backup.ImportWorker
import com.dallevia.android.jawa.widget.data.local.dao.BookmarkDao
import com.dallevia.android.jawa.widget.data.local.dao.DiaryDao
import com.dallevia.android.jawa.widget.data.local.dao.NoteDao
import com.dallevia.android.jawa.widget.data.local.dao.TaskDao
import javax.inject.Inject
import javax.inject.Provider

/**
 * WorkManager's worker factory (androidx.hilt:hilt-work is not served): builds the backup workers with
 * the DAOs of the Hilt graph, asked for only when a worker is made. Other workers are left to the default factory.
 */
class BackupWorkerFactory @Inject constructor(
    private val noteDao: Provider<NoteDao>,
    private val taskDao: Provider<TaskDao>,
    private val diaryDao: Provider<DiaryDao>,
    private val bookmarkDao: Provider<BookmarkDao>
) : WorkerFactory() {

    /**
     * workerClassName is the class name the work was enqueued with, compared with Class.name.
     * Renaming or moving a worker class therefore stops already enqueued work from matching here.
     */
    override fun createWorker(context: Context, workerClassName: String, parameters: WorkerParameters): ListenableWorker? =
        when (workerClassName) {
            ExportWorker::class.java.name ->
                ExportWorker(context, parameters, noteDao.get(), taskDao.get(), diaryDao.get(), bookmarkDao.get())
            ImportWorker::class.java.name ->
                ImportWorker(context, parameters, noteDao.get(), taskDao.get(), diaryDao.get(), bookmarkDao.get())
            else -> null
        }
}
