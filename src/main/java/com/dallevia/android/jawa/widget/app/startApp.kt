/*
 * Routes at start: it blocks for one read of a stored boolean, starts one of two activities and
 * finishes, so it never shows a screen of its own.
 */
package com.dallevia.android.jawa.widget.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.dallevia.android.jawa.widget.domain.use_case.settings.GetSettingsUseCase
import com.dallevia.android.jawa.widget.oldver.oldcalActivity
import com.dallevia.android.jawa.widget.presentation.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

/**
 * Opens the view that ui_dislpay picks and closes: set, the new view (presentation.main.MainActivity);
 * not set, the old calendar view (oldver.oldcalActivity).
 */
@AndroidEntryPoint(ComponentActivity::class)
class startApp : Hilt_startApp() {
    @Inject
    lateinit var getSettingsUseCase: GetSettingsUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // runBlocking holds the main thread until the DataStore flow emits, and first() takes that
        // one value and stops collecting. An unset key reads as false.
        val newView = runBlocking { getSettingsUseCase(booleanPreferencesKey("ui_dislpay"), false).first() }
        startActivity(
            if (newView) Intent(this, MainActivity::class.java)
            else Intent(this, oldcalActivity::class.java)
        )
        // finish() takes this activity off the back stack, so Back from the opened view does not
        // return here to route again.
        finish()
    }
}
