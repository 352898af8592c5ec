/*
 * Runs three use cases over repositories backed by an in-memory Room database, one per test and
 * closed afterwards. Each test seeds rows through a repository, calls the use case as a function
 * and checks, in order, the titles or contents it yields.
 */
package com.dallevia.android.jawa.widget.domain.use_case

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dallevia.android.jawa.widget.data.local.MyAppDatabase
import com.dallevia.android.jawa.widget.data.repository.DiaryRepositoryImpl
import com.dallevia.android.jawa.widget.data.repository.NoteRepositoryImpl
import com.dallevia.android.jawa.widget.data.repository.TaskRepositoryImpl
import com.dallevia.android.jawa.widget.domain.model.DiaryEntry
import com.dallevia.android.jawa.widget.domain.model.Note
import com.dallevia.android.jawa.widget.domain.model.Task
import com.dallevia.android.jawa.widget.domain.use_case.diary.AddDiaryEntryUseCase
import com.dallevia.android.jawa.widget.domain.use_case.notes.AddNoteUseCase
import com.dallevia.android.jawa.widget.domain.use_case.tasks.GetAllTasksUseCase
import com.dallevia.android.jawa.widget.util.diary.Mood
import com.dallevia.android.jawa.widget.util.settings.Order
import com.dallevia.android.jawa.widget.util.settings.OrderBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UseCasesTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), MyAppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After fun close() = db.close()

    @Test fun addNoteAddsThenEdits() = runBlocking {
        val repository = NoteRepositoryImpl(db.noteDao())
        val addNote = AddNoteUseCase(repository, 0)
        addNote(Note("Pasar", "beras", 1L, 1L, false, null))
        // The note read back has id 1, so the second call edits that row; an empty search string
        // then lists every note, and only the edited one is there.
        addNote(repository.getNote(1).copy(content = "gula"))
        assertEquals(listOf("gula"), repository.searchNotes("").map { it.content })
    }

    @Test fun tasksComeSortedByTheOrder() = runBlocking {
        val repository = TaskRepositoryImpl(db.taskDao())
        for ((title, priority) in listOf("a" to 2, "b" to 3, "c" to 1)) {
            repository.insertTask(Task(title, "", false, priority, 1L, 1L, emptyList(), 0L))
        }
        // Descending priority gives b (3), then a (2), then c (1).
        val tasks = GetAllTasksUseCase(repository, 0)(Order(OrderBy.PRIORITY, descending = true)).first()
        assertEquals(listOf("b", "a", "c"), tasks.map { it.title })
    }

    @Test fun diaryChartKeepsTheLastMonthOrYearByDate() = runBlocking {
        val repository = DiaryRepositoryImpl(db.diaryDao())
        // One day in milliseconds: 86,400,000.
        val day = 24 * 3600 * 1000L
        val now = System.currentTimeMillis()
        for ((title, age) in listOf("10 days" to 10, "2 years" to 730, "2 months" to 60)) {
            // Each entry's created date lies age days before now, for example 60 days for "2
            // months"; the updated date is now for all three.
            repository.addEntry(DiaryEntry(title, "", now - age * day, now, Mood.OKAY))
        }
        // The instance is called as a function with a flag. With true it keeps only entries from
        // the last month; with false it keeps the last year. In both cases the oldest entry comes
        // first, and the entry from two years ago is never kept.
        val chart = AddDiaryEntryUseCase(repository, 2)
        assertEquals(listOf("10 days"), chart(true).map { it.title })
        assertEquals(listOf("2 months", "10 days"), chart(false).map { it.title })
    }
}
