/*
 * Declares diary entry storage: add, delete and update of one entry, lookup by id, a search on
 * title or content, all entries as an observable flow or a one-shot list, and a bulk add.
 */
package com.dallevia.android.jawa.widget.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dallevia.android.jawa.widget.domain.model.DiaryEntry;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface DiaryDao
{
    @Insert
    void addEntry(DiaryEntry entry);

    @Delete
    void deleteEntry(DiaryEntry entry);

    @Update
    void updateEntry(DiaryEntry entry);

    @Query("SELECT * FROM diary WHERE id = :id")
    DiaryEntry getEntry(int id);

    /**
     * An entry matches if the query appears anywhere in its title or content. An empty query
     * matches every entry whose title or content is non-null.
     */
    @Query("SELECT * FROM diary WHERE title LIKE '%' || :query || '%' OR content LIKE '%' || :query || '%'")
    List<DiaryEntry> searchEntries(String query);

    @Query("SELECT * FROM diary")
    Flow<List<DiaryEntry>> getAllEntries();

    // Backup
    @Query("SELECT * FROM diary")
    List<DiaryEntry> getEntriesList();

    /**
     * Entries whose key already exists are skipped instead of aborting the list. Re-adding the
     * same entries therefore leaves the existing rows unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void addEntries(List<DiaryEntry> entries);
}
