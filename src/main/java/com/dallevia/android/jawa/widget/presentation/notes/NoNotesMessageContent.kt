/*
 * Shows a message, centred in the available space on the theme's background, saying that no notes
 * match the current filters.
 */
package com.dallevia.android.jawa.widget.presentation.notes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.dallevia.android.jawa.widget.R

/**
 * UI shown when there are no notes to display.
 */
@Composable
fun NoNotesMessage() {
    // The Surface fills the available height and paints it with the theme's background colour,
    // with square corners.
    Surface(
        color = MaterialTheme.colors.background,
        modifier = Modifier.fillMaxHeight(),
        shape = RectangleShape
    ) {
        // Centred arrangement and centred alignment together put the message in the middle of the
        // space, both vertically and horizontally.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxSize()
        ) {
            // The text comes from a string resource, so it follows the device locale.
            Text(
                text = stringResource(R.string.no_notes_matching_filters),
                style = MaterialTheme.typography.body1
            )
        }
    }
}
