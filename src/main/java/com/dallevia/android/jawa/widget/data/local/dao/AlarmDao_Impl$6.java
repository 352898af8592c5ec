/*
 * Runs the DAO's shared delete statement with the given id bound to its first parameter. The
 * statement runs inside a transaction on the DAO's database, and the call returns Unit.
 */
package com.dallevia.android.jawa.widget.data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AlarmDao_Impl$6 implements Callable<Object> {

    public final AlarmDao_Impl impl;

    public final int id;

    public AlarmDao_Impl$6(AlarmDao_Impl aThis, int i) {
        impl = aThis;
        id = i;
    }

    @Override
    public Object call() {
        final FrameworkSQLiteStatement _stmt = impl.__preparedStmtOfDelete.acquire();
        _stmt.bindLong(1, id);
        RoomDatabase roomDatabase = impl.__db;
        // The transaction commits only if setTransactionSuccessful is reached. If the update
        // throws, ending the transaction in finally rolls it back.
        roomDatabase.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();

        } finally {
            roomDatabase.internalEndTransaction();
            // The statement is handed back in finally, after the transaction ends, so a failed
            // delete does not leave it acquired.
            SharedSQLiteStatement sharedSQLiteStatement = impl.__preparedStmtOfDelete;
            sharedSQLiteStatement.release(_stmt);
        }
        return Unit.INSTANCE;
    }
}
