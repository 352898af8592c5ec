/*
 * Holds the two card contents of the Spaces tab as data classes that keep their click action,
 * image and title, and draw themselves when invoked as composables. The regular card is a square
 * with its image above the title in a lazy list. The wide card spans the width, with the calendar
 * image at the end over a white title.
 */
package com.dallevia.android.jawa.widget.presentation.main.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dallevia.android.jawa.widget.R

/**
 * Square card content for one space. equals and hashCode include onClick, and lambdas compare by
 * identity, so two cards are equal only if they share the same lambda instance.
 */
data class SpaceRegularCard(
    private val onClick: () -> Unit,
    private val image: Int,
    private val title: String
) {

    @Composable
    operator fun invoke() {
        // Clickable comes before padding, so the 5dp margin still takes taps. aspectRatio(1f)
        // makes the card as tall as it is wide.
        Column(
            modifier = Modifier
                .clickable(onClick = onClick)
                .aspectRatio(1f)
                .padding(5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Inside the square, the image and title scroll when together they are taller than the
            // card.
            LazyColumn {
                // this@Column passes the outer Column's scope so the image can align to its end.
                // The trailing (this) is the item scope.
                item { SpaceRegularCardImage(this@Column, title, image)(this) }
                // Material 2 typography is used here, not the Material 3 theme of the screens
                // around it.
                item { Text(text = title, style = MaterialTheme.typography.h6) }
            }
        }
    }
}

// Full-width card content: calendar image at the end, then the title below it.
data class SpaceWideCard(
    private val onClick: () -> Unit,
    private val title: String
) {
    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode and copy.
     */
    private val image: Int = R.drawable.calendar_img

    /**
     * Drawn by calling the instance, as in SpaceWideCard(...)().
     */
    @Composable
    operator fun invoke() {
        // Clickable comes before padding, so the whole width, including the 18dp inset, responds
        // to taps.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(18.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 80dp image is pushed to the end edge by ColumnScope.align, which overrides the
            // Column's Start alignment for this child only.
            Image(
                painter = painterResource(id = image),
                contentDescription = title,
                modifier = Modifier
                    .size(80.dp)
                    .align(Alignment.End)
            )
            // A 1dp gap between the image and the title.
            Spacer(modifier = Modifier.height(1.dp))
            // The colour is fixed white, whatever the theme.
            Text(
                text = title,
                style = MaterialTheme.typography.h6.copy(color = Color.White)
            )
        }
    }
}
