/*
 * Restores a backup. doWork opens the uri from its input data, has Gson read the stream into
 * Backup, and hands each list to its DAO insert. Any exception along the way ends in failure, with
 * the same TIME output as a success.
 */
package com.dallevia.android.jawa.widget.data.backup

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.dallevia.android.jawa.widget.data.backup.ExportWorker.Companion.TIME
import com.dallevia.android.jawa.widget.data.local.dao.BookmarkDao
import com.dallevia.android.jawa.widget.data.local.dao.DiaryDao
import com.dallevia.android.jawa.widget.data.local.dao.NoteDao
import com.dallevia.android.jawa.widget.data.local.dao.TaskDao
import com.google.gson.Gson

/**
 * Reads a file that ExportWorker wrote (its uri under [URI]) and inserts its rows; rows whose id is
 * already taken are skipped. A file without the five lists changes nothing. Its output holds the
 * time it ran under TIME.
 */
class ImportWorker(
    context: Context,
    parameters: WorkerParameters,
    private val noteDao: NoteDao,
    private val taskDao: TaskDao,
    private val diaryDao: DiaryDao,
    private val bookmarkDao: BookmarkDao
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        val time = System.currentTimeMillis()
        return try {
            val uri = Uri.parse(inputData.getString(URI))
            val backup = applicationContext.contentResolver.openInputStream(uri)!!.reader()
                .use { Gson().fromJson(it, Backup::class.java) }
            // Gson fills fields by reflection and ignores Kotlin's non-null types, so a missing
            // key leaves a list null; typing the list as List<*>? lets this check see it. An empty
            // file makes fromJson return null, and reading its fields then throws into the catch.
            if (listOf<List<*>?>(backup.notes, backup.folders, backup.tasks, backup.diary, backup.bookmarks).contains(null)) {
                return Result.failure(workDataOf(TIME to time))
            }
            // The inserts are not wrapped together. If a later one throws, the lists already
            // inserted stay, and the result is still failure.
            noteDao.insertFolders(backup.folders)
            noteDao.insertNotes(backup.notes)
            taskDao.insertAll(backup.tasks)
            diaryDao.addEntries(backup.diary)
            bookmarkDao.insertAll(backup.bookmarks)
            Result.success(workDataOf(TIME to time))
        } catch (e: Exception) {
            Result.failure(workDataOf(TIME to time))
        }
    }

    companion object {
        const val URI = "uri"
    }
}
