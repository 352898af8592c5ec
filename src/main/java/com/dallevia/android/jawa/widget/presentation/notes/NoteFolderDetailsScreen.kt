package com.dallevia.android.jawa.widget.presentation.notes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.ScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.util.settings.ItemView

/** A folder's notes, with rename, delete (its notes stay) and a new note that goes into it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoteFolderDetailsScreen(navController: NavHostController, viewModel: NotesViewModel, folderId: Int) {
    val uiState = viewModel.uiState
    val scaffoldState = remember { ScaffoldState(SnackbarHostState()) }
    val openRenameDialog = remember { mutableStateOf(false) }
    val openDeleteDialog = remember { mutableStateOf(false) }
    val folder = uiState.folders.find { it.id == folderId }
    ErrorSnackbarEffect(uiState, scaffoldState, viewModel)
    LaunchedEffect(folderId) { viewModel.onEvent(NoteEvent.GetFolderNotes(folderId)) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(folder?.name ?: "") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.note_back))
                    }
                },
                actions = {
                    IconButton(onClick = { openRenameDialog.value = true }) {
                        Icon(Icons.Default.Edit, stringResource(R.string.note_rename_folder))
                    }
                    IconButton(onClick = { openDeleteDialog.value = true }) {
                        Icon(Icons.Default.Delete, stringResource(R.string.note_delete_folder))
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(scaffoldState.snackbarHostState) },
        floatingActionButton = {
            FloatingActionButton(onClick = { navController.navigate(Screen.NoteDetail.createRoute(-1, folderId)) }) {
                Icon(Icons.Default.Add, stringResource(R.string.note_add))
            }
        }
    ) { padding ->
        Box(Modifier.padding(padding)) {
            if (uiState.folderNotes.isEmpty()) NoNotesMessage()
            else if (uiState.view == ItemView.LIST) LazyColumn(content = NotesListBuilder(uiState, navController, 1) as LazyListScope.() -> Unit)
            else LazyVerticalGrid(
                GridCells.Fixed(2),
                content = NotesListBuilder(uiState, navController, 2) as LazyGridScope.() -> Unit
            )
        }
    }
    if (openRenameDialog.value && folder != null) {
        FolderNameDialog(R.string.note_rename_folder, folder.name, { openRenameDialog.value = false }) {
            viewModel.onEvent(NoteEvent.UpdateFolder(folder.copy(name = it)))
            openRenameDialog.value = false
        }
    }
    if (openDeleteDialog.value) {
        AlertDialog(
            onDismissRequest = { openDeleteDialog.value = false },
            title = { Text(stringResource(R.string.note_delete_folder)) },
            text = { Text(stringResource(R.string.note_delete_folder_message)) },
            confirmButton = {
                TextButton({
                    viewModel.onEvent(NoteEvent.DeleteFolder(folder!!))
                    openDeleteDialog.value = false
                    navController.popBackStack()
                }) { Text(stringResource(R.string.note_delete)) }
            },
            dismissButton = { TextButton({ openDeleteDialog.value = false }) { Text(stringResource(R.string.note_cancel)) } }
        )
    }
}
