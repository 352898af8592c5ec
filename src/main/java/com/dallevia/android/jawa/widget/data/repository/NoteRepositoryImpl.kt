package com.dallevia.android.jawa.widget.data.repository

import com.dallevia.android.jawa.widget.data.local.dao.NoteDao
import com.dallevia.android.jawa.widget.domain.model.Note
import com.dallevia.android.jawa.widget.domain.model.NoteFolder

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

// Runs every note and folder database operation on the IO dispatcher
class NoteRepositoryImpl(val noteDao: NoteDao) {
    /**
     * Kept as a property and used by every method through withContext, so callers can invoke these
     * functions from the main thread without blocking it.
     */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    // Note Folder Operations (Suspend functions)
    suspend fun insertNoteFolder(folder: NoteFolder) = withContext(ioDispatcher) {
        // These functions' return types are inferred from the DAO calls, so changing a DAO
        // signature also changes this public signature.
        noteDao.insertFolder(folder)
    }
    suspend fun updateNoteFolder(folder: NoteFolder) = withContext(ioDispatcher) {
        noteDao.updateFolder(folder)
    }
    suspend fun deleteNoteFolder(folder: NoteFolder) = withContext(ioDispatcher) {
        noteDao.deleteFolder(folder)
    }
    // Add note operations
    suspend fun addNote(note: Note) = withContext(ioDispatcher) {
        noteDao.insertNote(note)
    }

    // Delete note operations
    suspend fun deleteNote(note: Note) = withContext(ioDispatcher) {
        noteDao.deleteNote(note)
    }

    // Update note operations
    suspend fun updateNote(note: Note) = withContext(ioDispatcher) {
        noteDao.updateNote(note)
    }

    suspend fun getNote(id: Int): Note = withContext(ioDispatcher) {
        noteDao.getNoteById(id)
    }

    // Matches the query against both note title and content
    suspend fun searchNotes(searchQuery: String): List<Note> = withContext(ioDispatcher) {
        // The query is passed through unchanged, so any wildcards or escaping are left to the DAO.
        noteDao.searchNotes(searchQuery)
    }

    // Flows that emit again whenever their table changes
    fun getAllNotes(): Flow<List<Note>> = noteDao.getAllNotes()
    fun getNotesByFolder(folderId: Int): Flow<List<Note>> = noteDao.getNotesByFolder(folderId)
    fun getAllFolders(): Flow<List<NoteFolder>> = noteDao.getAllFolders()
}
