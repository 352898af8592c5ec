/*
 * Turns one entity object into bound parameters for a fixed SQL statement; the integer kind chosen
 * at construction picks both the statement text in createQuery and the matching binding in bind.
 * Kinds 0, 1, 3 and 4, and any value outside 0 to 6, delete a row from notes, bookmarks, diary,
 * note_folders or tasks by id. Kinds 2, 5 and 6 rewrite every column of a bookmark, note or note
 * folder. The object passed to bind must be of the type its kind casts to, or the cast throws
 * ClassCastException.
 */
package com.dallevia.android.jawa.widget.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import com.dallevia.android.jawa.widget.domain.model.Bookmark;
import com.dallevia.android.jawa.widget.domain.model.DiaryEntry;
import com.dallevia.android.jawa.widget.domain.model.Note;
import com.dallevia.android.jawa.widget.domain.model.NoteFolder;
import com.dallevia.android.jawa.widget.domain.model.Task;

public final class NoteEntityAdapter extends EntityInsertionAdapter {

    /**
     * Fixed for the life of the adapter; bind and createQuery both switch on it, so their case
     * numbers must stay in step.
     */
    public final int kind;

    public NoteEntityAdapter(RoomDatabase database, int value) {
        super(database);
        this.kind = value;
    }

    @Override
    public final void bind(FrameworkSQLiteStatement statement, Object obj) {
        // Parameter positions follow the order of the placeholders in createQuery, counting from
        // 1.
        switch (this.kind) {
            case 0:
                statement.bindLong(((Note)obj).id, 1);
                break;
            case 1:
                statement.bindLong(((Bookmark)obj).id, 1);
                break;
            case 2:
                Bookmark bookmark2 = (Bookmark)obj;
                String url2 = bookmark2.url;
                // Nullable text columns get an explicit null bind rather than a string.
                if (url2 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(url2, 1);
                }
                String title2 = bookmark2.title;
                if (title2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(title2, 2);
                }
                String description2 = bookmark2.description;
                if (description2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(description2, 3);
                }
                statement.bindLong(bookmark2.createdDate, 4);
                statement.bindLong(bookmark2.updatedDate, 5);
                // The id fills both the SET id placeholder and the WHERE id placeholder, so the
                // row keeps its key; a bookmark with id 7 yields SET ... id = 7 WHERE id = 7.
                long id2 = bookmark2.id;
                statement.bindLong(id2, 6);
                statement.bindLong(id2, 7);
                break;
            case 3:
                statement.bindLong(((DiaryEntry)obj).id, 1);
                break;
            case 4:
                statement.bindLong(((NoteFolder)obj).id, 1);
                break;
            case 5:
                Note note = (Note)obj;
                String title = note.title;
                if (title == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(title, 1);
                }
                String content = note.content;
                if (content == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(content, 2);
                }
                statement.bindLong(note.createdDate, 3);
                statement.bindLong(note.updatedDate, 4);
                // The boolean is stored as an integer: true binds 1, false binds 0.
                statement.bindLong(note.pinned ? 1 : 0, 5);
                // A null folderId is bound as SQL NULL; otherwise the Integer is unboxed and bound
                // as a long.
                Integer folderId = note.folderId;
                if (folderId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(folderId, 6);
                }
                // Positions 7 and 8 both take the id, for the SET and WHERE placeholders.
                long id = note.id;
                statement.bindLong(id, 7);
                statement.bindLong(id, 8);
                break;
            case 6:
                NoteFolder noteFolder = (NoteFolder)obj;
                String name = noteFolder.name;
                if (name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(name, 1);
                }
                long id3 = noteFolder.id;
                statement.bindLong(id3, 2);
                statement.bindLong(id3, 3);
                break;
            // Any kind outside 0 to 6 treats the object as a Task and binds its id for the tasks
            // delete.
            default:
                statement.bindLong(((Task)obj).id, 1);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `notes` WHERE `id` = ?";
            case 1:
                return "DELETE FROM `bookmarks` WHERE `id` = ?";
            case 2:
                // UPDATE OR ABORT stops the statement and undoes its own change if it would break
                // a constraint.
                return "UPDATE OR ABORT `bookmarks` SET `url` = ?,`title` = ?,`description` = ?,`created_date` = ?,`updated_date` = ?,`id` = ? WHERE `id` = ?";
            case 3:
                return "DELETE FROM `diary` WHERE `id` = ?";
            case 4:
                return "DELETE FROM `note_folders` WHERE `id` = ?";
            case 5:
                return "UPDATE OR ABORT `notes` SET `title` = ?,`content` = ?,`created_date` = ?,`updated_date` = ?,`pinned` = ?,`folder_id` = ?,`id` = ? WHERE `id` = ?";
            case 6:
                return "UPDATE OR ABORT `note_folders` SET `name` = ?,`id` = ? WHERE `id` = ?";
            default:
                return "DELETE FROM `tasks` WHERE `id` = ?";
        }
    }
}
