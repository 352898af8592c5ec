/*
 * Reads the saved start-up screen synchronously: runBlocking holds the calling thread until
 * defaultStartUpScreen yields its first value, then stores it in the given state.
 */
package com.dallevia.android.jawa.widget.presentation.main

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class StartUpScreenLoader(
        private val startUpScreenSettings: MutableState<Int>,
        private val activity: MainActivity
    ) {
        fun load() {
            val viewModel = activity.viewModel
            runBlocking {
                startUpScreenSettings.value = viewModel.defaultStartUpScreen.first()
            }
        }
    }
