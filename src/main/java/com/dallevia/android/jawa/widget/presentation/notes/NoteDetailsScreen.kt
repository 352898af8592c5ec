/*
 * Lets the user write a new note or edit an existing one, with its title, content, pin flag and
 * folder, all held in local state until Done is pressed. For an existing id it asks NotesViewModel
 * to load the note, then copies the loaded fields into the editors once; the view model's uiState
 * supplies the note and the folder list. Done sends AddNote or UpdateNote and pops back at once,
 * and delete sends DeleteNote and pops. Pin is sent straight away only for a stored note, while
 * the folder dialog only picks a folder that takes effect on save.
 */
package com.dallevia.android.jawa.widget.presentation.notes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import com.dallevia.android.jawa.widget.domain.model.Note
import com.dallevia.android.jawa.widget.domain.model.NoteFolder

/** A new note (noteId -1) or an existing one: title, content, pin, folder, save, delete. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoteDetailsScreen(navController: NavHostController, viewModel: NotesViewModel, noteId: Int, folderId: Int) {
    val uiState = viewModel.uiState
    // One host state shared by the error effect and the Scaffold's SnackbarHost, remembered so
    // that messages survive recomposition.
    val scaffoldState = remember { ScaffoldState(SnackbarHostState()) }
    // Title, content and pin are saveable and survive rotation; the picked folder and the dialog
    // flag below use remember and are reset by it.
    var title by rememberSaveable { mutableStateOf("") }
    var content by rememberSaveable { mutableStateOf("") }
    val pinned = rememberSaveable { mutableStateOf(false) }
    val pickedFolder = remember { mutableStateOf<NoteFolder?>(null) }
    val openFolderDialog = remember { mutableStateOf(false) }
    // A picked folder wins; else the note's own, or for a new note the folder it was opened from.
    val folder = pickedFolder.value ?: uiState.folders.find { it.id == (uiState.note?.folderId ?: folderId) }
    ErrorSnackbarEffect(uiState, scaffoldState, viewModel)
    // -1 marks a new note, for which nothing is loaded.
    LaunchedEffect(noteId) { if (noteId != -1) viewModel.onEvent(NoteEvent.GetNote(noteId)) }
    // Filled once the note is loaded; pinning reloads the same note and keeps the edits.
    LaunchedEffect(uiState.note?.id) {
        // While no note is loaded, the key is null; the effect still runs but sets nothing.
        uiState.note?.let {
            title = it.title
            content = it.content
            pinned.value = it.pinned
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        // Back leaves without saving, so unsaved edits are dropped.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.note_back))
                    }
                },
                actions = {
                    IconButton(onClick = {
                        // The local flag toggles for a new note too; a stored note is pinned at once.
                        pinned.value = !pinned.value
                        if (uiState.note != null) viewModel.onEvent(NoteEvent.PinNote)
                    }) {
                        // The star is tinted primary when pinned, otherwise it uses the content
                        // colour at 40% opacity.
                        Icon(
                            Icons.Default.Star, stringResource(R.string.note_pin),
                            tint = if (pinned.value) MaterialTheme.colorScheme.primary else LocalContentColor.current.copy(alpha = 0.4f)
                        )
                    }
                    IconButton(onClick = { openFolderDialog.value = true }) {
                        Icon(Icons.Default.List, stringResource(R.string.note_folder))
                    }
                    uiState.note?.let { note ->
                        IconButton(onClick = {
                            viewModel.onEvent(NoteEvent.DeleteNote(note))
                            navController.popBackStack()
                        }) { Icon(Icons.Default.Delete, stringResource(R.string.note_delete)) }
                    }
                    IconButton(onClick = {
                        val now = System.currentTimeMillis()
                        val note = uiState.note
                        if (note == null) {
                            // now is passed twice, and the pin flag and the resolved folder id go
                            // in as they stand on screen.
                            viewModel.onEvent(NoteEvent.AddNote(Note(title, content, now, now, pinned.value, folder?.id)))
                        } else {
                            // copy keeps the stored note's other fields, id included, and replaces
                            // only the edited ones.
                            viewModel.onEvent(
                                NoteEvent.UpdateNote(
                                    note.copy(title = title, content = content, updatedDate = now, pinned = pinned.value, folderId = folder?.id)
                                )
                            )
                        }
                        navController.popBackStack()
                    }) { Icon(Icons.Default.Done, stringResource(R.string.note_save)) }
                }
            )
        },
        snackbarHost = { SnackbarHost(scaffoldState.snackbarHostState) }
    ) { padding ->
        Column(Modifier.padding(padding).padding(horizontal = 16.dp).fillMaxSize()) {
            // The folder name is shown above the title only when a folder resolves.
            folder?.let { Text(it.name, style = MaterialTheme.typography.labelLarge) }
            OutlinedTextField(
                title, { title = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.note_title)) }
            )
            // weight(1f) gives the content field all the height left after the title.
            OutlinedTextField(
                content, { content = it }, Modifier.fillMaxWidth().weight(1f).padding(vertical = 8.dp),
                label = { Text(stringResource(R.string.note_content)) }
            )
        }
    }
    if (openFolderDialog.value) {
        AlertDialog(
            onDismissRequest = { openFolderDialog.value = false },
            title = { Text(stringResource(R.string.note_folder)) },
            text = {
                LazyColumn {
                    // Folder ids key the rows, so they must be unique; LazyColumn rejects
                    // duplicate keys.
                    items(uiState.folders, key = { it.id }) { item ->
                        Text(item.name, Modifier.fillMaxWidth().clickable {
                            // Choosing a folder closes the dialog; nothing is stored until Done is
                            // pressed.
                            pickedFolder.value = item
                            openFolderDialog.value = false
                        }.padding(12.dp))
                    }
                }
            },
            confirmButton = {
                TextButton({ openFolderDialog.value = false }) { Text(stringResource(R.string.note_cancel)) }
            }
        )
    }
}
