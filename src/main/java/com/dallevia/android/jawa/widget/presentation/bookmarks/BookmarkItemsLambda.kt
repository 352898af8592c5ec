/*
 * Renders one bookmark cell of a lazy list or grid, called by Compose with the item scope, the
 * item index, the composer and change flags. The variant picks the layout: 0 and 1 are list items,
 * and 2 and the rest are grid items. Each branch hands its own variant number to the navigation
 * and snackbar callbacks it builds for BookmarkItem. Every branch merges the caller's flags with
 * its own checks, skips work when nothing changed and the composer is skipping, and otherwise
 * looks up the bookmark by index and draws it.
 */
package com.dallevia.android.jawa.widget.presentation.bookmarks

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dallevia.android.jawa.widget.domain.model.Bookmark
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

/**
 * The bookmarks list must be the one whose size was given as the item count, because every branch
 * indexes it directly with the index Compose passes in.
 */
class BookmarkItemsLambda(
    private val bookmarks: List<Bookmark>,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val variant: Int,
) : Lambda<Unit>(4), Function4<Any?, Int, Composer, Int, Unit> {
    // Flag bits follow the Compose "changed" convention: 4/2 for the item scope, 32/16 for the index or bookmark
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(
        receiver: Any?,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        when (variant) {
            0 -> {
                val itemScope = receiver as LazyItemScope
                var dirty = changed
                // A zero in bits 0xe means the caller did not report on the scope, so the composer
                // is asked directly. Bits 0x70 play the same role for the index just below.
                if ((changed and 0xe) == 0) {
                    dirty = dirty or (if (composer.changed(itemScope)) 4 else 2)
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Masking with 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, and the result equals 146
                // (2 + 16 + 128) only when bits 1, 4 and 7 are set and bits 0, 3, 6 and 9 are
                // clear. A scope or index that reported changed sets 4 or 32 instead of 2 or 16,
                // so it fails this test and the body runs.
                if ((dirty and 0x2db) != 146 || !composer.skipping) {
                    // Throws IndexOutOfBoundsException if index is not below bookmarks.size;
                    // BookmarksListLambda avoids this by passing that size as the item count.
                    val bookmark = bookmarks[index]
                    // A second flag word is built for BookmarkItem. The scope bits are kept, and
                    // the 32/16 slot is filled by comparing the bookmark itself rather than the
                    // index, so a different bookmark at the same index counts as changed.
                    var itemDirty = dirty and 0xe
                    if (itemDirty == 0) {
                        itemDirty = itemDirty or (if (composer.changed(itemScope)) 4 else 2)
                    }
                    itemDirty = itemDirty or (if (composer.changed(bookmark)) 32 else 16)
                    if ((itemDirty and 0x2db) != 146 || !composer.skipping) {
                        // Only the bookmark bits (itemDirty and 0x70) are forwarded, and the
                        // modifier animates the cell when its position changes. The return keeps
                        // control away from skipToGroupEnd, which belongs to the skipped path.
                        BookmarkItem(
                            with(itemScope) { Modifier.animateItemPlacement() },
                            bookmark,
                            BookmarkDetailNavigationLambda(
                                navController,
                                bookmark,
                                0
                            )::invoke,
                            LaunchInvalidUrlSnackbar(scope, scaffoldState, 0)::invoke,
                            composer,
                            itemDirty and 0x70,
                            0
                        )
                        return
                    }
                }
                // Reached only when a skip test passed; the composer then keeps the output of the
                // previous composition for this group.
                composer.skipToGroupEnd()
            }
            1 -> {
                val itemScope = receiver as LazyItemScope
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = dirty or (if (composer.changed(itemScope)) 4 else 2)
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) != 146 || !composer.skipping) {
                    val bookmark = bookmarks[index]
                    // This variant builds its flag word from the scope bits of dirty without a
                    // second scope check. The test below masks with 0x2d1 instead of 0x2db, so bit
                    // 1 of those scope bits is not compared.
                    val itemDirty = (dirty and 0xe) or (if (composer.changed(bookmark)) 32 else 16)
                    if ((itemDirty and 0x2d1) != 144 || !composer.skipping) {
                        // A null modifier is passed, so these list items get no placement
                        // animation.
                        BookmarkItem(
                            null,
                            bookmark,
                            BookmarkDetailNavigationLambda(
                                navController,
                                bookmark,
                                1
                            )::invoke,
                            LaunchInvalidUrlSnackbar(scope, scaffoldState, 1)::invoke,
                            composer,
                            itemDirty and 0x70,
                            1
                        )
                        return
                    }
                }
                composer.skipToGroupEnd()
            }
            2 -> {
                // Grid cells receive a LazyGridItemScope, so a receiver of any other type makes
                // this cast throw.
                val itemScope = receiver as LazyGridItemScope
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = dirty or (if (composer.changed(itemScope)) 4 else 2)
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) != 146 || !composer.skipping) {
                    val bookmark = bookmarks[index]
                    var itemDirty = dirty and 0xe
                    if (itemDirty == 0) {
                        itemDirty = itemDirty or (if (composer.changed(itemScope)) 4 else 2)
                    }
                    itemDirty = itemDirty or (if (composer.changed(bookmark)) 32 else 16)
                    if ((itemDirty and 0x2db) != 146 || !composer.skipping) {
                        // Keyed by the bookmark id so the item keeps its state when the grid reorders
                        composer.startMovableGroup(-1296705431, bookmark.id)
                        BookmarkItem(
                            with(itemScope) { Modifier.animateItemPlacement() },
                            bookmark,
                            BookmarkDetailNavigationLambda(
                                navController,
                                bookmark,
                                2
                            )::invoke,
                            LaunchInvalidUrlSnackbar(scope, scaffoldState, 2)::invoke,
                            composer,
                            itemDirty and 0x70,
                            0
                        )
                        // The movable group is closed before returning so the composer's group
                        // start and end calls stay balanced.
                        composer.endMovableGroup()
                        return
                    }
                }
                composer.skipToGroupEnd()
            }
            else -> {
                val itemScope = receiver as LazyGridItemScope
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = dirty or (if (composer.changed(itemScope)) 4 else 2)
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) != 146 || !composer.skipping) {
                    val bookmark = bookmarks[index]
                    var itemDirty = dirty and 0xe
                    if (itemDirty == 0) {
                        itemDirty = itemDirty or (if (composer.changed(itemScope)) 4 else 2)
                    }
                    itemDirty = itemDirty or (if (composer.changed(bookmark)) 32 else 16)
                    if ((itemDirty and 0x2db) != 146 || !composer.skipping) {
                        // Keyed by the bookmark id so the item keeps its state when the grid reorders
                        composer.startMovableGroup(-1074663284, bookmark.id)
                        // Unlike variant 2, each cell here is also fixed at 220 dp high on top of
                        // the placement animation.
                        BookmarkItem(
                            with(itemScope) { Modifier.animateItemPlacement() }
                                .height(220.dp),
                            bookmark,
                            BookmarkDetailNavigationLambda(
                                navController,
                                bookmark,
                                3
                            )::invoke,
                            LaunchInvalidUrlSnackbar(scope, scaffoldState, 3)::invoke,
                            composer,
                            itemDirty and 0x70,
                            0
                        )
                        composer.endMovableGroup()
                        return
                    }
                }
                composer.skipToGroupEnd()
            }
        }
    }
}
