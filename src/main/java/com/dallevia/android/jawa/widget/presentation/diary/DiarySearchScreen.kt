package com.dallevia.android.jawa.widget.presentation.diary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

/** A query field over the entries whose title or content matches it; a tap opens the entry. */
@Composable
fun DiarySearchScreen(navController: NavHostController, viewModel: DiaryViewModel = hiltViewModel()) {
    var query by rememberSaveable { mutableStateOf("") }
    // Runs again when the screen comes back from an entry, so the results show its changes.
    LaunchedEffect(query) { viewModel.onEvent(DiaryEvent.SearchEntries(query)) }
    Column(Modifier.fillMaxSize()) {
        OutlinedTextField(
            query, { query = it }, Modifier.fillMaxWidth().padding(16.dp), singleLine = true,
            placeholder = { Singleton(ComposableSingletonsDiarySearchScreenKt.searchLabel) }
        )
        LazyColumn {
            if (query.isNotBlank()) items(viewModel.uiState.searchEntries, key = { it.id }) { entry ->
                DiaryEntryItem(entry) { navController.navigate("diary_detail_screen/${entry.id}") }
            }
        }
    }
}
