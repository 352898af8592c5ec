package com.dallevia.android.jawa.widget.presentation.notes

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallevia.android.jawa.widget.data.repository.SettingsRepositoryImpl
import com.dallevia.android.jawa.widget.domain.model.Note
import com.dallevia.android.jawa.widget.domain.model.NoteFolder
import com.dallevia.android.jawa.widget.domain.use_case.notes.AddNoteUseCase
import com.dallevia.android.jawa.widget.domain.use_case.settings.GetSettingsUseCase
import com.dallevia.android.jawa.widget.util.settings.ItemView
import com.dallevia.android.jawa.widget.util.settings.Order
import com.dallevia.android.jawa.widget.util.settings.OrderBy
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

// The order is stored as one value, for example "DATE_UPDATED DESC".
private val orderKey = stringPreferencesKey("notes_order")
private val viewKey = stringPreferencesKey("notes_view")

@HiltViewModel
class NotesViewModel @Inject constructor(
    private val addNote: AddNoteUseCase,
    getSettings: GetSettingsUseCase,
    private val settingsRepository: SettingsRepositoryImpl
) : ViewModel() {
    private val repository = addNote.notesRepository

    data class UiState(
        val notes: List<Note> = emptyList(),
        val folderNotes: List<Note> = emptyList(),
        val searchNotes: List<Note> = emptyList(),
        val folders: List<NoteFolder> = emptyList(),
        val note: Note? = null,
        val order: Order = Order(OrderBy.DATE_UPDATED, true),
        val view: ItemView = ItemView.LIST,
        val error: String? = null
    )

    var uiState by mutableStateOf(UiState())
        private set

    private val order = getSettings(orderKey, "DATE_UPDATED DESC").map {
        val (by, direction) = it.split(" ")
        Order(OrderBy.valueOf(by), direction == "DESC")
    }
    private var folderNotesJob: Job? = null

    init {
        viewModelScope.launch {
            combine(repository.getAllNotes(), order) { notes, order -> notes.ordered(order) to order }
                .collect { (notes, order) -> uiState = uiState.copy(notes = notes, order = order) }
        }
        viewModelScope.launch {
            getSettings(viewKey, ItemView.LIST.name).collect { uiState = uiState.copy(view = ItemView.valueOf(it)) }
        }
        viewModelScope.launch { repository.getAllFolders().collect { uiState = uiState.copy(folders = it) } }
    }

    fun onEvent(event: NoteEvent) {
        when (event) {
            is NoteEvent.AddNote -> launch { addNote(event.note) }
            is NoteEvent.UpdateNote -> launch { repository.updateNote(event.note) }
            is NoteEvent.DeleteNote -> launch { repository.deleteNote(event.note) }
            is NoteEvent.GetNote -> launch { uiState = uiState.copy(note = repository.getNote(event.noteId)) }
            NoteEvent.PinNote -> {
                val note = uiState.note!!.let { it.copy(pinned = !it.pinned) }
                launch {
                    repository.updateNote(note)
                    uiState = uiState.copy(note = note)
                }
            }
            is NoteEvent.SearchNotes -> launch { uiState = uiState.copy(searchNotes = repository.searchNotes(event.query)) }
            is NoteEvent.UpdateOrder -> {
                // Shown at once, so that a next change starts from this one.
                uiState = uiState.copy(order = event.order)
                val direction = if (event.order.descending) "DESC" else "ASC"
                launch { settingsRepository.saveSettings(orderKey, "${event.order.by.name} $direction") }
            }
            is NoteEvent.UpdateView -> launch { settingsRepository.saveSettings(viewKey, event.view.name) }
            is NoteEvent.CreateFolder -> launch { repository.insertNoteFolder(event.folder) }
            is NoteEvent.UpdateFolder -> launch { repository.updateNoteFolder(event.folder) }
            is NoteEvent.DeleteFolder -> launch { repository.deleteNoteFolder(event.folder) }
            is NoteEvent.GetFolderNotes -> {
                folderNotesJob?.cancel()
                folderNotesJob = viewModelScope.launch {
                    combine(repository.getNotesByFolder(event.folderId), order) { notes, order -> notes.ordered(order) }
                        .collect { uiState = uiState.copy(folderNotes = it) }
                }
            }
            NoteEvent.ErrorDisplayed -> uiState = uiState.copy(error = null)
        }
    }

    // A failed database call shows its message through the screen's snackbar.
    private fun launch(block: suspend () -> Unit) = viewModelScope.launch {
        try {
            block()
        } catch (e: Exception) {
            uiState = uiState.copy(error = e.message)
        }
    }

    // Pinned notes first, each part in the chosen order.
    private fun List<Note>.ordered(order: Order): List<Note> {
        val sorted = when (order.by) {
            OrderBy.TITLE -> sortedBy { it.title.lowercase() }
            OrderBy.DATE_CREATED -> sortedBy { it.createdDate }
            else -> sortedBy { it.updatedDate }
        }
        return (if (order.descending) sorted.reversed() else sorted).sortedByDescending { it.pinned }
    }
}
