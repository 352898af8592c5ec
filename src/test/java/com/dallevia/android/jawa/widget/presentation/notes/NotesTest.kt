/*
 * Robolectric tests drive MainActivity through Compose semantics to check the notes screen:
 * adding, editing, deleting, pinning, order and view choices, folders and search. The settings
 * rule wipes the database and the preference store before the compose rule launches the activity.
 * @Before then opens the notes list and waits for its empty text, so every test starts from the
 * same empty list. The helpers find nodes by content description or by text, and `top` compares
 * on-screen heights to check list order. Because saves finish asynchronously, each step that
 * changes data waits for its result before the next step.
 */
package com.dallevia.android.jawa.widget.presentation.notes

import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import com.dallevia.android.jawa.widget.app.dataStore
import com.dallevia.android.jawa.widget.presentation.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class NotesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Spaces is the start-up tab (its Notes card opens the notes); no notes and no settings left from before. */
    @get:Rule(order = 0)
    val settings = object : ExternalResource() {
        // Rule order 0 runs before the compose rule, so the activity always starts against a
        // deleted database and a store that holds only the start-up screen value 0.
        override fun before() = runBlocking<Unit> {
            context.deleteDatabase("by_sampleuser_db")
            context.dataStore.edit { it.clear(); it[intPreferencesKey("default_start_up_screen")] = 0 }
        }

        // Wipes the store again so the order and view this class stores do not reach later test
        // classes in the same JVM.
        override fun after() = runBlocking<Unit> { context.dataStore.edit { it.clear() } }
    }

    /**
     * Order 1 launches MainActivity only after the settings rule's before has run.
     */
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    fun openNotes() {
        compose.onNodeWithText("Notes").performClick()
        // Exactly one "No notes" node proves that the list is empty before any test step.
        compose.waitUntilExactlyOneExists(hasText("No notes"))
    }

    private fun click(description: String) = compose.onNodeWithContentDescription(description).performClick()

    /**
     * Waits up to 5 s until exactly one node has the text, so a text shown twice at once also
     * times out.
     */
    private fun await(text: String) = compose.waitUntilExactlyOneExists(hasText(text), 5_000)

    /**
     * Gives the top edge in root coordinates, where a smaller value is higher on screen; the text
     * must match a single node.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    private fun addNote(title: String, content: String) {
        click("Add")
        compose.onNodeWithText("Title").performTextInput(title)
        compose.onNodeWithText("Content").performTextInput(content)
        click("Save")
        // Waiting for the title makes later steps run only once the saved note is shown.
        await(title)
    }

    @Test
    fun aNoteIsAddedListedEditedAndDeleted() {
        addNote("Pasar", "beli beras")
        compose.onNodeWithText("beli beras").assertExists()
        compose.onNodeWithText("Pasar").performClick()
        // The content appearing shows that tapping the title opened the note.
        await("beli beras")
        // Once the title is cleared, the field is found again by its "Title" label.
        compose.onNodeWithText("Pasar").performTextClearance()
        compose.onNodeWithText("Title").performTextInput("Pasar pagi")
        click("Save")
        await("Pasar pagi")
        compose.onNodeWithText("Pasar pagi").performClick()
        click("Delete")
        // Deleting the only note brings back the empty-list text.
        await("No notes")
    }

    @Test
    fun pinPutsTheNoteFirst() {
        addNote("Satu", "a")
        addNote("Dua", "b")
        // Before any pin, the note added second ("Dua") is listed above the first ("Satu").
        assertTrue(top("Dua") < top("Satu"))
        compose.onNodeWithText("Satu").performClick()
        await("a")
        click("Pin")
        click("Back")
        // After the pin and Back, "Satu" must rise above "Dua"; waitUntil allows for the list
        // redrawing after the change is saved.
        compose.waitUntil(5_000) { top("Satu") < top("Dua") }
    }

    @Test
    fun orderAndViewAreStoredAndShown() {
        addNote("Beta", "b")
        addNote("Alfa", "a")
        click("Order and view")
        compose.onNodeWithText("Title").performClick()
        compose.onNodeWithText("Ascending").performClick()
        click("Order and view")
        // With title ascending, "Alfa" moves above "Beta" even though it was added last.
        compose.waitUntil(5_000) { top("Alfa") < top("Beta") }
        // The grid shows the two notes side by side.
        click("Order and view")
        compose.onNodeWithText("Kisi").performClick()
        click("Order and view")
        // Equal tops mean the two cards share a row.
        compose.waitUntil(5_000) { top("Alfa") == top("Beta") }
        // Reads the store directly to check what was persisted, not only what the screen shows.
        val stored = runBlocking { context.dataStore.data.first() }
        assertEquals("TITLE ASC", stored[stringPreferencesKey("notes_order")])
        assertEquals("GRID", stored[stringPreferencesKey("notes_view")])
    }

    @Test
    fun aFolderHoldsItsNotesAndItsDeletionLeavesThem() {
        compose.onNodeWithText("Folders").performClick()
        click("Add")
        compose.onNodeWithText("Folder name").performTextInput("Rumah")
        compose.onNodeWithText("Save").performClick()
        await("Rumah")
        // A note from the notes tab is put into the folder with the folder picker.
        compose.onNode(hasText("Notes") and hasClickAction()).performClick()
        click("Add")
        compose.onNodeWithText("Title").performTextInput("Pasar")
        click("Folder")
        // Picking the folder in the picker assigns the new note to it before Save.
        compose.onNodeWithText("Rumah").performClick()
        click("Save")
        await("Pasar")
        compose.onNodeWithText("Folders").performClick()
        compose.onNodeWithText("Rumah").performClick()
        // Opening the folder lists the note added from the notes tab, so the picker's choice was
        // stored.
        await("Pasar")
        // A note added in the folder goes into it.
        click("Add")
        compose.onNodeWithText("Title").performTextInput("Kunci")
        click("Save")
        await("Kunci")
        click("Rename folder")
        compose.onNodeWithText("Folder name").performTextClearance()
        compose.onNodeWithText("Folder name").performTextInput("Rumah baru")
        compose.onNodeWithText("Save").performClick()
        await("Rumah baru")
        click("Delete folder")
        compose.onNodeWithText("Delete").performClick()
        // Confirming the delete removes the renamed folder from the list.
        compose.waitUntilDoesNotExist(hasText("Rumah baru"))
        compose.onNode(hasText("Notes") and hasClickAction()).performClick()
        await("Kunci")
        // Both notes, the one added in the folder and the one moved into it, are still listed
        // after the folder is gone.
        await("Pasar")
    }

    @Test
    fun searchFindsByTitleAndContent() {
        addNote("Pasar", "beli beras")
        addNote("Kerja", "rapat pasar")
        addNote("Lain", "apa saja")
        click("Search notes")
        // A lower-case query finds "Pasar" by its title and "rapat pasar" by its content, so
        // matching ignores case and reads both fields.
        compose.onNodeWithText("Search notes").performTextInput("pasar")
        await("rapat pasar")
        await("beli beras")
        compose.onNodeWithText("apa saja").assertDoesNotExist()
        compose.onNodeWithText("Kerja").performClick()
        // Opening a search result shows the note screen, recognised by its single Pin button.
        compose.waitUntilExactlyOneExists(hasContentDescription("Pin"), 5_000)
    }
}
