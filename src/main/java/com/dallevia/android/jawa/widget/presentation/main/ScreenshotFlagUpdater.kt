/*
 * Applies the block-screenshots setting to MainActivity's window by setting FLAG_SECURE when the
 * state is true and clearing it otherwise. The state is read when update() runs, so MainActivity
 * calls it from a LaunchedEffect keyed on that value.
 */
package com.dallevia.android.jawa.widget.presentation.main

import android.view.WindowManager

import androidx.compose.runtime.State

// Class to handle the logic for updating the screenshot flag
    class ScreenshotFlagUpdater(
        private val blockScreenshots: State<Boolean>,
        private val activity: MainActivity
    ) {
        fun update() {
            if (blockScreenshots.value) {
                activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )

            } else {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

            }
        }
    }
