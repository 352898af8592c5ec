/*
 * Holds a text label for the bookmark search screen, reading the search_bookmarks string when it
 * is composed.
 */
package com.dallevia.android.jawa.widget.presentation.bookmarks

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dallevia.android.jawa.widget.R

val searchBookmarksText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.search_bookmarks)
    )
}
