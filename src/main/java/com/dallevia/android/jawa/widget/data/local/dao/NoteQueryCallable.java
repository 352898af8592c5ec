/*
 * Runs a prepared Room query against the dao's database and maps each cursor row to a Note, or in
 * the default kind to a NoteFolder. Kinds 0, 2 and 3 return an ArrayList of every matching note,
 * kind 1 returns the first matching note or null, and any other kind returns a list of folders.
 * Columns are looked up by name, so the SELECT may list them in any order. Kinds 1 and 2 release
 * the query when call ends; kinds 0, 3 and 4 leave that to finalize.
 */
package com.dallevia.android.jawa.widget.data.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.dallevia.android.jawa.widget.domain.model.Note;
import com.dallevia.android.jawa.widget.domain.model.NoteFolder;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.math.MathKt;

public final class NoteQueryCallable implements Callable {

    /**
     * Selects the row mapping in call and the release path in finalize; both switch statements
     * rely on the same numbering.
     */
    public final int kind;
    public final NoteDao_Impl dao;
    /**
     * Released in call for kinds 1 and 2 and in finalize for kinds 0, 3 and 4, never in both
     * places for the same kind.
     */
    public final RoomSQLiteQuery statement;

    public NoteQueryCallable(NoteDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery, int value) {
        this.kind = value;

        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    /**
     * Each branch finds the column indexes once before reading rows, then reads every row by those
     * indexes; try-finally closes the cursor even when mapping throws.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // The cursor is closed in finally, but the query itself stays unreleased, so the
                // same callable can be called again.
                Cursor queryResult = this.dao.__db.query(this.statement);
                try {
                    int index = MathKt.getColumnIndexOrThrow(queryResult, "title");
                    int index2 = MathKt.getColumnIndexOrThrow(queryResult, "content");
                    int index3 = MathKt.getColumnIndexOrThrow(queryResult, "created_date");
                    int index4 = MathKt.getColumnIndexOrThrow(queryResult, "updated_date");
                    int index5 = MathKt.getColumnIndexOrThrow(queryResult, "pinned");
                    int index6 = MathKt.getColumnIndexOrThrow(queryResult, "folder_id");
                    int index7 = MathKt.getColumnIndexOrThrow(queryResult, "id");
                    // The cursor's row count sizes the list up front; an empty result gives an
                    // empty list, never null.
                    ArrayList list = new ArrayList(queryResult.getCount());
                    // moveToNext starts before the first row and returns false after the last, so
                    // each row is visited once.
                    while (queryResult.moveToNext()) {
                        String title;
                        // Text columns may hold SQL NULL, which maps to a null field instead of
                        // calling getString.
                        if (queryResult.isNull(index)) {
                            title = null;
                        } else {
                            title = queryResult.getString(index);
                        }
                        String content;
                        if (queryResult.isNull(index2)) {
                            content = null;
                        } else {
                            content = queryResult.getString(index2);
                        }
                        // Dates come back as raw longs with no conversion, matching how the
                        // adapter binds them.
                        long createdDate = queryResult.getLong(index3);
                        long updatedDate = queryResult.getLong(index4);
                        // Any nonzero stored value counts as pinned: 1 or 2 read as true, 0 as
                        // false.
                        boolean pinned = queryResult.getInt(index5) != 0;
                        Integer folderId;
                        // A NULL folder_id maps to a null Integer; otherwise the int is boxed.
                        if (queryResult.isNull(index6)) {
                            folderId = null;
                        } else {
                            folderId = queryResult.getInt(index6);
                        }
                        int id = queryResult.getInt(index7);
                        // Constructor arguments follow the order title, content, created date,
                        // updated date, pinned, folder id, id.
                        list.add(new Note(title, content, createdDate, updatedDate, pinned, folderId, id));
                    }
                    return list;
                } finally {
                    queryResult.close();
                }
            case 1:
                RoomDatabase __db = this.dao.__db;
                RoomSQLiteQuery query = this.statement;
                // The cursor starts before the first row, so moveToFirst below both positions it
                // and reports whether any row exists.
                Cursor result = __db.query(query);
                try {
                    int index = MathKt.getColumnIndexOrThrow(result, "title");
                    int index2 = MathKt.getColumnIndexOrThrow(result, "content");
                    int index3 = MathKt.getColumnIndexOrThrow(result, "created_date");
                    int index4 = MathKt.getColumnIndexOrThrow(result, "updated_date");
                    int index5 = MathKt.getColumnIndexOrThrow(result, "pinned");
                    int index6 = MathKt.getColumnIndexOrThrow(result, "folder_id");
                    int index7 = MathKt.getColumnIndexOrThrow(result, "id");
                    // Stays null when the query returns no rows, and that null is what the caller
                    // receives.
                    Note note = null;
                    // Only the first row is read; any further rows are ignored.
                    if (result.moveToFirst()) {
                        String title;
                        if (result.isNull(index)) {
                            title = null;
                        } else {
                            title = result.getString(index);
                        }
                        String content;
                        if (result.isNull(index2)) {
                            content = null;
                        } else {
                            content = result.getString(index2);
                        }
                        long createdDate = result.getLong(index3);
                        long updatedDate = result.getLong(index4);
                        boolean pinned = result.getInt(index5) != 0;
                        Integer folderId;
                        if (result.isNull(index6)) {
                            folderId = null;
                        } else {
                            folderId = result.getInt(index6);
                        }
                        int id = result.getInt(index7);
                        note = new Note(title, content, createdDate, updatedDate, pinned, folderId, id);
                    }
                    return note;
                } finally {
                    // Both the cursor and the query are released once the single note is read, and
                    // finalize skips kind 1 so the query is not released twice.
                    result.close();
                    query.release();
                }
            case 2:
                RoomDatabase database2 = this.dao.__db;
                RoomSQLiteQuery statement2 = this.statement;
                Cursor cursor2 = database2.query(statement2);
                try {
                    int index = MathKt.getColumnIndexOrThrow(cursor2, "title");
                    int index2 = MathKt.getColumnIndexOrThrow(cursor2, "content");
                    int index3 = MathKt.getColumnIndexOrThrow(cursor2, "created_date");
                    int index4 = MathKt.getColumnIndexOrThrow(cursor2, "updated_date");
                    int index5 = MathKt.getColumnIndexOrThrow(cursor2, "pinned");
                    int index6 = MathKt.getColumnIndexOrThrow(cursor2, "folder_id");
                    int index7 = MathKt.getColumnIndexOrThrow(cursor2, "id");
                    // Same mapping as kind 0, except that the query is also released in finally,
                    // so each instance serves one call.
                    ArrayList list2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        String title2;
                        if (cursor2.isNull(index)) {
                            title2 = null;
                        } else {
                            title2 = cursor2.getString(index);
                        }
                        String content2;
                        if (cursor2.isNull(index2)) {
                            content2 = null;
                        } else {
                            content2 = cursor2.getString(index2);
                        }
                        long createdDate = cursor2.getLong(index3);
                        long updatedDate = cursor2.getLong(index4);
                        boolean pinned = cursor2.getInt(index5) != 0;
                        Integer folderId;
                        if (cursor2.isNull(index6)) {
                            folderId = null;
                        } else {
                            folderId = cursor2.getInt(index6);
                        }
                        int id = cursor2.getInt(index7);
                        list2.add(new Note(title2, content2, createdDate, updatedDate, pinned, folderId, id));
                    }
                    return list2;
                } finally {
                    cursor2.close();
                    statement2.release();
                }
            case 3:
                // Identical to kind 0: a full list of notes, the cursor closed here, the query
                // left for finalize.
                Cursor cursor3 = this.dao.__db.query(this.statement);
                try {
                    int index = MathKt.getColumnIndexOrThrow(cursor3, "title");
                    int index2 = MathKt.getColumnIndexOrThrow(cursor3, "content");
                    int index3 = MathKt.getColumnIndexOrThrow(cursor3, "created_date");
                    int index4 = MathKt.getColumnIndexOrThrow(cursor3, "updated_date");
                    int index5 = MathKt.getColumnIndexOrThrow(cursor3, "pinned");
                    int index6 = MathKt.getColumnIndexOrThrow(cursor3, "folder_id");
                    int index7 = MathKt.getColumnIndexOrThrow(cursor3, "id");
                    ArrayList list3 = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        String title3;
                        if (cursor3.isNull(index)) {
                            title3 = null;
                        } else {
                            title3 = cursor3.getString(index);
                        }
                        String content3;
                        if (cursor3.isNull(index2)) {
                            content3 = null;
                        } else {
                            content3 = cursor3.getString(index2);
                        }
                        long createdDate = cursor3.getLong(index3);
                        long updatedDate = cursor3.getLong(index4);
                        boolean pinned = cursor3.getInt(index5) != 0;
                        Integer folderId;
                        if (cursor3.isNull(index6)) {
                            folderId = null;
                        } else {
                            folderId = cursor3.getInt(index6);
                        }
                        int id = cursor3.getInt(index7);
                        list3.add(new Note(title3, content3, createdDate, updatedDate, pinned, folderId, id));
                    }
                    return list3;
                } finally {
                    cursor3.close();
                }
            // Every kind above 3 reads note folders from the name and id columns only.
            default:
                Cursor cursor4 = this.dao.__db.query(this.statement);
                try {
                    int index = MathKt.getColumnIndexOrThrow(cursor4, "name");
                    int index2 = MathKt.getColumnIndexOrThrow(cursor4, "id");
                    ArrayList list4 = new ArrayList(cursor4.getCount());
                    while (cursor4.moveToNext()) {
                        String name;
                        // A NULL name becomes a null folder name.
                        if (cursor4.isNull(index)) {
                            name = null;
                        } else {
                            name = cursor4.getString(index);
                        }
                        int id = cursor4.getInt(index2);
                        // Argument order is name first, then id.
                        list4.add(new NoteFolder(name, id));
                    }
                    return list4;
                } finally {
                    cursor4.close();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Kinds 0, 3 and 4 release the query here because call left it open; kinds 1 and 2 already
        // released it in call, so they fall to the default.
        switch (this.kind) {
            case 0:
                this.statement.release();
                break;
            case 3:
                this.statement.release();
                break;
            case 4:
                this.statement.release();
                break;
            default:
                // Only the default path chains to Object.finalize; the release cases do not.
                super.finalize();
                break;
        }
    }
}
