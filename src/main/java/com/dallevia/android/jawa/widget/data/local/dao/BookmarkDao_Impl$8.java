/*
 * Runs a bookmark query on the DAO's database and maps cursor rows into Bookmark objects. url,
 * title and description are read as nullable strings; the two dates and the id are read as
 * numbers. The code given at construction sets both the shape of the result and who releases the
 * query. For code 0, only finalize releases it; for the other codes, the finally block in call
 * does. Every branch closes its cursor in finally, even when reading fails.
 */
package com.dallevia.android.jawa.widget.data.local.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dallevia.android.jawa.widget.domain.model.Bookmark;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.math.MathKt;

public final class BookmarkDao_Impl$8 implements Callable<Object> {

    // 0 = list kept open, 1 = one-shot list, otherwise a single bookmark
    public final int classId;
    public final BookmarkDao_Impl impl;

    public final RoomSQLiteQuery statement;

    public BookmarkDao_Impl$8(BookmarkDao_Impl aThis, RoomSQLiteQuery query, int i) {
        classId = i;
        impl = aThis;
        statement = query;
    }

    @Override
    public Object call() {
        // Codes other than 0 and 1 take the single-bookmark path, so the code must match the query
        // the callable was built with.
        switch (classId) {
            case 0:
                String _tmpTitle;
                String _tmpDescription;
                String _tmpUrl;
                String _tmpTitle_1;
                String _tmpDescription_1;
                // Unlike branch 1, this finally only closes the cursor and leaves the query
                // unreleased, so the same callable can run the query again.
                Cursor _cursor = impl.__db.query(statement);
                try {
                    // Column indexes are resolved once by name before the loop. After that, each
                    // row is read by position, whatever the column order of the SELECT.
                    int _cursorIndexOfUrl = MathKt.getColumnIndexOrThrow(_cursor, "url");
                    int _cursorIndexOfTitle = MathKt.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfDescription = MathKt.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfCreatedDate = MathKt.getColumnIndexOrThrow(_cursor, "created_date");
                    int _cursorIndexOfUpdatedDate = MathKt.getColumnIndexOrThrow(_cursor, "updated_date");
                    int _cursorIndexOfId = MathKt.getColumnIndexOrThrow(_cursor, "id");
                    // The list is presized to the row count. With no rows, the result is an empty
                    // list, not null.
                    List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Null-checked reads keep SQL NULL as Java null for the three text fields.
                        // The dates and the id are read without a null check.
                        if (!_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        } else {
                            _tmpUrl = null;
                        }
                        if (!_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle);
                        } else {
                            _tmpTitle_1 = null;
                        }
                        if (!_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription);
                        } else {
                            _tmpDescription_1 = null;
                        }
                        long _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                        long _tmpUpdatedDate = _cursor.getLong(_cursorIndexOfUpdatedDate);
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        // The argument order is url, title, description, created date, updated
                        // date, id. Swapping two string arguments would still compile but would
                        // put values in the wrong fields.
                        Bookmark _item_1 = new Bookmark(_tmpUrl, _tmpTitle_1, _tmpDescription_1, _tmpCreatedDate, _tmpUpdatedDate, _tmpId);
                        _result.add(_item_1);
                    }

