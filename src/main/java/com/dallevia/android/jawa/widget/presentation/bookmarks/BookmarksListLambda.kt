/*
 * Fills a lazy list or grid with bookmark cells when invoked as the content block of that
 * container. Variants 0 and 1 treat the receiver as a LazyListScope, and 2 and the rest treat it
 * as a LazyGridScope. Variants 0 and 3 show uiState.bookmarks, while 1 and 2 show
 * uiState.searchBookmarks. Each branch wraps a BookmarkItemsLambda of the same variant in a
 * tracked composable lambda, so the list it draws from matches the count given to items.
 */
package com.dallevia.android.jawa.widget.presentation.bookmarks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

/**
 * The suppression covers the casts of composableLambdaInstance results to typed item-content
 * lambdas. These casts line up because BookmarkItemsLambda takes receiver, index, composer and
 * flags in that order.
 */
@Suppress("UNCHECKED_CAST")
class BookmarksListLambda(
    private val uiState: BookmarksViewModel.UiState,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val variant: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                // Reading the list once keeps the count, the keys and the item content on the same
                // list object. Keys are bookmark ids, so ids must be unique, because a lazy list
                // rejects duplicate keys. A null contentType puts every item in one reuse group.
                val bookmarks = uiState.bookmarks
                (p1 as LazyListScope).items(
                    count = bookmarks.size,
                    key = { index -> bookmarks[index].id },
                    contentType = { null },
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        BookmarkItemsLambda(
                            bookmarks = bookmarks,
                            navController = navController,
                            scope = scope,
                            scaffoldState = scaffoldState,
                            0
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }

            1 -> {
                val bookmarks = uiState.searchBookmarks
                (p1 as LazyListScope).items(
                    count = bookmarks.size,
                    key = { index -> bookmarks[index].id },
                    contentType = { null },
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        BookmarkItemsLambda(
                            bookmarks = bookmarks,
                            navController = navController,
                            scope = scope,
                            scaffoldState = scaffoldState,
                            1
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            2 -> {
                // Grid variants pass no key, so grid items are keyed by position here. The
                // id-keyed movable group inside BookmarkItemsLambda keeps each cell's state with
                // its bookmark.
                val bookmarks = uiState.searchBookmarks
                (p1 as LazyGridScope).items(
                    count = bookmarks.size,
                    contentType = { null },
                    itemContent = composableLambdaInstance(
                        699646206,
                        true,
                        BookmarkItemsLambda(
                            bookmarks = bookmarks,
                            navController = navController,
                            scope = scope,
                            scaffoldState = scaffoldState,
                            2
                        )
                    ) as @Composable LazyGridItemScope.(Int) -> Unit
                )
            }
            else -> {
                // Pairs uiState.bookmarks with item variant 3, whose cells are fixed at 220 dp
                // high.
                val bookmarks = uiState.bookmarks
                (p1 as LazyGridScope).items(
                    count = bookmarks.size,
                    contentType = { null },
                    itemContent = composableLambdaInstance(
                        699646206,
                        true,
                        BookmarkItemsLambda(
                            bookmarks = bookmarks,
                            navController = navController,
                            scope = scope,
                            scaffoldState = scaffoldState,
                            3
                        )
                    ) as @Composable LazyGridItemScope.(Int) -> Unit
                )
            }
        }
    }
}
