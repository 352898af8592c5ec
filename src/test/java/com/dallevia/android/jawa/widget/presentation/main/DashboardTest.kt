/*
 * A TestWatcher at order 0 prepares every test before MainActivity launches. It clears the
 * DataStore so the app starts on its default tab, registers the calendar provider, denies
 * READ_CALENDAR for one named test only, and inserts an event from one to two hours ahead. It also
 * seeds two open tasks and a Good diary entry. db() builds a new Room instance on each call, so
 * every caller closes its own. The tests read the dashboard widgets, complete a task, check the
 * permission prompt, scroll under the toolbar and open each widget's screen.
 */
package com.dallevia.android.jawa.widget.presentation.main

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.provider.CalendarContract.Events
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dallevia.android.jawa.widget.app.dataStore
import com.dallevia.android.jawa.widget.data.local.MyAppDatabase
import com.dallevia.android.jawa.widget.data.local.migrations.RoomMigrationsKt.MIGRATION_1_2
import com.dallevia.android.jawa.widget.domain.model.DiaryEntry
import com.dallevia.android.jawa.widget.domain.model.Task
import com.dallevia.android.jawa.widget.registerCalendarProvider
import com.dallevia.android.jawa.widget.util.diary.Mood
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Dashboard tab as the app starts on it, over two open tasks, a diary entry and a calendar event; the screen is
 * tall enough to show the whole tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class DashboardTest {

    /**
     * A getter, so the application context is fetched when it is used.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** The app's database file, opened beside the app's own instance. */
    private fun db() = Room.databaseBuilder(app, MyAppDatabase::class.java, "by_sampleuser_db")
        .addMigrations(MIGRATION_1_2).allowMainThreadQueries().build()

    @get:Rule(order = 0)
    val data = object : TestWatcher() {
        override fun starting(description: Description) {
            runBlocking { app.dataStore.edit { it.clear() } }
            registerCalendarProvider()
            // Chosen by test name, because the denial has to happen before the activity starts.
            if (description.methodName == "withoutCalendarPermissionAsksForIt") {
                shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR)
            }
            val now = System.currentTimeMillis()
            app.contentResolver.insert(Events.CONTENT_URI, ContentValues().apply {
                put(Events.CALENDAR_ID, 1)
                put(Events.TITLE, "Dentist")
                // The event starts 3,600,000 ms (1 h) from now and ends 7,200,000 ms (2 h) from
                // now.
                put(Events.DTSTART, now + 3_600_000)
                put(Events.DTEND, now + 7_200_000)
                put(Events.EVENT_TIMEZONE, "UTC")
            })
            db().apply {
                for (title in listOf("Buy rice", "Call mother")) {
                    // Both tasks are open. checkingATaskCompletesIt reads them back by ids 1 and
                    // 2.
                    taskDao().insert(Task(title, "", false, 0, now, now, emptyList(), 0))
                }
                diaryDao().addEntry(DiaryEntry("Market", "", now, now, Mood.GOOD))
            }.close()
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsTheTasksTheMoodAndTheEvents() {
        listOf("Buy rice", "Call mother", "2 open", "0 done", "Good", "Dentist").forEach { waitFor(it) }
    }

    @Test
    fun checkingATaskCompletesIt() {
        waitFor("Buy rice")
        // Toggles the first checkbox-like node, whichever task that is.
        compose.onAllNodes(isToggleable())[0].performClick()
        waitFor("1 done")
        // Reads tasks 1 and 2, closes the handle, and splits them by completion. single() throws
        // unless exactly one falls on each side.
        val (done, open) = db().run { listOf(1, 2).map { taskDao().getTaskById(it) }.also { close() } }
            .partition { it.isCompleted }
        compose.onNodeWithText(open.single().title).assertExists()
        // The completed task is no longer on the dashboard, while the open one stays.
        assertTrue(compose.onAllNodes(hasText(done.single().title)).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun withoutCalendarPermissionAsksForIt() {
        waitFor("Allow access to your calendar to see its events here.")
        assertTrue(compose.onAllNodes(hasText("Dentist")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    @Config(qualifiers = "w400dp-h600dp")
    fun theToolbarShownOnScrollingLeavesTheWidgetsToTouch() {
        waitFor("Buy rice")
        compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Mood")))
            .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 2000f) }
        compose.onNodeWithText("Mood").performClick()
        compose.onNodeWithText("Last 30 days").assertExists()
    }

    @Test
    fun aWidgetsHeaderOpensItsScreen() {
        compose.onNodeWithText("Tasks").performClick()
        compose.onNodeWithContentDescription("Add task").assertExists()
        // Goes back to the dashboard before trying the next header.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText("Mood").performClick()
        compose.onNodeWithText("Last 30 days").assertExists()
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText("Calendar").performClick()
        compose.onNodeWithContentDescription("Previous month").assertExists()
    }
}
