package com.dallevia.android.jawa.widget.domain.use_case.notes

import com.dallevia.android.jawa.widget.data.repository.NoteRepositoryImpl
import com.dallevia.android.jawa.widget.domain.model.Note

// variant does not change behaviour
class AddNoteUseCase(@JvmField val notesRepository: NoteRepositoryImpl, variant: Int) {

    suspend operator fun invoke(note: Note) {
        // The insert replaces a note with the same id, so this adds and edits.
        notesRepository.addNote(note)
    }
}
