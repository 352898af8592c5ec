/*
 * Exercises each repository implementation against a fresh in-memory Room database. There is one
 * database per test instance, closed after each test, so ids start at 1 in every test.
 * Repositories wrap the DAOs and are checked through their own methods. column() reads raw SQL, so
 * some checks do not depend on the repository under test. Searches are expected to match
 * regardless of case across title, body and URL fields.
 */
package com.dallevia.android.jawa.widget.data.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dallevia.android.jawa.widget.data.local.MyAppDatabase
import com.dallevia.android.jawa.widget.domain.model.Alarm
import com.dallevia.android.jawa.widget.domain.model.Bookmark
import com.dallevia.android.jawa.widget.domain.model.DiaryEntry
import com.dallevia.android.jawa.widget.domain.model.Note
import com.dallevia.android.jawa.widget.domain.model.NoteFolder
import com.dallevia.android.jawa.widget.domain.model.SubTask
import com.dallevia.android.jawa.widget.domain.model.Task
import com.dallevia.android.jawa.widget.util.diary.Mood
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own empty database;
     * allowMainThreadQueries is needed because the DAOs are called on the test's main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), MyAppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val notes = NoteRepositoryImpl(db.noteDao())
    private val tasks = TaskRepositoryImpl(db.taskDao())
    private val diary = DiaryRepositoryImpl(db.diaryDao())
    private val bookmarks = BookmarkRepositoryImpl(db.bookmarkDao())
    private val alarms = AlarmRepositoryImpl(db.alarmDao())

    @After fun close() = db.close()

    /**
     * Reads the first column of every row as a string, in cursor order, and gives an empty list
     * for no rows; numbers come back as text, so a time of 200 reads as "200".
     */
    private fun column(sql: String): List<String> = db.openHelper.readableDatabase.query(sql).use { c ->
        List(c.count) { c.moveToNext(); c.getString(0) }
    }

    /**
     * Every field but title and priority is fixed, so two tasks built with the same arguments
     * compare equal; the checks copy in id = 1, the id the first insert gets in a fresh table.
     */
    private fun task(title: String, priority: Int = 1) =
        Task(title, "desc", false, priority, 1L, 2L, listOf(SubTask("step", true)), 3L)

    @Test fun noteAddGetUpdateDelete() = runBlocking {
        notes.addNote(Note("Pasar", "beli beras", 1L, 1L, false, null))
        val stored = notes.getNote(1)
        assertEquals("beli beras", stored.content)
        // The updated copy keeps id 1, so the update changes the stored row instead of adding one.
        notes.updateNote(stored.copy(pinned = true, folderId = 4))
        assertEquals(stored.copy(pinned = true, folderId = 4), notes.getNote(1))
        // The object passed here was read before the update and still removes the row, so delete
        // goes by id.
        notes.deleteNote(stored)
        assertEquals(emptyList<String>(), column("SELECT title FROM notes"))
    }

    @Test fun noteSearchMatchesTitleOrContent() = runBlocking {
        notes.addNote(Note("Pasar", "beli beras", 1L, 1L, false, null))
        notes.addNote(Note("Kerja", "rapat pasar", 1L, 1L, false, null))
        notes.addNote(Note("Lain", "apa saja", 1L, 1L, false, null))
        // "pasar" matches the first note's title and the second one's content regardless of case;
        // the third note matches in neither.
        assertEquals(listOf("Pasar", "Kerja"), notes.searchNotes("pasar").map { it.title })
    }

    @Test fun noteFolderInsertUpdateDelete() = runBlocking {
        notes.insertNoteFolder(NoteFolder("Rumah"))
        // The folder inserted first has id 1, so this renames it instead of adding a second row.
        notes.updateNoteFolder(NoteFolder("Kantor", 1))
        assertEquals(listOf("Kantor"), column("SELECT name FROM note_folders"))
        notes.deleteNoteFolder(NoteFolder("Kantor", 1))
        assertEquals(emptyList<String>(), column("SELECT name FROM note_folders"))
    }

    @Test fun taskInsertKeepsSubTasksAndListFlows() = runBlocking {
        // insertTask returns the new row id.
        assertEquals(1L, tasks.insertTask(task("Sapu")))
        // Equality with a freshly built task shows that the sub-task list survives its round trip
        // through the stored text column.
        assertEquals(task("Sapu").copy(id = 1), tasks.getTaskById(1))
        // first() takes the flow's current list and stops collecting.
        assertEquals(listOf("Sapu"), tasks.getTasks().first().map { it.title })
    }

    @Test fun taskUpdateAndDelete() = runBlocking {
        tasks.insertTask(task("Sapu"))
        tasks.updateTask(task("Pel", 3).copy(id = 1))
        assertEquals(task("Pel", 3).copy(id = 1), tasks.getTaskById(1))
        tasks.deleteTask(task("Pel", 3).copy(id = 1))
        assertNull(tasks.getTaskById(1))
    }

    @Test fun taskCompletion() = runBlocking {
        tasks.insertTask(task("Sapu"))
        tasks.completeTask(1, true)
        assertEquals(true, tasks.getTaskById(1)!!.isCompleted)
    }

    @Test fun diaryAddGetUpdateDelete() = runBlocking {
        diary.addEntry(DiaryEntry("Senin", "cerah", 1L, 1L, Mood.GOOD))
        assertEquals(Mood.GOOD, diary.getEntry(1).mood)
        // The entry carries id 1, so the update hits the row added above and its content changes
        // from cerah to hujan.
        diary.updateEntry(DiaryEntry("Senin", "hujan", 1L, 2L, Mood.BAD, 1))
        assertEquals(listOf("hujan"), diary.getDiaryEntriesFlow().first().map { it.content })
        diary.deleteEntry(DiaryEntry("Senin", "hujan", 1L, 2L, Mood.BAD, 1))
        assertNull(diary.getEntry(1))
    }

    @Test fun diarySearchMatchesTitleOrContent() = runBlocking {
        diary.addEntry(DiaryEntry("Senin", "cerah", 1L, 1L, Mood.GOOD))
        diary.addEntry(DiaryEntry("Selasa", "hari senin lagi", 1L, 1L, Mood.OKAY))
        diary.addEntry(DiaryEntry("Rabu", "hujan", 1L, 1L, Mood.BAD))
        assertEquals(listOf("Senin", "Selasa"), diary.searchEntries("senin").map { it.title })
    }

    @Test fun bookmarkAddGetUpdateDelete() = runBlocking {
        bookmarks.addBookmark(Bookmark(url = "https://a.example", createdDate = 1L, updatedDate = 1L))
        val stored = bookmarks.getBookmark(1)!!
        bookmarks.updateBookmark(stored.copy(title = "A"))
        assertEquals("A", bookmarks.getBookmark(1)!!.title)
        bookmarks.deleteBookmark(stored)
        assertNull(bookmarks.getBookmark(1))
    }

    @Test fun bookmarkSearchMatchesTitleDescriptionOrUrl() = runBlocking {
        bookmarks.addBookmark(Bookmark("https://kalender.example", "", "", 1L, 1L))
        bookmarks.addBookmark(Bookmark("https://b.example", "Kalender", "", 1L, 1L))
        bookmarks.addBookmark(Bookmark("https://c.example", "", "kalender jawa", 1L, 1L))
        bookmarks.addBookmark(Bookmark("https://d.example", "Lain", "", 1L, 1L))
        // Three bookmarks match: one by URL, one by title and one by description; the fourth
        // matches in none.
        assertEquals(3, bookmarks.searchBookmarks("kalender").size)
    }

    @Test fun alarmInsertReplacesAndDelete() = runBlocking {
        // Both alarms use id 7; the second insert replaces the first, which leaves one row with
        // time 200.
        alarms.insertAlarm(Alarm(100L, 7))
        alarms.insertAlarm(Alarm(200L, 7))
        assertEquals(listOf("200"), column("SELECT time FROM alarms WHERE id = 7"))
        alarms.deleteAlarm(7)
        assertEquals(emptyList<String>(), column("SELECT time FROM alarms"))
    }
}
