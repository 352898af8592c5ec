/*
 * Declares bookmark storage: single-row insert, delete and update, lookup by id, a substring
 * search, all rows as an observable flow or a one-shot list, and a bulk insert.
 */
package com.dallevia.android.jawa.widget.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dallevia.android.jawa.widget.domain.model.Bookmark;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Type returned by bookmarkDao().
 */
@Dao
public interface BookmarkDao
{
    @Insert
    void insert(Bookmark bookmark);

    @Delete
    void delete(Bookmark bookmark);

    @Update
    void update(Bookmark bookmark);

    @Query("SELECT * FROM bookmarks")
    Flow<List<Bookmark>> getAllBookmarks();

    @Query("SELECT * FROM bookmarks WHERE id = :id")
    Bookmark getBookmarkById(int id);

    /**
     * The query is wrapped in % on both sides and matched against title, description and url. An
     * empty query therefore matches every row that has at least one of these columns non-null.
     */
    @Query("SELECT * FROM bookmarks WHERE title LIKE '%' || :query || '%' OR description LIKE '%' || :query || '%' OR url LIKE '%' || :query || '%'")
    List<Bookmark> searchBookmarks(String query);

    // Backup
    @Query("SELECT * FROM bookmarks")
    List<Bookmark> getBookmarksList();

    /**
     * Rows that clash with an existing key are skipped instead of failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<Bookmark> bookmarks);
}
