/*
 * Performs one write of a DiaryEntry through the adapters held by DiaryDao_Impl, each in its own
 * database transaction, and returns Unit.
 */
package com.dallevia.android.jawa.widget.data.local.dao;

import com.dallevia.android.jawa.widget.domain.model.DiaryEntry;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("deprecation")
public final class DiaryDao_Impl$4 implements Callable {
  public final int writeType;
  public final DiaryDao_Impl dao;
  public final DiaryEntry diary;

  // writeType: 0 = insert, 1 = delete, anything else = update
  public DiaryDao_Impl$4(final DiaryDao_Impl _diaryDao_Impl,final DiaryEntry _diary,final int _writeType) {
    this.writeType = _writeType;
    this.dao = _diaryDao_Impl;
    this.diary = _diary;
  }

  @Override
  public final Object call() {
    // The default label sits before case 0, but Java matches labels regardless of their order, so
    // 0 still inserts; every branch returns, so none falls through.
    switch (writeType) {
      case 1: {
        dao.__db.beginTransaction();
        try {
          dao.__deletionAdapterOfDiaryEntry.handle(diary);
          // Marking success before the finally block lets endTransaction commit; if the adapter
          // throws, this is skipped and endTransaction rolls the write back.
          dao.__db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          dao.__db.endTransaction();
        }
      }
      default: {
        dao.__db.beginTransaction();
        try {
          dao.__updateAdapterOfDiaryEntry.handle(diary);
          dao.__db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          dao.__db.endTransaction();
        }
      }
      case 0: {
        dao.__db.beginTransaction();
        try {
          dao.__insertionAdapterOfDiaryEntry.insert(diary);
          dao.__db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          dao.__db.endTransaction();
        }
      }
    }
  }
}
