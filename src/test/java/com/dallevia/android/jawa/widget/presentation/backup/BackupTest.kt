/*
 * Round-trips the whole database through the settings screen's backup feature. The test seeds one
 * row in each table, exports, empties the tables, then imports twice: first a file that is not an
 * export, then the bytes the export wrote. Under Robolectric the export lands in the output stream
 * registered for downloads/1, and that stream's bytes are fed back as the second import's input,
 * so the export must run first. A second Room handle on the app's database file seeds the rows and
 * reads them back, and rows() snapshots all five tables for comparison.
 */
package com.dallevia.android.jawa.widget.presentation.backup

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dallevia.android.jawa.widget.data.local.MyAppDatabase
import com.dallevia.android.jawa.widget.data.local.migrations.RoomMigrationsKt.MIGRATION_1_2
import com.dallevia.android.jawa.widget.domain.model.Bookmark
import com.dallevia.android.jawa.widget.domain.model.DiaryEntry
import com.dallevia.android.jawa.widget.domain.model.Note
import com.dallevia.android.jawa.widget.domain.model.NoteFolder
import com.dallevia.android.jawa.widget.domain.model.SubTask
import com.dallevia.android.jawa.widget.domain.model.Task
import com.dallevia.android.jawa.widget.presentation.main.MainActivity
import com.dallevia.android.jawa.widget.util.diary.Mood
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    // Robolectric has no MediaStore: its resolver answers the insert with .../downloads/1, whose stream is this one.
    private val download = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1)
    /**
     * The stream is registered when the test instance is built, so it is in place before the
     * activity starts and before Export runs; everything the export writes builds up here.
     */
    private val downloaded = ByteArrayOutputStream().also { shadowOf(context.contentResolver).registerOutputStream(download, it) }

    // A second handle on the app's database file, for the rows the test puts in and reads back.
    private val db = Room.databaseBuilder(context, MyAppDatabase::class.java, "by_sampleuser_db")
        .addMigrations(MIGRATION_1_2).allowMainThreadQueries().build()

    /**
     * Only the handle built in this class is closed.
     */
    @After
    fun close() = db.close()

    /**
     * The five tables in a fixed order, so one assertEquals compares the whole database; an
     * emptied database gives five empty lists.
     */
    private fun rows() = listOf(
        db.noteDao().getNotesList(), db.noteDao().getFoldersList(), db.taskDao().getTasksList(),
        db.diaryDao().getEntriesList(), db.bookmarkDao().getBookmarksList()
    )

    /**
     * Counts matching nodes instead of checking that one exists. One "Berhasil" is already on
     * screen after the export, so the later wait for 2 passes only once the import adds its own.
     */
    private fun awaitStatus(text: String, count: Int) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size == count }

    // The user picks a file with this content for the import.
    private fun pickForImport(uri: Uri, content: ByteArray) {
        // Registered before the click, so the content is in place when the app opens the picked
        // uri.
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(content))
        compose.onNodeWithText("Impor").performClick()
        val activity = shadowOf(compose.activity)
        // The picker is never shown. The test takes the request the app started and checks that it
        // asks to open a document.
        val request = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        // Answers that request with the uri as its data, as if the user had picked that file.
        activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun exportThenImportIntoAnEmptyDatabaseGivesTheSameRowsAndAFileThatIsNoExportChangesNothing() {
        db.noteDao().insertFolder(NoteFolder("Rumah"))
        db.noteDao().insertNote(Note("Pasar", "beli beras", 1L, 2L, true, 1))
        db.taskDao().insert(Task("Bayar", "listrik", false, 2, 3L, 4L, listOf(SubTask("token", true)), 5L))
        db.diaryDao().addEntry(DiaryEntry("Senin", "cerah", 6L, 7L, Mood.GOOD))
        db.bookmarkDao().insert(Bookmark("https://example.org", "Contoh", "situs", 8L, 9L))
        // Snapshot taken before the export, for the final comparison.
        val exported = rows()

        compose.onNodeWithContentDescription("Settings").performClick()
        // Scrolls the settings list first, since the entry may lie below the visible area.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Impor dan ekspor"))
        compose.onNodeWithText("Impor dan ekspor").performClick()
        compose.onNodeWithText("Ekspor").performClick()
        awaitStatus("Berhasil", 1)
        // Empties every table so the import starts from an empty database.
        db.clearAllTables()

        pickForImport(Uri.parse("content://com.android.externalstorage.documents/document/primary%3Acatatan.txt"), "bukan cadangan".toByteArray())
        awaitStatus("Gagal", 1)
        // The rejected file leaves all five tables empty.
        assertEquals(List(5) { emptyList<Any>() }, rows())

        // Feeds the exported bytes back through the same picker path.
        pickForImport(download, downloaded.toByteArray())
        awaitStatus("Berhasil", 2)
        assertEquals(exported, rows())
    }
}
