/*
 * Draws the Spaces tab as a scrolling column: a wide calendar card, then the four other spaces two
 * per row. Each card is built as a data class and drawn by calling it, and its click navigates the
 * app-wide controller to a fixed route.
 */
package com.dallevia.android.jawa.widget.presentation.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.presentation.main.components.SpaceWideCard
import com.dallevia.android.jawa.widget.presentation.main.components.SpaceRegularCard

/**
 * The Spaces tab: a card for each space; each opens its space's screen in the app's nav host (navController).
 */
@Composable
fun SpacesScreen(navController: NavHostController) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        TabTitle(R.string.spaces)
        // The wide card's title is white, so its card is dark.
        Card(
            Modifier.padding(horizontal = 16.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFF283593))
        ) {
            // The trailing () calls the card's invoke, which draws it.
            SpaceWideCard(onClick = { navController.navigate("calendar_screen") }, title = stringResource(R.string.calendar))()
        }
        // Pairs of title string and image; the title id also picks the route below.
        val spaces = listOf(
            R.string.tasks to R.drawable.tasks_img, R.string.notes to R.drawable.notes_img,
            R.string.diary to R.drawable.diary_img, R.string.bookmarks to R.drawable.bookmarks_img
        )
        // chunked(2) makes two rows, tasks with notes and diary with bookmarks. An odd count would
        // leave a last row with one card, which weight(1f) stretches across the full width.
        for (row in spaces.chunked(2)) {
            Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                for ((title, image) in row) {
                    // Equal weights split each row's width evenly between its cards.
                    Card(Modifier.weight(1f)) {
                        SpaceRegularCard(onClick = {
                            when (title) {
                                R.string.tasks -> navController.navigate("tasks_screen")
                                R.string.notes -> navController.navigate("notes_screen")
                                R.string.bookmarks -> navController.navigate("bookmarks_screen")
                                R.string.diary -> navController.navigate("diary_screen")
                            }
                        }, image = image, title = stringResource(title))()
                    }
                }
            }
        }
    }
}
