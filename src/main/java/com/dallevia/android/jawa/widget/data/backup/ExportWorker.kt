/*
 * Backs up the local database to a JSON file and defines the Backup shape that the import reads
 * back. doWork loads the five lists through the DAOs, wraps them in Backup, and has Gson write it
 * to the stream from openDownload. Backup's field names are the JSON keys, so renaming one makes
 * ImportWorker reject files written before. Both outcomes report the same start time under TIME.
 */
package com.dallevia.android.jawa.widget.data.backup

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.dallevia.android.jawa.widget.data.local.dao.BookmarkDao
import com.dallevia.android.jawa.widget.data.local.dao.DiaryDao
import com.dallevia.android.jawa.widget.data.local.dao.NoteDao
import com.dallevia.android.jawa.widget.data.local.dao.TaskDao
import com.dallevia.android.jawa.widget.domain.model.Bookmark
import com.dallevia.android.jawa.widget.domain.model.DiaryEntry
import com.dallevia.android.jawa.widget.domain.model.Note
import com.dallevia.android.jawa.widget.domain.model.NoteFolder
import com.dallevia.android.jawa.widget.domain.model.Task
import com.google.gson.Gson
import java.io.File
import java.io.OutputStream

/** The JSON file the export writes and the import reads: every row of the five tables, ids included. */
data class Backup(
    val notes: List<Note>,
    val folders: List<NoteFolder>,
    val tasks: List<Task>,
    val diary: List<DiaryEntry>,
    val bookmarks: List<Bookmark>
)

/**
 * Writes all notes, note folders, tasks, diary entries and bookmarks to a JSON file in Downloads.
 * Its output holds the time it ran under [TIME], whether it succeeded or not.
 */
class ExportWorker(
    context: Context,
    parameters: WorkerParameters,
    private val noteDao: NoteDao,
    private val taskDao: TaskDao,
    private val diaryDao: DiaryDao,
    private val bookmarkDao: BookmarkDao
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        // Read once, so the file name and the reported TIME carry the same value.
        val time = System.currentTimeMillis()
        return try {
            val backup = Backup(
                noteDao.getNotesList(), noteDao.getFoldersList(), taskDao.getTasksList(),
                diaryDao.getEntriesList(), bookmarkDao.getBookmarksList()
            )
            // use closes the writer after Gson finishes, flushing the text to the file or
            // MediaStore entry.
            openDownload("jawa_backup_$time.json").writer().use { Gson().toJson(backup, it) }
            Result.success(workDataOf(TIME to time))
        } catch (e: Exception) {
            // Any exception ends here as failure: from a DAO, from a null resolver result through
            // !!, or from the write.
            Result.failure(workDataOf(TIME to time))
        }
    }

    // From API 29 on, Downloads is written through MediaStore; below it, as a file (the screen asks for the permission).
    private fun openDownload(name: String): OutputStream =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.Downloads.DISPLAY_NAME, name)
            values.put(MediaStore.Downloads.MIME_TYPE, "application/json")
            val resolver = applicationContext.contentResolver
            // insert creates the Downloads entry and returns its uri. A null uri or stream throws,
            // and doWork turns that into failure.
            resolver.openOutputStream(resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)!!)!!
        } else {
            val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // mkdirs does nothing when Downloads already exists, and its result is not checked. A
            // folder that cannot be made surfaces as an exception from outputStream.
            downloads.mkdirs()
            File(downloads, name).outputStream()
        }

    companion object {
        /**
         * The output key, which ImportWorker imports and uses too.
         */
        const val TIME = "time"
    }
}
