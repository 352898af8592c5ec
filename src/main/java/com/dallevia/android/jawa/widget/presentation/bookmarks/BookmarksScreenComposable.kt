/*
 * Reruns one of the two bookmark screens with the captured navigation controller and view model,
 * in the (Composer, Int) shape that Compose uses for restart callbacks. Variant 0 calls
 * BookmarksScreen, and any other variant calls BookmarkSearchScreen.
 */
package com.dallevia.android.jawa.widget.presentation.bookmarks

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

class BookmarksScreenComposable(
    private val navController: NavHostController,
    private val viewModel: BookmarksViewModel,
    private val changed: Int,
    private val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (variant) {
            0 -> {
                // The flags captured at construction are forwarded with bit 0 forced on.
                BookmarksScreen(
                    navController,
                    viewModel,
                    p1,
                    changed or 1
                )
            }
            else -> {
                BookmarkSearchScreen(
                    navController,
                    viewModel,
                    p1,
                    changed or 1
                )
            }
        }
    }
}
