/*
 * Builds MainActivity through Robolectric's full lifecycle and reads the first value of its view
 * model's start-up screen flow, expecting 1 when this test writes no setting.
 */
package com.dallevia.android.jawa.widget.presentation.main

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun mainScreenStartsWithTheApplicationsHiltGraph() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(1, runBlocking { activity.viewModel.defaultStartUpScreen.first() })
    }
}
