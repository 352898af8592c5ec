package com.dallevia.android.jawa.widget.presentation.notes

import com.dallevia.android.jawa.widget.domain.model.Note
import com.dallevia.android.jawa.widget.domain.model.NoteFolder
import com.dallevia.android.jawa.widget.util.settings.ItemView
import com.dallevia.android.jawa.widget.util.settings.Order

sealed class NoteEvent {
    data class AddNote(val note: Note) : NoteEvent()
    data class UpdateNote(val note: Note) : NoteEvent()
    data class DeleteNote(val note: Note) : NoteEvent()
    data class GetNote(val noteId: Int) : NoteEvent()
    object PinNote : NoteEvent()
    data class SearchNotes(val query: String) : NoteEvent()
    data class UpdateOrder(val order: Order) : NoteEvent()
    data class UpdateView(val view: ItemView) : NoteEvent()
    data class CreateFolder(val folder: NoteFolder) : NoteEvent()
    data class UpdateFolder(val folder: NoteFolder) : NoteEvent()
    data class DeleteFolder(val folder: NoteFolder) : NoteEvent()
    data class GetFolderNotes(val folderId: Int) : NoteEvent()
    object ErrorDisplayed : NoteEvent()
}
