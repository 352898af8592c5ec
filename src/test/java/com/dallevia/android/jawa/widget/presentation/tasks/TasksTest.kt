/*
 * Robolectric tests cover the tasks screen of MainActivity: adding from the sheet, the add deep
 * link, order and completion kept across launches, editing and deleting in the detail, search, and
 * due-date reminders. `start` launches a scenario and closes any earlier one, so calling openTasks
 * again within a test stands for the next app start. `listed` collects every text containing "t-"
 * in tree order, which lets the order tests compare the list against expected title sequences. The
 * reminder test checks alarms and notifications through Robolectric's shadows. It also counts rows
 * in the app's SQLite "alarms" table directly.
 */
package com.dallevia.android.jawa.widget.presentation.tasks

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper.getMainLooper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dallevia.android.jawa.widget.app.dataStore
import com.dallevia.android.jawa.widget.presentation.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(ExperimentalTestApi::class)
// A phone-sized screen, so the order settings and the tasks below them are on it together.
@Config(qualifiers = "w360dp-h800dp")
@RunWith(RobolectricTestRunner::class)
class TasksTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Only one MainActivity scenario is open at a time; `start` replaces it.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    // The settings store is one for the whole JVM: each test starts and ends with the defaults.
    @Before
    fun clear() = runBlocking<Unit> { context.dataStore.edit { it.clear() } }

    @After
    fun close() {
        // The scenario is closed before the store is wiped, so no write lands after the reset.
        scenario?.close()
        clear()
    }

    private fun start(intent: Intent = Intent(context, MainActivity::class.java)) {
        // Closing first means a relaunch restores order and filters only from what was stored.
        scenario?.close()
        scenario = ActivityScenario.launch(intent)
    }

    private fun openTasks() {
        start()
        // The tasks list is reached from the Spaces tab's Tasks card.
        compose.onNodeWithContentDescription("Spaces").performClick()
        compose.onNodeWithText("Tasks").performClick()
    }

    private fun add(title: String) {
        compose.onNodeWithContentDescription("Add task").performClick()
        compose.onNodeWithText("New task").performTextInput(title)
        compose.onNodeWithText("Add").performClick()
        // While the sheet's field still holds the title, plain hasText would match two nodes;
        // excluding editable nodes waits for the listed row.
        compose.waitUntilExactlyOneExists(hasText(title) and !hasSetTextAction())
    }

    /**
     * Joins each node's text list into one string; for example, adding "t-b", "t-A" and "t-c"
     * gives ["t-c", "t-A", "t-b"].
     */
    private fun listed() = compose.onAllNodes(hasText("t-", substring = true)).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.Text].joinToString() }

    private fun awaitListed(vararg titles: String) {
        // The timeout is swallowed so that the assertion below reports the expected and actual
        // lists instead.
        runCatching { await { listed() == titles.toList() } }
        assertEquals(titles.toList(), listed())
    }

    // Work that comes back to the main thread from the database or a receiver needs its looper run.
    private fun await(condition: () -> Boolean) = compose.waitUntil(5_000) { shadowOf(getMainLooper()).idle(); condition() }

    private fun clickRow(text: String) {
        // Scrolls until the row is composed, since rows off screen may not be in the tree.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
        compose.onNodeWithText(text).performClick()
    }

    /**
     * Finds the editable field that holds the text, not the plain label with the same words.
     */
    private fun field(text: String) = compose.onNode(hasSetTextAction() and hasText(text))

    @Test
    fun addsATaskFromTheSheet() {
        openTasks()
        compose.onNodeWithText("No tasks").assertExists()
        add("Buy milk")
        compose.waitUntilDoesNotExist(hasText("No tasks"))
    }

    @Test
    fun theAddDeepLinkOpensTheSheetWithTheTitleFocused() {
        // This view intent opens the add sheet directly, without any tab clicks.
        start(Intent(Intent.ACTION_VIEW, Uri.parse("app://com.dallevia.android.jawa.widget/tasks/true"), context, MainActivity::class.java))
        compose.waitUntilExactlyOneExists(hasSetTextAction())
        // Exactly one editable field exists and it holds focus.
        compose.onNode(hasSetTextAction()).assertIsFocused()
    }

    @Test
    fun completedTasksLeaveTheListAndTheOrderIsKeptForTheNextStart() {
        openTasks()
        listOf("t-b", "t-A", "t-c").forEach { add(it) }
        // The default order lists the last added first.
        awaitListed("t-c", "t-A", "t-b")
        compose.onNodeWithContentDescription("Order by").performClick()
        clickRow("Title")
        // Title order starts descending: c, b, A.
        awaitListed("t-c", "t-b", "t-A")
        clickRow("Ascending")
        awaitListed("t-A", "t-b", "t-c")
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("t-A"))
        // Clicks the toggle inside t-A's row, which marks the task completed.
        compose.onNode(isToggleable() and hasAnyAncestor(hasText("t-A"))).performClick()
        // A completed task leaves the list.
        awaitListed("t-b", "t-c")
        clickRow("Show completed tasks")
        awaitListed("t-A", "t-b", "t-c")
        openTasks()
        // After a relaunch, the title-ascending order and the shown completed task are restored
        // from the store.
        awaitListed("t-A", "t-b", "t-c")
    }

    @Test
    fun theDetailEditsSavesAndDeletesATask() {
        openTasks()
        add("Call Bob")
        compose.onNodeWithText("Call Bob").performClick()
        field("Call Bob").performTextReplacement("Call Ann")
        // Sets the priority, checked after reopening by the High chip being selected.
        compose.onNodeWithText("High").performClick()
        compose.onNodeWithText("Add sub-task").performClick()
        // Two editable fields come before the new sub-task's field, so index 2 is the sub-task.
        compose.onAllNodes(hasSetTextAction())[2].performTextInput("Dial")
        compose.onNodeWithContentDescription("Save").performClick()
        compose.waitUntilExactlyOneExists(hasText("Call Ann"))
        compose.onNodeWithText("Call Ann").performClick()
        // Reopening shows the sub-task saved as an editable field.
        compose.waitUntilExactlyOneExists(hasSetTextAction() and hasText("Dial"))
        compose.onNodeWithText("High").assertIsSelected()
        compose.onNodeWithContentDescription("Delete").performClick()
        compose.waitUntilExactlyOneExists(hasText("No tasks"))
        compose.onNodeWithText("Call Ann").assertDoesNotExist()
    }

    @Test
    fun searchFindsMatchingTasksAndOpensThem() {
        openTasks()
        add("Buy milk")
        add("Walk dog")
        compose.onNodeWithContentDescription("Search tasks").performClick()
        // Upper-case "MILK" finds "Buy milk", so search ignores case.
        compose.onNodeWithText("Search").performTextInput("MILK")
        compose.waitUntilExactlyOneExists(hasText("Buy milk"))
        compose.onNodeWithText("Walk dog").assertDoesNotExist()
        compose.onNodeWithText("Buy milk").performClick()
        // Opening the result shows the detail with its title in an editable field.
        compose.waitUntilExactlyOneExists(hasSetTextAction() and hasText("Buy milk"))
    }

    @Test
    fun aDueDateSetsAnAlarmWhoseReminderOpensTheTask() {
        // The shadow records alarms without firing them until fireAlarm is called.
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        // Opens the database read-only on each call, counts the "alarms" rows and closes it
        // through use.
        val rows = {
            SQLiteDatabase.openDatabase(context.getDatabasePath("by_sampleuser_db").path, null, SQLiteDatabase.OPEN_READONLY)
                .use { DatabaseUtils.queryNumEntries(it, "alarms") }
        }
        openTasks()
        add("Pay rent")
        compose.onNodeWithText("Pay rent").performClick()
        compose.onNodeWithText("No due date").performClick()
        compose.onNodeWithText("OK").performClick()
        // Accepts the pickers' defaults by pressing OK twice.
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithContentDescription("Save").performClick()
        // Saving must both schedule one alarm and write one row.
        await { alarms.scheduledAlarms.size == 1 && rows() == 1L }
        // Firing delivers the alarm's PendingIntent, and the looper runs in await let the
        // resulting notification be posted.
        alarms.fireAlarm(alarms.scheduledAlarms[0])
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        await { notifications.allNotifications.isNotEmpty() }
        val reminder = notifications.allNotifications.single()
        assertEquals(listOf("reminders", "Pay rent"), listOf(reminder.channelId, reminder.extras.getString(Notification.EXTRA_TITLE)))
        // Launches the intent saved in the notification's content PendingIntent, as tapping the
        // reminder would.
        start(shadowOf(reminder.contentIntent).savedIntent)
        compose.waitUntilExactlyOneExists(hasSetTextAction() and hasText("Pay rent"))
        compose.onNodeWithContentDescription("Clear due date").performClick()
        compose.onNodeWithContentDescription("Save").performClick()
        // Clearing the due date must cancel the alarm and delete its row.
        await { alarms.scheduledAlarms.isEmpty() && rows() == 0L }
    }
}
