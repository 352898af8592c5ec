/*
 * Holds the bookmark screens' state and turns BookmarkEvents into repository and settings calls.
 * init combines the stored bookmarks with the saved order and view preferences into uiState, so
 * the list is sorted again whenever any of them changes; writes from events show up through that
 * flow, not by setting uiState directly. The single bookmark for the detail screen and the search
 * results are set only by their own events.
 */
package com.dallevia.android.jawa.widget.presentation.bookmarks

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallevia.android.jawa.widget.data.repository.BookmarkRepositoryImpl
import com.dallevia.android.jawa.widget.data.repository.SettingsRepositoryImpl
import com.dallevia.android.jawa.widget.domain.model.Bookmark
import com.dallevia.android.jawa.widget.domain.use_case.bookmarks.AddBookmarkUseCase
import com.dallevia.android.jawa.widget.domain.use_case.settings.GetSettingsUseCase
import com.dallevia.android.jawa.widget.util.settings.ItemView
import com.dallevia.android.jawa.widget.util.settings.Order
import com.dallevia.android.jawa.widget.util.settings.OrderBy
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Events the screens send through onEvent; each becomes one coroutine whose Job onEvent returns.
 */
sealed interface BookmarkEvent {
    data class AddBookmark(val bookmark: Bookmark) : BookmarkEvent
    data class UpdateBookmark(val bookmark: Bookmark) : BookmarkEvent
    data class DeleteBookmark(val bookmark: Bookmark) : BookmarkEvent
    data class GetBookmark(val bookmarkId: Int) : BookmarkEvent
    data class SearchBookmarks(val query: String) : BookmarkEvent
    data class UpdateOrder(val order: Order) : BookmarkEvent
    data class UpdateView(val view: ItemView) : BookmarkEvent
}

/**
 * Keys for the order field, its direction and the layout; order and view are stored as enum
 * ordinals, so reordering OrderBy or ItemView entries changes what saved values mean.
 */
private val orderKey = intPreferencesKey("bookmarks_order")
private val descendingKey = booleanPreferencesKey("bookmarks_order_descending")
private val viewKey = intPreferencesKey("bookmarks_view")

@HiltViewModel
class BookmarksViewModel @Inject constructor(
    private val addBookmark: AddBookmarkUseCase,
    private val bookmarkRepository: BookmarkRepositoryImpl,
    getSettings: GetSettingsUseCase,
    private val settingsRepository: SettingsRepositoryImpl,
) : ViewModel() {

    // Defaults match the fallbacks given to getSettings, so the first frame agrees with an empty
    // preference store.
    data class UiState(
        val bookmarks: List<Bookmark> = emptyList(),
        val searchBookmarks: List<Bookmark> = emptyList(),
        val bookmark: Bookmark? = null,
        val order: Order = Order(OrderBy.DATE_UPDATED, true),
        val view: ItemView = ItemView.LIST,
    )

    var uiState by mutableStateOf(UiState())
        private set

    init {
        // combine emits only once both preferences have given a value, then on each change; a
        // stored ordinal outside OrderBy.entries would throw here.
        val order = combine(
            getSettings(orderKey, OrderBy.DATE_UPDATED.ordinal), getSettings(descendingKey, true)
        ) { by, descending -> Order(OrderBy.entries[by], descending) }
        viewModelScope.launch {
            // Sorting happens inside the combine, so each emission of bookmarks, order or view
            // yields a freshly sorted list and one uiState update.
            combine(bookmarkRepository.getAllBookmarks(), order, getSettings(viewKey, ItemView.LIST.ordinal)) { bookmarks, o, view ->
                Triple(bookmarks.sortedBy(o), o, ItemView.entries[view])
            }.collect { (bookmarks, o, view) -> uiState = uiState.copy(bookmarks = bookmarks, order = o, view = view) }
        }
    }

    // Returns the launched Job so a caller can wait on it, as the detail screen does with join
    // after GetBookmark.
    fun onEvent(event: BookmarkEvent): Job = when (event) {
        is BookmarkEvent.AddBookmark -> write { addBookmark(event.bookmark) }
        is BookmarkEvent.UpdateBookmark -> write { bookmarkRepository.updateBookmark(event.bookmark) }
        is BookmarkEvent.DeleteBookmark -> write { bookmarkRepository.deleteBookmark(event.bookmark) }
        is BookmarkEvent.GetBookmark ->
            viewModelScope.launch { uiState = uiState.copy(bookmark = bookmarkRepository.getBookmark(event.bookmarkId)) }
        is BookmarkEvent.SearchBookmarks ->
            viewModelScope.launch { uiState = uiState.copy(searchBookmarks = bookmarkRepository.searchBookmarks(event.query)) }
        is BookmarkEvent.UpdateOrder -> write {
            // Only the field and direction are saved here; uiState.order changes when the settings
            // flow emits them back.
            settingsRepository.saveSettings(orderKey, event.order.by.ordinal)
            settingsRepository.saveSettings(descendingKey, event.order.descending)
        }
        is BookmarkEvent.UpdateView -> write { settingsRepository.saveSettings(viewKey, event.view.ordinal) }
    }

    // The screen or the share activity that sends a write may close at once, which cancels viewModelScope:
    // the write still runs to its end.
    private fun write(block: suspend () -> Unit) = viewModelScope.launch { withContext(NonCancellable) { block() } }

    // Example: titles "b", "A", "c" sort as A, b, c because of lowercase, and descending turns
    // that into c, b, A; OrderBy values other than TITLE and DATE_CREATED fall back to
    // updatedDate.
    private fun List<Bookmark>.sortedBy(order: Order): List<Bookmark> {
        val sorted = when (order.by) {
            OrderBy.TITLE -> sortedBy { it.title.lowercase() }
            OrderBy.DATE_CREATED -> sortedBy { it.createdDate }
            else -> sortedBy { it.updatedDate }
        }
        // reversed also flips ties, which sortedBy had left in input order.
        return if (order.descending) sorted.reversed() else sorted
    }
}
