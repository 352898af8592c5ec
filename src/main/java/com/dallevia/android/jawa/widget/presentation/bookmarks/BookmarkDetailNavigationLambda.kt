/*
 * Navigates to the detail screen of one bookmark when invoked as a one-argument callback. The
 * route is built by putting the id of the bookmark captured at construction into the
 * bookmark_detail_screen/{bookmark_id} pattern and handing it to the NavHostController.
 */
package com.dallevia.android.jawa.widget.presentation.bookmarks

import androidx.navigation.NavHostController
import com.dallevia.android.jawa.widget.domain.model.Bookmark
import kotlin.jvm.internal.Lambda

class BookmarkDetailNavigationLambda(
    private val navController: NavHostController,
    private val bookmark: Bookmark,
    private val variant: Int,
) : Lambda<Unit>(1), Function1<Bookmark, Unit> {
    override fun invoke(p1: Bookmark) {
        // Every variant builds the same route, including any value outside 0 to 2. For a bookmark
        // whose id prints as 42 the route is bookmark_detail_screen/42, so the variant number does
        // not change where navigation goes.
        when (variant) {
            0 -> {
                navController.navigate(
                    "bookmark_detail_screen/{bookmark_id}".replace(
                        "{bookmark_id}",
                        bookmark.id.toString()
                    )
                )
            }
            1 -> {
                navController.navigate(
                    "bookmark_detail_screen/{bookmark_id}".replace(
                        "{bookmark_id}",
                        bookmark.id.toString()
                    )
                )
            }
            2 -> {
                navController.navigate(
                    "bookmark_detail_screen/{bookmark_id}".replace(
                        "{bookmark_id}",
                        bookmark.id.toString()
                    )
                )
            }
            else -> {
                navController.navigate(
                    "bookmark_detail_screen/{bookmark_id}".replace(
                        "{bookmark_id}",
                        bookmark.id.toString()
                    )
                )
            }
        }
    }
}
