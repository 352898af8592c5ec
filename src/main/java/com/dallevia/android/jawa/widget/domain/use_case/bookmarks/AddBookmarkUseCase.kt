/*
 * Inserts a bookmark through the bookmark repository and returns that call's result;
 * BookmarksViewModel sends AddBookmark events here.
 */
package com.dallevia.android.jawa.widget.domain.use_case.bookmarks

import com.dallevia.android.jawa.widget.data.repository.BookmarkRepositoryImpl
import com.dallevia.android.jawa.widget.domain.model.Bookmark

class AddBookmarkUseCase(private val bookmarkRepository: BookmarkRepositoryImpl) {

    suspend operator fun invoke(bookmark: Bookmark) = bookmarkRepository.addBookmark(bookmark)
}
