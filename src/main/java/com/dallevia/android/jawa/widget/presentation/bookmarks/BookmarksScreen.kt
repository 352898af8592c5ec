/*
 * Builds the bookmarks screen's top area: a bold title set into a flat top app bar, plus three
 * action icons each sized to 25dp. The title lambda is passed directly as the TopAppBar title
 * slot. Colors and typography come from the surrounding MaterialTheme.
 */
package com.dallevia.android.jawa.widget.presentation.bookmarks

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.colors
import androidx.compose.material.h5
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dallevia.android.jawa.widget.R

/**
 * Copies the theme's h5 style and overrides only the weight, so size and family still follow the
 * theme.
 */
val bookmarksTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.bookmarks),
        style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold)
    )
}

/**
 * Using the screen background color with zero elevation removes the bar's shadow, so it blends
 * into the content below.
 */
val bookmarksTopAppBar: @Composable () -> Unit = {
    TopAppBar(
        title = bookmarksTitle,
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.dp
    )
}

/**
 * Of the three icons here, only this one forces a white tint; the other two use the default tint
 * from the content color.
 */
val addBookmarkIcon: @Composable () -> Unit = {
    val modifier = Modifier.size(25.dp)
    Icon(painterResource(R.drawable.ic_add), stringResource(R.string.add_bookmark), modifier, Color.White)
}

val orderByIcon: @Composable () -> Unit = {
    val modifier = Modifier.size(25.dp)
    Icon(painterResource(R.drawable.ic_settings_sliders), stringResource(R.string.order_by), modifier)
}

val searchIcon: @Composable () -> Unit = {
    val modifier = Modifier.size(25.dp)
    Icon(painterResource(R.drawable.ic_search), stringResource(R.string.search), modifier)
}
