package com.dallevia.android.jawa.widget.presentation.notes

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Shows the current error in a snackbar, then marks it as displayed. */
@Composable
fun ErrorSnackbarEffect(
    uiState: NotesViewModel.UiState,
    scaffoldState: ScaffoldState,
    viewModel: NotesViewModel,
) {
    // Keyed on the error, so a changed error restarts this effect.
    LaunchedEffect(uiState.error) {
        uiState.error?.let { message ->
            scaffoldState.snackbarHostState.showSnackbar(message)
            // Runs only after the snackbar is dismissed or times out.
            viewModel.onEvent(NoteEvent.ErrorDisplayed)
        }
    }
}
