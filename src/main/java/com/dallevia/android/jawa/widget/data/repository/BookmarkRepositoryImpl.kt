/*
 * Passes bookmark reads, writes and searches to the bookmark DAO. Each suspending call moves to
 * the IO dispatcher, so the DAO work runs off the caller's thread, and returns the DAO's result
 * unchanged.
 */
package com.dallevia.android.jawa.widget.data.repository

import com.dallevia.android.jawa.widget.data.local.dao.BookmarkDao
import com.dallevia.android.jawa.widget.domain.model.Bookmark
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class BookmarkRepositoryImpl(
    val bookmarkDao: BookmarkDao
) {
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Returns the DAO's Flow directly, without withContext; nothing suspends here. Where the query
     * runs once the flow is collected is left to the DAO and the collector.
     */
    fun getAllBookmarks(): Flow<List<Bookmark>> = bookmarkDao.getAllBookmarks()

    suspend fun addBookmark(bookmark: Bookmark) = withContext(ioDispatcher) {
        bookmarkDao.insert(bookmark)
    }

    suspend fun deleteBookmark(bookmark: Bookmark) = withContext(ioDispatcher) {
        bookmarkDao.delete(bookmark)
    }

    suspend fun updateBookmark(bookmark: Bookmark) = withContext(ioDispatcher) {
        bookmarkDao.update(bookmark)
    }

    suspend fun getBookmark(id: Int): Bookmark? = withContext(ioDispatcher) {
        bookmarkDao.getBookmarkById(id)
    }

    // Matches the query against title, description and url
    suspend fun searchBookmarks(query: String): List<Bookmark> = withContext(ioDispatcher) {
        bookmarkDao.searchBookmarks(query)
    }
}
