/*
 * Holds the Room database and builds the three adapters that DiaryDao_Impl$4 reaches through these
 * fields to insert, delete and update diary entries, while DiaryDao_Impl$8 runs its queries on the
 * same __db.
 */
package com.dallevia.android.jawa.widget.data.local.dao;

import androidx.room.RoomDatabase;

import io.noties.markwon.BlockHandlerDef;

@SuppressWarnings("deprecation")
public final class DiaryDao_Impl implements DiaryDao {
  public final BlockHandlerDef __dBConverters = new BlockHandlerDef(23);

  public final RoomDatabase __db;

  public final TaskDao_Impl$1 __insertionAdapterOfDiaryEntry;

  public final NoteDao_Impl$4 __deletionAdapterOfDiaryEntry;

  public final TaskDao_Impl$4 __updateAdapterOfDiaryEntry;

  /**
   * The adapters are made once here and reused for every write.
   */
  public DiaryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiaryEntry = new TaskDao_Impl$1(this, __db, 2);
    this.__deletionAdapterOfDiaryEntry = new NoteDao_Impl$4(__db, 3);
    this.__updateAdapterOfDiaryEntry = new TaskDao_Impl$4(this, __db, 1);
  }
}
