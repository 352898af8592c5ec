/*
 * Holds the database and the three adapters that BookmarkDao_Impl$4 runs for insert, delete and
 * update. Delete and update both use NoteDao_Impl$4, built with codes 1 and 2.
 */
package com.dallevia.android.jawa.widget.data.local.dao;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkTagDao_Impl$1;

public final class BookmarkDao_Impl implements BookmarkDao {

    public final RoomDatabase __db;

    public final NoteDao_Impl$4 __deletionAdapterOfBookmark;

    public final WorkTagDao_Impl$1 __insertionAdapterOfBookmark;

    public final NoteDao_Impl$4 __updateAdapterOfBookmark;

    public BookmarkDao_Impl(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfBookmark = new WorkTagDao_Impl$1(database, 8);
        __deletionAdapterOfBookmark = new NoteDao_Impl$4(database, 1);
        __updateAdapterOfBookmark = new NoteDao_Impl$4(database, 2);
    }
}
