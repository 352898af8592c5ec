/*
 * Fixed dp bounds between which the collapsing app bar's height moves.
 */
package com.dallevia.android.jawa.widget.ui

import androidx.compose.ui.unit.dp

/** The heights of a collapsing app bar: collapsed to a toolbar, and expanded to its header. */
val AppBarCollapsedHeight = 56.dp

val AppBarExpendedHeight = 250.dp
