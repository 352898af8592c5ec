/*
 * Runs one insert, delete or update of a single note folder inside its own database transaction
 * and returns Kotlin's Unit as the result. The dao supplies both the database handle and the
 * adapter, so each call uses the adapters built once in the NoteDao_Impl constructor.
 */
package com.dallevia.android.jawa.widget.data.local.dao;

import androidx.room.RoomDatabase;

import com.dallevia.android.jawa.widget.domain.model.NoteFolder;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class NoteFolderTransaction implements Callable {

    // 0 = insert, 1 = delete, otherwise update
    public final int kind;

    public final NoteDao_Impl dao;
    public final NoteFolder folder;

    public NoteFolderTransaction(NoteDao_Impl dao, NoteFolder folder, int kind) {
        this.kind = kind;

        this.dao = dao;
        this.folder = folder;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                RoomDatabase db = this.dao.__db;
                // The success mark is set only after the adapter call returns; if the adapter
                // throws, the finally block ends the transaction unmarked and the change is rolled
                // back.
                db.beginTransaction();
                try {
                    this.dao.__insertionAdapterOfNoteFolder.insert(this.folder);
                    db.setTransactionSuccessful();
                } finally {
                    db.internalEndTransaction();
                }
                return Unit.INSTANCE;
            case 1:
                RoomDatabase db1 = this.dao.__db;
                db1.beginTransaction();
                try {
                    this.dao.__deletionAdapterOfNoteFolder.handle(this.folder);
                    db1.setTransactionSuccessful();
                } finally {
                    db1.internalEndTransaction();
                }
                return Unit.INSTANCE;
            // The update adapter matches the row by the folder's id and rewrites its name; if no
            // row has that id, nothing changes.
            default:
                RoomDatabase db2 = this.dao.__db;
                db2.beginTransaction();
                try {
                    this.dao.__updateAdapterOfNoteFolder.handle(this.folder);
                    db2.setTransactionSuccessful();
                } finally {
                    db2.internalEndTransaction();
                }
                return Unit.INSTANCE;
        }
    }
}
