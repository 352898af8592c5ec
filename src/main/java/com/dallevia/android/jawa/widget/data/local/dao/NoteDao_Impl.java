/*
 * Holds one database handle and the statement adapters built on it, which the transaction and
 * query callables in this package read through the public fields. Each adapter is created once in
 * the constructor and reused for every later call.
 */
package com.dallevia.android.jawa.widget.data.local.dao;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkTagDao_Impl$1;

public final class NoteDao_Impl implements NoteDao {

    public final RoomDatabase __db;
    public final WorkTagDao_Impl$1 __insertionAdapterOfNote;
    public final WorkTagDao_Impl$1 __insertionAdapterOfNote_1;
    public final WorkTagDao_Impl$1 __insertionAdapterOfNoteFolder;
    public final NoteEntityAdapter __deletionAdapterOfNote;
    public final NoteEntityAdapter __deletionAdapterOfNoteFolder;
    public final NoteEntityAdapter __updateAdapterOfNote;

    public final NoteEntityAdapter __updateAdapterOfNoteFolder;

    /**
     * The integer given to each NoteEntityAdapter picks its SQL: 0 deletes from notes, 4 deletes
     * from note_folders, 5 updates notes and 6 updates note_folders.
     */
    public NoteDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNote = new WorkTagDao_Impl$1(__db, 9);
        this.__insertionAdapterOfNote_1 = new WorkTagDao_Impl$1(__db, 10);
        this.__insertionAdapterOfNoteFolder = new WorkTagDao_Impl$1(__db, 11);
        this.__deletionAdapterOfNote = new NoteEntityAdapter(__db, 0);
        this.__deletionAdapterOfNoteFolder = new NoteEntityAdapter(__db, 4);
        this.__updateAdapterOfNote = new NoteEntityAdapter(__db, 5);
        this.__updateAdapterOfNoteFolder = new NoteEntityAdapter(__db, 6);
    }

}
