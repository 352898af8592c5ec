/*
 * Robolectric tests check that the settings tab of MainActivity and SettingApp write each setting
 * to the preference store, that MainActivity's view model reads those values back, and that
 * startApp forwards to the old or the new view according to the stored UI flag. An empty compose
 * rule is used because each test launches its own activity, through ActivityScenario (kept in
 * `scenario` and closed after the test) or through Robolectric.buildActivity. The keys repeat the
 * stored names, so tests can seed values with `store` before launch. They can also poll the stored
 * values with `awaitStored` after a click, since writes finish asynchronously.
 */
package com.dallevia.android.jawa.widget.presentation.settings

import android.app.Activity
import android.content.Context
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dallevia.android.jawa.widget.app.SettingApp
import com.dallevia.android.jawa.widget.app.dataStore
import com.dallevia.android.jawa.widget.app.startApp
import com.dallevia.android.jawa.widget.presentation.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The key names must match the app's stored names exactly, or the reads give null.
     */
    private val theme = intPreferencesKey("settings_theme")
    private val font = intPreferencesKey("app_font")
    private val startUp = intPreferencesKey("default_start_up_screen")
    private val block = booleanPreferencesKey("block_screen_shots")
    private val wuku = booleanPreferencesKey("wuku_dislpay")
    private val uiMode = booleanPreferencesKey("ui_dislpay")
    private val startAppKey = booleanPreferencesKey("startapp_dislpay")

    private var scenario: ActivityScenario<*>? = null

    // The store is one for the whole JVM: every test starts and ends with the defaults.
    @Before
    fun clear() = runBlocking<Unit> { context.dataStore.edit { it.clear() } }

    @After
    fun close() {
        // The scenario is closed before the store is wiped, so the activity cannot write again
        // after the wipe.
        scenario?.close()
        clear()
    }

    /**
     * Seeds values before launch so that the screen starts from them.
     */
    private fun store(vararg values: Preferences.Pair<*>) = runBlocking<Unit> { context.dataStore.edit { it.putAll(*values) } }

    /**
     * Reads the first value of the data flow on each poll and fails after 5 s if the key never
     * holds `value`.
     */
    private fun <T> awaitStored(key: Preferences.Key<T>, value: T) =
        compose.waitUntil(5_000) { runBlocking { context.dataStore.data.first()[key] } == value }

    private inline fun <reified A : Activity> launch(): A {
        lateinit var activity: A
        // onActivity runs its block before returning, so `activity` is set by the time it is
        // returned.
        scenario = ActivityScenario.launch(A::class.java).onActivity { activity = it }
        return activity
    }

    private fun clickRow(text: String) {
        // Scrolls the first scrollable container until the row is composed, because rows below the
        // screen may not be in the tree yet.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
        compose.onNodeWithText(text).performClick()
    }

    @Test
    fun eachItemOfTheSettingsTabStoresItsSettingForItsReader() {
        val activity = launch<MainActivity>()
        compose.onNodeWithContentDescription("Settings").performClick()
        clickRow("Tema")
        // From an empty store, the Tema row stores theme 0.
        awaitStored(theme, 0)
        clickRow("Layar awal")
        compose.onNodeWithText("Spaces").performClick()
        awaitStored(startUp, 0)
        clickRow("Huruf aplikasi")
        compose.onNodeWithText("Serif").performClick()
        // Choosing Serif stores font 2.
        awaitStored(font, 2)
        clickRow("Blokir tangkapan layar")
        awaitStored(block, true)
        clickRow("Tampilkan wuku")
        awaitStored(wuku, true)
        val vm = activity.viewModel
        // The view model's flows read back theme 0, font 2, start-up 0 and screenshot blocking
        // true.
        runBlocking { assertEquals(listOf(0, 2, 0, true), listOf(vm.theme.first(), vm.font.first(), vm.defaultStartUpScreen.first(), vm.blockScreenshots.first())) }
        // The infix `and` binds tighter than `!=`, so this tests whether the FLAG_SECURE bit is
        // set on the window.
        compose.waitUntil(5_000) { activity.window.attributes.flags and FLAG_SECURE != 0 }
        // From an unset value, the Tersimpan row stores true.
        clickRow("Tersimpan")
        awaitStored(startAppKey, true)
    }

    @Test
    fun settingAppShowsTheStoredSettingsAndSavesItsSwitches() {
        store(theme to 1, font to 2, wuku to true, startAppKey to true)
        val activity = launch<SettingApp>()
        // The seeded values show as text: theme 1 as "Gelap", font 2 as "Serif", and the start-app
        // flag true as "Simpan".
        listOf("Gelap", "Serif", "Simpan").forEach { compose.waitUntilExactlyOneExists(hasText(it)) }
        compose.onAllNodes(isToggleable())[0].assertIsOn()
        compose.onNodeWithText("Simpan").performClick()
        // Clicking "Simpan" stores false and relabels the row "Tersimpan"; clicking that stores
        // true again.
        awaitStored(startAppKey, false)
        compose.waitUntilExactlyOneExists(hasText("Tersimpan"))
        compose.onNodeWithText("Tersimpan").performClick()
        awaitStored(startAppKey, true)
        clickRow("Tampilan baru")
        awaitStored(uiMode, true)
        clickRow("Versi aplikasi")
        // The shadow records the started view intent instead of leaving the app, so its data can
        // be compared.
        assertEquals("https://developer.example/", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun turningTheNewViewOffLeavesItThroughStartApp() {
        store(uiMode to true, startAppKey to true)
        val activity = launch<MainActivity>()
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Tampilan baru"))
        compose.waitUntilExactlyOneExists(isToggleable() and isOn()) // the click reads the shown value
        compose.onNodeWithText("Tampilan baru").performClick()
        awaitStored(uiMode, false)
        // Turning the new view off also clears the start-app flag.
        awaitStored(startAppKey, false)
        assertEquals(startApp::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // MainActivity restarts through startApp and finishes itself.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theLauncherOpensTheViewThatUiDisplayPicks() {
        // The package's launch intent must point at startApp, so that startApp is the activity a
        // launcher opens.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(startApp::class.java.name, launcher.component?.className)
        val oldView = Robolectric.buildActivity(startApp::class.java, launcher).setup().get()
        // With the UI flag unset, startApp forwards to the old view by class name and finishes
        // itself.
        assertEquals("com.dallevia.android.jawa.widget.oldver.oldcalActivity", shadowOf(oldView).nextStartedActivity.component?.className)
        assertTrue(oldView.isFinishing)
        store(uiMode to true)
        // A startApp built after the flag is stored reads it at setup and forwards to
        // MainActivity.
        val newView = Robolectric.buildActivity(startApp::class.java, launcher).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(newView).nextStartedActivity.component?.className)
    }
}
