/*
 * Holds the database plus an insertion helper and a delete statement, both built over that
 * database. Callables such as AlarmDao_Impl$6 read these public fields directly.
 */
package com.dallevia.android.jawa.widget.data.local.dao;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl$2;
import androidx.work.impl.model.WorkTagDao_Impl$1;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AlarmDao_Impl {

    public final RoomDatabase __db;

    public final WorkTagDao_Impl$1 __insertionAdapterOfAlarm;

    /**
     * One instance is shared by every delete call, so each use must acquire it and then release
     * it.
     */
    public final WorkSpecDao_Impl$2 __preparedStmtOfDelete;

    public AlarmDao_Impl(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfAlarm = new WorkTagDao_Impl$1(database, 7);
        new AtomicBoolean(false);
        __preparedStmtOfDelete = new WorkSpecDao_Impl$2(database, 10);
    }
}
