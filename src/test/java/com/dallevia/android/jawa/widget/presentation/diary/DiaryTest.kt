/*
 * Drives the diary screens from the Spaces tab. The order-0 rule deletes the app's database file
 * and sets the start-up tab to Spaces before MainActivity launches, then clears the DataStore
 * afterwards. openDiary stores entries through its own Room instance and then opens the Diary
 * screen. Entries are dated relative to a fixed now. The tests check the list order and the stored
 * order preference, editing, deleting after confirmation, search, and the mood chart counts per
 * period.
 */
package com.dallevia.android.jawa.widget.presentation.diary

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dallevia.android.jawa.widget.app.dataStore
import com.dallevia.android.jawa.widget.data.local.MyAppDatabase
import com.dallevia.android.jawa.widget.domain.model.DiaryEntry
import com.dallevia.android.jawa.widget.presentation.main.MainActivity
import com.dallevia.android.jawa.widget.util.diary.Mood
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
 */
private const val DAY = 24 * 60 * 60 * 1000L

@RunWith(RobolectricTestRunner::class)
class DiaryTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Read once per test instance, so each entry's age is an exact offset from the same instant.
     */
    private val now = System.currentTimeMillis()
    /** Before the activity starts: an empty diary, and Spaces as the start-up tab. */
    @get:Rule(order = 0)
    val data = object : ExternalResource() {
        override fun before() = runBlocking<Unit> {
            // Removing the file before launch means the app opens an empty diary.
            context.deleteDatabase("by_sampleuser_db")
            context.dataStore.edit { it[intPreferencesKey("default_start_up_screen")] = 0 }
        }

        override fun after() = runBlocking<Unit> { context.dataStore.edit { it.clear() } }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The body is the title plus " text", for example "Walk" gives "Walk text". Created and
     * modified times are both now minus age.
     */
    private fun entry(title: String, mood: Mood, age: Long = 0) =
        DiaryEntry(title, "$title text", now - age, now - age, mood)

    /** Stores the entries, then opens the diary from the Spaces tab. */
    private fun openDiary(vararg entries: DiaryEntry) {
        // The activity is already running here; the entries are written before the Diary screen is
        // opened.
        val db = Room.databaseBuilder(context, MyAppDatabase::class.java, "by_sampleuser_db")
            .allowMainThreadQueries().build()
        entries.forEach { db.diaryDao().addEntry(it) }
        db.close()
        compose.onNodeWithText("Diary").performClick()
        compose.waitForIdle()
    }

    private fun storedOrder() = runBlocking { context.dataStore.data.first()[intPreferencesKey("diary_order")] }

    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    private fun save(title: String, mood: String) {
        compose.onNodeWithContentDescription("Add entry").performClick()
        compose.onNodeWithText("Title").performTextInput(title)
        compose.onNodeWithText(mood).performClick()
        compose.onNodeWithContentDescription("Save entry").performClick()
        // Waits until the saved title appears on the list.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(title)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun addedEntriesAreListedWithTheirMoodsNewestFirstThenInTheStoredOrder() {
        openDiary()
        save("Alpha", "Good")
        // Keeps the two saves a few milliseconds apart, so their times differ.
        Thread.sleep(5)
        save("Beta", "Bad")
        compose.onNodeWithText("Good").assertIsDisplayed()
        compose.onNodeWithText("Bad").assertIsDisplayed()
        assertTrue(top("Beta") < top("Alpha"))

        compose.onNodeWithContentDescription("Order by").performClick()
        compose.onNodeWithText("Title").performClick()
        // Picking Title stores 1 under diary_order. After Ascending the same key reads 0 (486).
        compose.waitUntil(5_000) { storedOrder() == 1 }
        compose.onNodeWithText("Ascending").performClick()
        compose.waitUntil(5_000) { top("Alpha") < top("Beta") }
        assertEquals(0, storedOrder())
    }

    @Test
    fun anEditedEntryIsSavedWithItsNewMood() {
        openDiary(entry("Walk", Mood.GOOD))
        compose.onNodeWithText("Walk").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Walk text")).fetchSemanticsNodes().isNotEmpty() }
        // The title field is found by its current text, "Walk", and replaced.
        compose.onNodeWithText("Walk").performTextReplacement("Run")
        compose.onNodeWithText("Awesome").performClick()
        compose.onNodeWithContentDescription("Save entry").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Run")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Awesome").assertIsDisplayed()
        compose.onNodeWithText("Walk").assertDoesNotExist()
    }

    @Test
    fun anEntryIsDeletedAfterTheConfirmation() {
        openDiary(entry("Walk", Mood.GOOD))
        compose.onNodeWithText("Walk").performClick()
        compose.onNodeWithContentDescription("Delete entry").performClick()
        compose.onNodeWithText("Delete diary entry").assertIsDisplayed()
        compose.onNodeWithText("Cancel").performClick()
        compose.onNodeWithText("Delete diary entry").assertDoesNotExist()
        compose.onNodeWithContentDescription("Delete entry").performClick()
        // onNodeWithText matches the dialog's button text, not the icon that has the same words as
        // its content description.
        compose.onNodeWithText("Delete entry").performClick()
        compose.onNodeWithContentDescription("Add entry").assertIsDisplayed()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Walk")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun searchListsTheMatchingEntriesAndOpensOne() {
        openDiary(entry("Walk in the park", Mood.GOOD), entry("Rainy day", Mood.BAD))
        compose.onNodeWithContentDescription("Search").performClick()
        // The search screen's only text-input node takes the query.
        compose.onNode(hasSetTextAction()).performTextInput("park")
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Rainy day")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Walk in the park").assertExists()
        compose.onNodeWithText("Walk in the park").performClick()
        compose.onNodeWithContentDescription("Delete entry").assertIsDisplayed()
    }

    @Test
    fun theChartCountsTheMoodsOfThePeriod() {
        // Ages of 1, 2 and 3 days give Good 2 and Bad 1 in the default period. The entry 60 days
        // old appears only under "Last year", where Good becomes 3.
        openDiary(
            entry("a", Mood.GOOD, DAY), entry("b", Mood.GOOD, 2 * DAY), entry("c", Mood.BAD, 3 * DAY),
            entry("old", Mood.GOOD, 60 * DAY)
        )
        compose.onNodeWithContentDescription("Diary chart").performClick()
        // Both texts must sit on the same merged node, such as a "Good" label with its count of 2.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Good") and hasText("2")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Bad") and hasText("1")).assertExists()
        compose.onNodeWithText("Last year").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Good") and hasText("3")).fetchSemanticsNodes().isNotEmpty() }
    }
}
