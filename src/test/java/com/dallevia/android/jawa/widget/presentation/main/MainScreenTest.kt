/*
 * Starts MainActivity with two stored settings: the Spaces tab as start-up and screenshots
 * blocked. The order-0 rule writes them before the activity rule launches the activity and clears
 * the DataStore afterwards. The tests check the tab bar, switching tabs, and that blocking
 * screenshots puts FLAG_SECURE on the window.
 */
package com.dallevia.android.jawa.widget.presentation.main

import android.content.Context
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.test.core.app.ApplicationProvider
import com.dallevia.android.jawa.widget.app.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /** Set before the activity starts: Spaces first (Dashboard is the default), screenshots blocked. */
    @get:Rule(order = 0)
    val settings = object : ExternalResource() {
        // A getter, so the application context is read when the rule runs.
        val store get() = ApplicationProvider.getApplicationContext<Context>().dataStore

        override fun before() = runBlocking<Unit> {
            store.edit {
                it[intPreferencesKey("default_start_up_screen")] = 0
                it[booleanPreferencesKey("block_screen_shots")] = true
            }
        }

        override fun after() = runBlocking<Unit> { store.edit { it.clear() } }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun showsItsTabsStartingAtTheStartUpTab() {
        listOf("Spaces", "Dashboard", "Settings").forEach { compose.onNodeWithContentDescription(it).assertExists() }
        // Notes shows because the stored start-up tab is Spaces.
        compose.onNodeWithText("Notes").assertIsDisplayed()
    }

    @Test
    fun aTabSwitchShowsThatTab() {
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.onNodeWithText("Settings").assertIsDisplayed()
    }

    @Test
    fun blockScreenshotsSetsFlagSecure() {
        // Polls for up to 5 s until the window flags include FLAG_SECURE. The bitwise and is
        // evaluated before the comparison with 0.
        compose.waitUntil(5_000) { compose.activity.window.attributes.flags and FLAG_SECURE != 0 }
    }
}
