package com.dallevia.android.jawa.widget.presentation.notes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material.ScaffoldState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.util.settings.ItemView

/** A query field and the notes whose title or content holds it; a tap opens the note. */
@Composable
fun NotesSearchScreen(navController: NavHostController, viewModel: NotesViewModel) {
    val uiState = viewModel.uiState
    val scaffoldState = remember { ScaffoldState(SnackbarHostState()) }
    var query by rememberSaveable { mutableStateOf("") }
    ErrorSnackbarEffect(uiState, scaffoldState, viewModel)
    Scaffold(snackbarHost = { SnackbarHost(scaffoldState.snackbarHostState) }) { padding ->
        Column(Modifier.padding(padding)) {
            OutlinedTextField(
                query,
                {
                    query = it
                    viewModel.onEvent(NoteEvent.SearchNotes(it))
                },
                Modifier.fillMaxWidth().padding(16.dp),
                label = { Text(stringResource(R.string.note_search)) }
            )
            if (uiState.view == ItemView.LIST) LazyColumn(content = NotesListBuilder(uiState, navController, 4) as LazyListScope.() -> Unit)
            else LazyVerticalStaggeredGrid(
                StaggeredGridCells.Fixed(2),
                Modifier.padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                content = NotesListBuilder(uiState, navController, 5) as LazyStaggeredGridScope.() -> Unit
            )
        }
    }
}