                    return _result;
                } finally {
                    _cursor.close();
                }
            // This branch maps rows the same way as branch 0, but it releases the query right
            // after closing the cursor, so the query is not reused after this run.
            case 1:
                Cursor _cursor_1 = impl.__db.query(statement);
                try {
                    int _cursorIndexOfUrl_1 = MathKt.getColumnIndexOrThrow(_cursor_1, "url");
                    int _cursorIndexOfTitle_1 = MathKt.getColumnIndexOrThrow(_cursor_1, "title");
                    int _cursorIndexOfDescription_1 = MathKt.getColumnIndexOrThrow(_cursor_1, "description");
                    int _cursorIndexOfCreatedDate_1 = MathKt.getColumnIndexOrThrow(_cursor_1, "created_date");
                    int _cursorIndexOfUpdatedDate_1 = MathKt.getColumnIndexOrThrow(_cursor_1, "updated_date");
                    int _cursorIndexOfId_1 = MathKt.getColumnIndexOrThrow(_cursor_1, "id");
                    List<Bookmark> _result_1 = new ArrayList<Bookmark>(_cursor_1.getCount());
                    while (_cursor_1.moveToNext()) {
                        if (!_cursor_1.isNull(_cursorIndexOfUrl_1)) {
                            _tmpUrl = _cursor_1.getString(_cursorIndexOfUrl_1);
                        } else {
                            _tmpUrl = null;
                        }
                        if (!_cursor_1.isNull(_cursorIndexOfTitle_1)) {
                            _tmpTitle = _cursor_1.getString(_cursorIndexOfTitle_1);
                        } else {
                            _tmpTitle = null;
                        }
                        if (!_cursor_1.isNull(_cursorIndexOfDescription_1)) {
                            _tmpDescription = _cursor_1.getString(_cursorIndexOfDescription_1);
                        } else {
                            _tmpDescription = null;
                        }
                        long _tmpCreatedDate_1 = _cursor_1.getLong(_cursorIndexOfCreatedDate_1);
                        long _tmpUpdatedDate_1 = _cursor_1.getLong(_cursorIndexOfUpdatedDate_1);
                        int _tmpId_1 = _cursor_1.getInt(_cursorIndexOfId_1);
                        Bookmark _item_3 = new Bookmark(_tmpUrl, _tmpTitle, _tmpDescription, _tmpCreatedDate_1, _tmpUpdatedDate_1, _tmpId_1);
                        _result_1.add(_item_3);
                    }

                    return _result_1;
                } finally {
                    _cursor_1.close();
                    // The release runs in finally, after the cursor closes, so the query is handed
                    // back even if a read fails.
                    statement.release();
                }
            default:
                // The result starts as null and is set only if moveToFirst finds a row. A missing
                // id therefore yields null instead of an exception, and any rows after the first
                // are ignored.
                Bookmark _result_2 = null;
                Cursor _cursor_2 = impl.__db.query(statement);
                try {
                    int _cursorIndexOfUrl_2 = MathKt.getColumnIndexOrThrow(_cursor_2, "url");
                    int _cursorIndexOfTitle_2 = MathKt.getColumnIndexOrThrow(_cursor_2, "title");
                    int _cursorIndexOfDescription_2 = MathKt.getColumnIndexOrThrow(_cursor_2, "description");
                    int _cursorIndexOfCreatedDate_2 = MathKt.getColumnIndexOrThrow(_cursor_2, "created_date");
                    int _cursorIndexOfUpdatedDate_2 = MathKt.getColumnIndexOrThrow(_cursor_2, "updated_date");
                    int _cursorIndexOfId_2 = MathKt.getColumnIndexOrThrow(_cursor_2, "id");
                    if (_cursor_2.moveToFirst()) {
                        String _tmpUrl_1;
                        if (!_cursor_2.isNull(_cursorIndexOfUrl_2)) {
                            _tmpUrl_1 = _cursor_2.getString(_cursorIndexOfUrl_2);
                        } else {
                            _tmpUrl_1 = null;
                        }
                        String _tmpTitle_2;
                        if (!_cursor_2.isNull(_cursorIndexOfTitle_2)) {
                            _tmpTitle_2 = _cursor_2.getString(_cursorIndexOfTitle_2);
                        } else {
                            _tmpTitle_2 = null;
                        }
                        String _tmpDescription_2;
                        if (!_cursor_2.isNull(_cursorIndexOfDescription_2)) {
                            _tmpDescription_2 = _cursor_2.getString(_cursorIndexOfDescription_2);
                        } else {
                            _tmpDescription_2 = null;
                        }
                        long _tmpCreatedDate_2 = _cursor_2.getLong(_cursorIndexOfCreatedDate_2);
                        long _tmpUpdatedDate_2 = _cursor_2.getLong(_cursorIndexOfUpdatedDate_2);
                        int _tmpId_2 = _cursor_2.getInt(_cursorIndexOfId_2);
                        _result_2 = new Bookmark(_tmpUrl_1, _tmpTitle_2, _tmpDescription_2, _tmpCreatedDate_2, _tmpUpdatedDate_2, _tmpId_2);
                    }
                    Object obj = _result_2;

                    return obj;
                } finally {
                    _cursor_2.close();
                    statement.release();
                }
        }
    }

    // the long-lived list query is only released once this callable is collected
    @Override
    public void finalize() throws Throwable {
        // Only code 0 releases here; the other codes already released in call and go on to
        // super.finalize. Releasing again for them would hand the query back twice.
        switch (classId) {
            case 0:
                statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
