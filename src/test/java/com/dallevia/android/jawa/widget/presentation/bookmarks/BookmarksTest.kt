/*
 * Exercises the bookmarks screen inside MainActivity on a 400×800 dp screen. The settings rule
 * (order 0) wraps the activity rule: it writes the start-up tab before the activity launches and
 * clears the DataStore afterwards. The db helper opens a short-lived Room instance on the app's
 * database file for seeding and reading, and closes it even if the block throws. node() waits for
 * exactly one match, so it both finds and asserts. The tests cover adding, sort and view
 * preferences, opening links, editing and deleting, search, and saving a URL shared to
 * SaveBookmarkActivity.
 */
package com.dallevia.android.jawa.widget.presentation.bookmarks

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dallevia.android.jawa.widget.app.dataStore
import com.dallevia.android.jawa.widget.data.local.MyAppDatabase
import com.dallevia.android.jawa.widget.data.local.migrations.RoomMigrationsKt.MIGRATION_1_2
import com.dallevia.android.jawa.widget.domain.model.Bookmark
import com.dallevia.android.jawa.widget.presentation.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class BookmarksTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Spaces is the start-up tab; the settings are cleared afterwards. */
    @get:Rule(order = 0)
    val settings = object : ExternalResource() {
        // Runs before the activity rule, so the app reads 0 as the start-up tab and opens on
        // Spaces.
        override fun before() = runBlocking<Unit> { context.dataStore.edit { it[intPreferencesKey("default_start_up_screen")] = 0 } }
        override fun after() = runBlocking<Unit> { context.dataStore.edit { it.clear() } }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /** The app's database file, opened beside the app's own instance. */
    private fun <T> db(block: MyAppDatabase.() -> T): T =
        Room.databaseBuilder(context, MyAppDatabase::class.java, "by_sampleuser_db").addMigrations(MIGRATION_1_2)
            .allowMainThreadQueries().build().run { try { block() } finally { close() } }

    /**
     * The tests treat a search with an empty term as the full stored list.
     */
    private fun stored() = db { bookmarkDao().searchBookmarks("") }

    /**
     * All inserts go through one instance, which is closed afterwards.
     */
    private fun seed(vararg bookmarks: Bookmark) = db { bookmarks.forEach { bookmarkDao().insert(it) } }

    private val alpha = Bookmark("example.com", "Alpha", "", 1L, 1L)
    /**
     * Its URL text is not a URL, and its times of 2 make it newer than alpha, so the default order
     * puts Beta above Alpha.
     */
    private val beta = Bookmark("not a url", "Beta", "", 2L, 2L)

    private fun openBookmarks() {
        // Scrolls first, because the Bookmarks entry may lie outside the visible part of Spaces.
        compose.onNodeWithText("Bookmarks").performScrollTo().performClick()
        compose.waitForIdle()
    }

    private fun node(text: String): SemanticsNodeInteraction {
        // Fails after 5 s if the text is on no node or on several, so a duplicate label also
        // breaks the test.
        compose.waitUntilExactlyOneExists(hasText(text), 5_000)
        return compose.onNodeWithText(text)
    }

    /**
     * Positions in root coordinates. An equal left with different tops means a list, and a
     * different left with an equal top means a grid.
     */
    private fun left(text: String) = node(text).fetchSemanticsNode().boundsInRoot.left
    private fun top(text: String) = node(text).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun addTwoBookmarksAndSeeBoth() {
        openBookmarks()
        // One URL without a scheme and one with, both accepted by the add form.
        for ((url, title) in listOf("example.com" to "Alpha", "https://kalender.example" to "Beta")) {
            compose.onNodeWithContentDescription("Tambah bookmark").performClick()
            node("URL").performTextInput(url)
            node("Title").performTextInput(title)
            compose.onNodeWithContentDescription("Simpan bookmark").performClick()
        }
        node("Alpha")
        node("Beta")
        // Compared as a set, so the stored order is not checked.
        assertEquals(setOf("Alpha", "Beta"), stored().map { it.title }.toSet())
    }

    @Test
    fun orderAndViewAreStoredAndShown() {
        seed(alpha, beta)
        openBookmarks()
        // Newest change first by default, one under the other.
        assertTrue(top("Beta") < top("Alpha"))
        assertEquals(left("Alpha"), left("Beta"))
        compose.onNodeWithContentDescription("Order by").performClick()
        // Each choice builds on the order shown, so the next waits until the list follows the last.
        node("Ascending").performClick()
        // Each wait confirms that the list followed the last choice before the next choice is
        // made.
        compose.waitUntil(5_000) { top("Alpha") < top("Beta") }
        node("Title").performClick()
        // Picking Title is checked through the stored preference, which must read 0, not through
        // the layout.
        compose.waitUntil(5_000) { runBlocking { context.dataStore.data.first() }[intPreferencesKey("bookmarks_order")] == 0 }
        node("Kisi").performClick()
        // After "Kisi" the items sit side by side, and the view preference then reads 1.
        compose.waitUntil(5_000) { left("Alpha") < left("Beta") }
        assertEquals(top("Alpha"), top("Beta"))
        assertEquals(1, runBlocking { context.dataStore.data.first() }[intPreferencesKey("bookmarks_view")])
    }

    @Test
    fun openLinkStartsTheBrowserOrShowsTheInvalidUrlMessage() {
        seed(alpha, beta)
        openBookmarks()
        node("Alpha")
        // Several items carry the same link button, so the ancestor matcher picks the one inside
        // the Alpha item.
        compose.onNode(hasContentDescription("Buka tautan") and hasAnyAncestor(hasText("Alpha"))).performClick()
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "http://example.com", started.action to started.dataString)
        compose.onNode(hasContentDescription("Buka tautan") and hasAnyAncestor(hasText("Beta"))).performClick()
        node("URL tidak valid")
        // The invalid URL shows a message and starts no activity.
        assertEquals(null, shadowOf(compose.activity).nextStartedActivity)
    }

    @Test
    fun detailEditsAndDeletes() {
        seed(alpha)
        openBookmarks()
        node("Alpha").performClick()
        node("example.com")
        node("Title").performTextReplacement("Alpha baru")
        compose.onNodeWithContentDescription("Simpan bookmark").performClick()
        node("Alpha baru").performClick()
        // The icon opens a confirmation dialog, and the dialog's text button with the same words
        // confirms the delete.
        compose.onNodeWithContentDescription("Hapus bookmark").performClick()
        node("Hapus bookmark?")
        compose.onNodeWithText("Hapus bookmark").performClick()
        compose.waitUntilDoesNotExist(hasText("Alpha baru"), 5_000)
        // Polls storage, because the row's removal is checked apart from the UI update.
        compose.waitUntil(5_000) { stored().isEmpty() }
    }

    @Test
    fun searchFindsMatchingBookmarksAndOpensTheirDetail() {
        seed(alpha, beta)
        openBookmarks()
        compose.onNodeWithContentDescription("Search").performClick()
        node("Cari bookmark").performTextInput("alp")
        node("Alpha")
        // The search term "alp" filters Beta out of the list.
        compose.onNodeWithText("Beta").assertDoesNotExist()
        node("Alpha").performClick()
        node("example.com")
    }

    @Test
    fun aSharedValidUrlIsSavedAndAnInvalidOneIsNot() {
        // Launches the share target with plain text as EXTRA_TEXT and closes it at once; the
        // outcome is read from the latest toast.
        fun share(text: String) = ActivityScenario.launch<SaveBookmarkActivity>(
            Intent(context, SaveBookmarkActivity::class.java).setAction(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text)
        ).close()
        share("not a url")
        assertEquals("URL tidak valid", ShadowToast.getTextOfLatestToast())
        share("https://example.com/a")
        assertEquals("Bookmark disimpan", ShadowToast.getTextOfLatestToast())
        // Waits for the row to reach storage instead of reading once right after the toast.
        compose.waitUntil(5_000) { stored().isNotEmpty() }
        assertEquals(listOf("https://example.com/a"), stored().map { it.url })
    }
}
