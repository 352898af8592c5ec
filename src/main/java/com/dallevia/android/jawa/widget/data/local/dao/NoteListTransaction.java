/*
 * Inserts a whole list in one database transaction, so either every element is written or, if the
 * adapter throws, none are. The list goes to the adapter unchanged, and its elements must suit the
 * adapter that the kind selects.
 */
package com.dallevia.android.jawa.widget.data.local.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class NoteListTransaction implements Callable {

    // 0 = insert notes, otherwise insert folders
    public final int kind;

    public final NoteDao_Impl dao;
    public final List notes;

    public NoteListTransaction(NoteDao_Impl dao, List notes, int kind) {
        this.kind = kind;

        this.dao = dao;
        this.notes = notes;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                RoomDatabase db = this.dao.__db;
                db.beginTransaction();
                try {
                    // Notes go through the second note insertion adapter, not the one
                    // NoteTransaction uses for single notes.
                    this.dao.__insertionAdapterOfNote_1.insert(this.notes);
                    db.setTransactionSuccessful();
                } finally {
                    db.internalEndTransaction();
                }
                return Unit.INSTANCE;
            // Here the list field must hold note folders despite its name.
            default:
                RoomDatabase db1 = this.dao.__db;
                db1.beginTransaction();
                try {
                    this.dao.__insertionAdapterOfNoteFolder.insert(this.notes);
                    db1.setTransactionSuccessful();
                } finally {
                    db1.internalEndTransaction();
                }
                return Unit.INSTANCE;
        }
    }
}
