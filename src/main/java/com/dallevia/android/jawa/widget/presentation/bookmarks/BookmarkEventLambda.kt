/*
 * Turns a value chosen in the bookmarks UI into a view model event: variant 0 sends an Order as
 * UpdateOrder, and any other variant sends an ItemView as UpdateView.
 */
package com.dallevia.android.jawa.widget.presentation.bookmarks

import com.dallevia.android.jawa.widget.util.settings.ItemView
import com.dallevia.android.jawa.widget.util.settings.Order
import kotlin.jvm.internal.Lambda

class BookmarkEventLambda(
    private val viewModel: BookmarksViewModel,
    private val variant: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                // The cast throws ClassCastException if this variant receives anything but an
                // Order.
                val order = p1 as Order
                viewModel.onEvent(BookmarkEvent.UpdateOrder(order))
            }
            else -> {
                val view = p1 as ItemView
                viewModel.onEvent(BookmarkEvent.UpdateView(view))
            }
        }
    }
}
