/*
 * Draws a settings section with one row per ItemView: a radio button, a 4 dp spacer and the item's
 * title text. The row whose title equals the current view's title is marked selected. It is
 * invoked as a composable lambda whose Composer and change flags arrive untyped. Each button's
 * click handler is a NotesSettingsRadioAction remembered per view, item and onViewChange, so
 * recomposition reuses it until one of those changes.
 */
package com.dallevia.android.jawa.widget.presentation.notes

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dallevia.android.jawa.widget.util.settings.ItemView
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class NotesSettingsSectionContent(
    val noteViews: List<ItemView>,
    val view: ItemView,
    onViewChange: Lambda<*>,
    changed: Int,
    val classId: Int
) : Lambda<Unit>(2), Function2<Any, Any, Unit> {
    /**
     * Unchecked cast: the lambda must actually accept an ItemView, or the failure shows only when
     * a radio button is clicked.
     */
    val onViewChange = onViewChange as Function1<ItemView, Unit>

    override fun invoke(p1: Any, p2: Any) {
        when (classId) {
            0 -> {
                val composer = p1 as Composer
                // The body is skipped when the flags masked by 0xb equal 2 and the composer allows
                // skipping. For example, flags 0x2 skip, while 0x3 or 0xA recompose.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    noteViews.forEach { item ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Selection compares titles, so two items sharing a title resource
                            // would both show as selected.
                            RadioButton(
                                selected = view.title == item.title,
                                onClick = remember(view, item, onViewChange) {
                                    // Actions built here use classId 0; the else branch builds
                                    // them with 1, which runs the same check.
                                    NotesSettingsRadioAction(view, item, onViewChange as Lambda<*>, 0)
                                }
                            )
                            Spacer(Modifier.width(4.dp))
                            // item.title is used as a string resource id, so it must name an
                            // existing string resource.
                            Text(stringResource(item.title), style = MaterialTheme.typography.body1)
                        }
                    }
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    noteViews.forEach { item ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(
                                selected = view.title == item.title,
                                onClick = remember(view, item, onViewChange) {
                                    NotesSettingsRadioAction(view, item, onViewChange as Lambda<*>, 1)
                                }
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(stringResource(item.title), style = MaterialTheme.typography.body1)
                        }
                    }
                }
            }
        }
    }
}
