/*
 * Runs a single insert, delete or update of one note inside its own transaction, using the
 * adapters held by the given NoteDao_Impl, and returns Unit. The return inside try is evaluated
 * before the finally block runs, so the transaction is still ended after success.
 */
package com.dallevia.android.jawa.widget.data.local.dao;

import androidx.room.RoomDatabase;

import com.dallevia.android.jawa.widget.domain.model.Note;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class NoteTransaction implements Callable {
    // 0 = insert, 1 = delete, otherwise update
    public final int kind;
    public final NoteDao_Impl dao;
    public final Note note;

    public NoteTransaction(NoteDao_Impl dao, Note note, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.note = note;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                RoomDatabase db = dao.__db;
                // Success is marked only after the adapter returns; an exception skips the mark,
                // and the finally block then ends the transaction so the insert is rolled back.
                db.beginTransaction();
                try {
                    dao.__insertionAdapterOfNote.insert(note);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.internalEndTransaction();
                }
            }
            case 1: {
                RoomDatabase db = dao.__db;
                db.beginTransaction();
                try {
                    dao.__deletionAdapterOfNote.handle(note);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.internalEndTransaction();
                }
            }
            default: {
                RoomDatabase db = dao.__db;
                db.beginTransaction();
                try {
                    dao.__updateAdapterOfNote.handle(note);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // dao.__db is the same final handle as db, so this ends the transaction begun
                    // above.
                    dao.__db.internalEndTransaction();
                }
            }
        }
    }
}
