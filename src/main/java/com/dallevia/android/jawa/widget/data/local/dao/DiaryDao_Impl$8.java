/*
 * Runs a Room query and maps its rows into DiaryEntry objects, either as a list of every row or as
 * only the first row. queryType picks the shape and also decides who releases the prepared
 * statement: call itself for type 1 and the single-entry case, finalize for type 0, which leaves
 * that statement usable across repeated calls. Both shapes look up the same six columns by name
 * and rebuild Mood from a stored index.
 */
package com.dallevia.android.jawa.widget.data.local.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.dallevia.android.jawa.widget.domain.model.DiaryEntry;
import com.dallevia.android.jawa.widget.util.diary.Mood;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("deprecation")
public final class DiaryDao_Impl$8 implements Callable {
  public final int queryType;
  public final DiaryDao_Impl dao;
  public final RoomSQLiteQuery statement;

  // queryType: 0 = list kept alive (released on finalize), 1 = list, anything else = single entry
  public DiaryDao_Impl$8(final DiaryDao_Impl _diaryDao_Impl,final RoomSQLiteQuery _roomSQLiteQuery,final int _queryType) {
    this.queryType = _queryType;
    this.dao = _diaryDao_Impl;
    this.statement = _roomSQLiteQuery;
  }

  @Override
  public final Object call() {
    switch (queryType) {
      default: {
        // The finally block closes the cursor and releases the statement even when mapping a row
        // throws.
        final Cursor _cursor = dao.__db.query(statement);
        try {
          // Column indexes are looked up once by name before any row is read; a column missing
          // from the result makes getColumnIndexOrThrow throw instead of returning -1.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final DiaryEntry _result;
          // Only the first row is mapped; extra rows are ignored, and an empty result returns
          // null.
          if (_cursor.moveToFirst()) {
            final String _tmpTitle;
            // Title and content keep SQL NULL as null; the other columns are read without a null
            // check.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            final long _tmpUpdatedDate;
            _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
            final Mood _tmpMood;
            // The stored integer is an index into Mood.values(), so 0 gives the first declared
            // mood and 2 the third; a value at or above the number of moods throws
            // ArrayIndexOutOfBoundsException.
            _tmpMood = Mood.values()[_cursor.getInt(_cursorIndexOfMood)];
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new DiaryEntry(_tmpTitle,_tmpContent,_tmpCreatedDate,_tmpUpdatedDate,_tmpMood,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          statement.release();
        }
      }
      case 0:
      case 1: {
        final Cursor _cursor = dao.__db.query(statement);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_date");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is presized to the row count; a query with no rows returns an empty list,
          // never null.
          final List<DiaryEntry> _result = new ArrayList<DiaryEntry>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row one and
          // the loop visits each row once.
          while (_cursor.moveToNext()) {
            final DiaryEntry _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            final long _tmpUpdatedDate;
            _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
            final Mood _tmpMood;
            _tmpMood = Mood.values()[_cursor.getInt(_cursorIndexOfMood)];
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new DiaryEntry(_tmpTitle,_tmpContent,_tmpCreatedDate,_tmpUpdatedDate,_tmpMood,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // the observed (type 0) statement is released in finalize instead
          if (queryType == 1) {
            statement.release();
          }
        }
      }
    }
  }

  @Override
  @SuppressWarnings({"deprecation", "removal"})
  public void finalize() throws Throwable {
    // Type 0 releases here because call never does for it, and this runs only when the garbage
    // collector collects the object; every other type was already released in call and only passes
    // on to the superclass finalize.
    switch (queryType) {
      case 0: {
        this.statement.release();
        break;
      }
      default: {
        super.finalize();
        break;
      }
    }
  }
}
