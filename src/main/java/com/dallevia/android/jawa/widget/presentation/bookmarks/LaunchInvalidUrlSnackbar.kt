/*
 * Shows an invalid-URL snackbar in a new coroutine on the given scope each time it is invoked. The
 * variant chooses which of four snackbar functions runs.
 */
package com.dallevia.android.jawa.widget.presentation.bookmarks

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class LaunchInvalidUrlSnackbar(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val variant: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // launch lets a plain click callback start the suspending showSnackbar call, and that
        // coroutine is cancelled along with the scope.
        scope.launch {
            showSnackbar()
        }
    }
    private val showSnackbar: suspend () -> Unit
        get() = {
            when (variant) {
                0 -> {
                    ShowInvalidUrlSnackbarFromList(scaffoldState)
                }
                1 -> {
                    ShowBookmarkSearchInvalidUrlSnack(scaffoldState)
                }
                2 -> {
                    ShowBookmarkSearchInvalidUrlSnackbarFromGrid(scaffoldState)
                }
                else -> {
                    ShowInvalidUrlSnackbarFromGrid(scaffoldState)
                }
            }
        }
}
