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
import com.dallevia.android.jawa.widget.presentation.main.components.SpaceWideCardContent
import com.dallevia.android.jawa.widget.presentation.main.components.SpaceWideCardLambda

/**
 * The Spaces tab: a card for each space. The screen the wide card opens (calendar_screen) is not in the
 * nav host yet, so that card does nothing until its screen is added; it then navigates there with navController.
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
            SpaceWideCardContent(onClick = {}, title = stringResource(R.string.calendar))()
        }
        val spaces = listOf(
            R.string.tasks to R.drawable.tasks_img, R.string.notes to R.drawable.notes_img,
            R.string.diary to R.drawable.diary_img, R.string.bookmarks to R.drawable.bookmarks_img
        )
        for (row in spaces.chunked(2)) {
            Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                for ((title, image) in row) {
                    Card(Modifier.weight(1f)) {
                        SpaceWideCardLambda(onClick = {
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
