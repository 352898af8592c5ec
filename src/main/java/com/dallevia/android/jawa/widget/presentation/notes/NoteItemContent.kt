/*
 * Renders one note cell of a lazy staggered grid. It is passed as the item content for staggered
 * grid items and receives each Note with the current Composer and change flags. It draws a
 * NoteItem with 12 dp bottom padding, and clicking it navigates through the held NavHostController
 * to that note's detail route. The call is wrapped in a movable group keyed by note.id, so the
 * composer can follow a note's state when items reorder.
 */
package com.dallevia.android.jawa.widget.presentation.notes

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dallevia.android.jawa.widget.domain.model.Note
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class NoteItemContent(
    val navController: NavHostController,
    val classId: Int
) : Lambda<Unit>(4), Function4<LazyStaggeredGridItemScope, Note, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyStaggeredGridItemScope,
        note: Note,
        composer: Composer,
        changed: Int
    ) {
        // classId only picks the group key; NotesListBuilder passes 0 for the full notes grid and
        // 1 for search results.
        when (classId) {
            0 -> {
                // startMovableGroup must be paired with the endMovableGroup below. Keying by
                // note.id makes the group move with its note instead of staying tied to a grid
                // position.
                composer.startMovableGroup(1177497729, note.id)
                // The flags passed on keep only the bits of changed under 0x70 and add 6; for
                // example, changed 0x32 gives 0x30 or 6 = 0x36.
                NoteItem(
                    modifier = Modifier.padding(bottom = 12.dp),
                    note = note,
                    onClick = {
                        navController.navigate(Screen.NoteDetail.createRoute(
                            note.id
                        ))
                    },
                    composer, changed and 0x70 or 6, 0
                )
                composer.endMovableGroup()
            }
            else -> {
                composer.startMovableGroup(1439530041, note.id)
                NoteItem(
                    modifier = Modifier.padding(bottom = 12.dp),
                    note = note,
                    onClick = {
                        navController.navigate(Screen.NoteDetail.createRoute(note.id))
                    },
                    composer, changed and 0x70 or 6, 0
                )
                composer.endMovableGroup()
            }
        }
    }
}
