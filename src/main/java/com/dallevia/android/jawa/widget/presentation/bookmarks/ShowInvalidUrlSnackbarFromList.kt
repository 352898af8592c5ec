/*
 * Shows the localized invalid-URL message in the scaffold's snackbar and suspends until that
 * snackbar is gone.
 */
package com.dallevia.android.jawa.widget.presentation.bookmarks

import androidx.compose.material.ScaffoldState
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.app.getString

suspend fun ShowInvalidUrlSnackbarFromList(scaffoldState: ScaffoldState) {
    scaffoldState.snackbarHostState.showSnackbar(
        getString(R.string.invalid_url)
    )
}
