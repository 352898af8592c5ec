/*
 * Radio button click handler. It calls the captured onViewChange with item only when item's title
 * differs from the current view's title, so clicking the already selected option does nothing.
 * Both classId branches run the same check.
 */
package com.dallevia.android.jawa.widget.presentation.notes

import com.dallevia.android.jawa.widget.util.settings.ItemView
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class NotesSettingsRadioAction(
    val view: ItemView,
    val item: ItemView,
    onViewChange: Lambda<*>,
    val classId: Int
) : Lambda<Unit>(0), Function0<Unit> {
    val onViewChange = onViewChange as Function1<ItemView, Unit>

    override fun invoke() {
        when (classId) {
            0 -> {
                if (view.title != item.title) onViewChange(item)
            }
            else -> {
                if (view.title != item.title) onViewChange(item)
            }
        }
    }
}
