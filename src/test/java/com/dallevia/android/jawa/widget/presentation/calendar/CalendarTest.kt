/*
 * Checks the calendar screen against events stored through CalendarContract. The order-0 rule
 * registers the calendar provider before MainActivity starts, so the screen's queries and the
 * test's inserts go to the same provider. addEvent writes one-hour events into the current month,
 * and titles() reads every event title back. The tests cover day grouping, the add form, editing
 * and deleting, and the permission prompt when READ_CALENDAR is denied.
 */
package com.dallevia.android.jawa.widget.presentation.calendar

import android.Manifest
import android.content.ContentValues
import android.provider.CalendarContract.Events
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.dallevia.android.jawa.widget.presentation.main.MainActivity
import com.dallevia.android.jawa.widget.registerCalendarProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class CalendarTest {

    @get:Rule(order = 0)
    val calendar = object : ExternalResource() {
        override fun before() = registerCalendarProvider()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, because the activity exists only after the compose rule has started it.
     */
    private val resolver get() = compose.activity.contentResolver
    /**
     * Fixed when the test instance is built. Days 10 and 20 exist in every month.
     */
    private val month = YearMonth.now()

    /** An event of an hour at 9:00 on that day of this month. */
    private fun addEvent(title: String, day: Int) {
        // 9:00 local time on the given day, turned into epoch millis with the system zone. The end
        // is 3,600,000 ms later, which is one hour.
        val start = month.atDay(day).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        resolver.insert(Events.CONTENT_URI, ContentValues().apply {
            // Calendar id 1, which the form-created event is also expected to use.
            put(Events.CALENDAR_ID, 1)
            put(Events.TITLE, title)
            put(Events.DTSTART, start)
            put(Events.DTEND, start + 3_600_000)
            put(Events.EVENT_TIMEZONE, ZoneId.systemDefault().id)
        })
    }

    /**
     * Every event title in cursor order; use closes the cursor even if reading fails.
     */
    private fun titles() = resolver.query(Events.CONTENT_URI, arrayOf(Events.TITLE), null, null, null)!!
        .use { buildList { while (it.moveToNext()) add(it.getString(0)) } }

    private fun openCalendar() {
        compose.onNodeWithContentDescription("Spaces").performClick()
        compose.onNodeWithText("Calendar").performClick()
    }

    private fun top(text: String) = compose.onNodeWithText(text).getBoundsInRoot().top

    @Test
    fun showsTheEventsUnderTheirDays() {
        addEvent("Dentist", 10)
        addEvent("Meeting", 20)
        openCalendar()
        // Waits for the later event to appear before measuring any positions.
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("Meeting") > 0 }
        val day = { d: Int -> month.atDay(d).format(DateTimeFormatter.ofPattern("MMMM d")) }
        compose.onNodeWithText("Dentist").assertIsDisplayed()
        // Strict top-to-bottom order: the day-10 header, Dentist, the day-20 header, then Meeting.
        assertTrue(top(day(10)) < top("Dentist") && top("Dentist") < top(day(20)) && top(day(20)) < top("Meeting"))
    }

    @Test
    fun addsAnEventThroughTheForm() {
        openCalendar()
        compose.onNodeWithContentDescription("Add event").performClick()
        compose.onNode(hasSetTextAction() and hasText("Title")).performTextInput("Lunch")
        // The form preselects the device calendar.
        compose.onNodeWithText("Calendar (Device)").assertIsDisplayed()
        compose.onNodeWithContentDescription("Save").performClick()
        compose.waitUntil(5_000) { titles() == listOf("Lunch") }
        resolver.query(Events.CONTENT_URI, arrayOf(Events.CALENDAR_ID, Events.DTSTART, Events.DTEND), null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(1L, it.getLong(0))
            // Without a time picked, the saved event's DTEND minus DTSTART is 3,600,000 ms.
            assertEquals(3_600_000L, it.getLong(2) - it.getLong(1))
        }
    }

    @Test
    fun editsAndDeletesAnEvent() {
        addEvent("Dentist", 10)
        openCalendar()
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("Dentist") > 0 }
        compose.onNodeWithText("Dentist").performClick()
        // Clears the title field, found by its current text, so the next match finds the same
        // field by its "Title" label.
        compose.onNode(hasSetTextAction() and hasText("Dentist")).performTextClearance()
        compose.onNode(hasSetTextAction() and hasText("Title")).performTextInput("Doctor")
        compose.onNodeWithContentDescription("Save").performClick()
        compose.waitUntil(5_000) { titles() == listOf("Doctor") }
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("Doctor") > 0 }
        compose.onNodeWithText("Doctor").performClick()
        compose.onNodeWithContentDescription("Delete").performClick()
        compose.waitUntil(5_000) { titles().isEmpty() }
        compose.waitUntil(5_000) { compose.onAllNodesWithTextCount("Doctor") == 0 }
    }

    @Test
    fun withoutPermissionAsksForIt() {
        // The denial comes before the calendar is opened, so the screen finds no permission.
        shadowOf(compose.activity.application).denyPermissions(Manifest.permission.READ_CALENDAR)
        openCalendar()
        compose.onNodeWithText("Allow access to your calendar to see its events here.").assertIsDisplayed()
        compose.onNodeWithText("Allow").performClick()
        assertTrue(Manifest.permission.READ_CALENDAR in shadowOf(compose.activity).lastRequestedPermission.requestedPermissions)
    }

    /**
     * Returns a count instead of asserting, so it can be polled inside waitUntil.
     */
    private fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.onAllNodesWithTextCount(text: String) =
        onAllNodes(hasText(text)).fetchSemanticsNodes().size
}
