/*
 * Holds reusable composable lambdas for the bookmark details screen: icons and text labels stored
 * as top-level values so they can be passed straight into slot parameters. Each one reads its
 * label or content description from string resources when it is composed.
 */
package com.dallevia.android.jawa.widget.presentation.bookmarks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dallevia.android.jawa.widget.R

/**
 * A no-op slot for parameters that require a composable but should draw nothing.
 */
val emptyContent: @Composable () -> Unit = {}

val deleteIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_delete), stringResource(R.string.delete_bookmark))
}

/**
 * Pinned to 24dp regardless of the drawable's intrinsic size, unlike openLinkIcon, which sets no
 * size.
 */
val openLinkIconSized: @Composable () -> Unit = {
    val modifier = Modifier.size(24.dp)
    Icon(painterResource(R.drawable.ic_open_link), stringResource(R.string.open_link), modifier)
}

val urlText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.url)
    )
}

val titleText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.title)
    )
}

val descriptionText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.description)
    )
}

/**
 * The RowScope receiver matches the content slot of a Material Button. The white text color is
 * fixed and does not follow the theme.
 */
val deleteBookmarkButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.delete_bookmark),
        color = Color.White
    )
}

val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cancel),
        color = Color.White
    )
}

/**
 * The plain () -> Unit shape fits dialog title and text slots, as does the message below.
 */
val deleteConfirmationTitleText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.delete_bookmark_confirmation_title)
    )
}

val deleteConfirmationMessageText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.delete_bookmark_confirmation_message)
    )
}
