/*
 * Declares the Room queries and writes for notes and note folders, giving live Flow lists for
 * display and plain lists plus bulk inserts for backup.
 */
package com.dallevia.android.jawa.widget.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dallevia.android.jawa.widget.domain.model.Note;
import com.dallevia.android.jawa.widget.domain.model.NoteFolder;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface NoteDao {
    /**
     * REPLACE deletes any row with the same primary key and inserts this note in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNote(Note note);

    @Delete
    void deleteNote(Note note);

    @Update
    void updateNote(Note note);

    @Query("SELECT * FROM notes WHERE id = :id")
    Note getNoteById(int id);

    /**
     * Matches the text anywhere in title or content; an empty query matches every row whose title
     * or content is not NULL.
     */
    @Query("SELECT * FROM notes WHERE title LIKE '%' || :query || '%' OR content LIKE '%' || :query || '%'")
    List<Note> searchNotes(String query);

    /**
     * With no conflict strategy Room aborts, so inserting a folder whose key already exists
     * throws.
     */
    @Insert
    void insertFolder(NoteFolder folder);

    @Update
    void updateFolder(NoteFolder folder);

    @Delete
    void deleteFolder(NoteFolder folder);

    @Query("SELECT * FROM notes")
    Flow<List<Note>> getAllNotes();

    @Query("SELECT * FROM notes WHERE folder_id = :folderId")
    Flow<List<Note>> getNotesByFolder(int folderId);

    @Query("SELECT * FROM note_folders")
    Flow<List<NoteFolder>> getAllFolders();

    // Backup
    @Query("SELECT * FROM notes")
    List<Note> getNotesList();

    @Query("SELECT * FROM note_folders")
    List<NoteFolder> getFoldersList();

    /**
     * IGNORE skips notes whose key already exists, so a restore keeps the current rows rather than
     * overwriting them.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertNotes(List<Note> notes);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertFolders(List<NoteFolder> folders);
}
