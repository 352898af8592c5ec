/*
 * Provides the open-link icon with no size modifier, so Icon picks the size; open_link is its
 * content description.
 */
package com.dallevia.android.jawa.widget.presentation.bookmarks

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dallevia.android.jawa.widget.R

val openLinkIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_open_link), stringResource(R.string.open_link))
}
