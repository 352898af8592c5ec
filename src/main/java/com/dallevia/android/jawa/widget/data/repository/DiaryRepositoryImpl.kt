package com.dallevia.android.jawa.widget.data.repository

import com.dallevia.android.jawa.widget.data.local.dao.DiaryDao
import com.dallevia.android.jawa.widget.domain.model.DiaryEntry
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Diary repository backed by a Room [DiaryDao]; all database work runs on [ioDispatcher].
 */
class DiaryRepositoryImpl(
    val diaryDao: DiaryDao,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * All entries; emits again whenever the diary table changes.
     */
    fun getDiaryEntriesFlow(): Flow<List<DiaryEntry>> = diaryDao.getAllEntries()

    /**
     * Inserts a single entry.
     */
    suspend fun addEntry(diary: DiaryEntry) = withContext(ioDispatcher) {
        // The caller suspends until this finishes on ioDispatcher.
        diaryDao.addEntry(diary)
    }

    /**
     * Deletes a single entry.
     */
    suspend fun deleteEntry(diary: DiaryEntry) = withContext(ioDispatcher) {
        diaryDao.deleteEntry(diary)
    }

    /**
     * Getting a single entry by id
     */
    suspend fun getEntry(id: Int) = withContext(ioDispatcher) {
        // The DAO's result is returned as is, so what it gives for an unknown id reaches the
        // caller unchanged.
        diaryDao.getEntry(id)
    }

    /**
     * Search entries whose title or content contains [query]
     */
    suspend fun searchEntries(query: String?) = withContext(ioDispatcher) {
        // The repository passes query to the DAO unchanged, including null, and adds no wildcards
        // or trimming.
        diaryDao.searchEntries(query)
    }

    /**
     * Updating a single entry
     */
    suspend fun updateEntry(diary: DiaryEntry) = withContext(ioDispatcher) {
        diaryDao.updateEntry(diary)
    }
}
