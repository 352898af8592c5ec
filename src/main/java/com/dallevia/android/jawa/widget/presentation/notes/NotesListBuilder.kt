/*
 * Fills a lazy list, grid or staggered grid with notes from a NotesViewModel.UiState. The scope
 * arrives untyped and is cast to the container kind that the chosen classId expects, so a scope of
 * the wrong kind throws ClassCastException. Depending on the branch it shows all notes, the
 * folder's notes or the search results. Every item opens its note's detail screen through the
 * NavHostController on click.
 */
package com.dallevia.android.jawa.widget.presentation.notes

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope as LazyListScopeImpl
import androidx.compose.foundation.lazy.grid.LazyGridScope as LazyGridScopeImpl
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope as LazyStaggeredGridScopeImpl
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dallevia.android.jawa.widget.domain.model.Note
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// classId selects which of the list, grid and staggered grid contents is built
class NotesListBuilder(
    val uiState: NotesViewModel.UiState,
    val navController: NavHostController,
    val classId: Int
) : Lambda<Unit>(1), Function1<Any, Unit> {
    /**
     * Items are keyed by note id, so ids must be unique within each list; lazy layouts reject
     * duplicate keys at runtime.
     */
    override fun invoke(p1: Any) {
        when (classId) {
            // Vertical list of all notes. The content-type lambda returns null, so all items share
            // one reuse type.
            0 -> {
                // The list is read once into a local so that the count, key and content lambdas
                // all index the same list.
                val notes = uiState.notes
                (p1 as LazyListScopeImpl).items(
                    notes.size, { index -> notes[index].id }, { null }
                ) { index ->
                    NoteItem(
                        modifier = Modifier.padding(12.dp),
                        note = notes[index]
                    ) {
                        // The index comes from items, so it always lies in 0 until notes.size of
                        // the list captured above.
                        navController.navigate(Screen.NoteDetail.createRoute(notes[index].id))
                    }
                }
            }
            1 -> {
                val folderNotes = uiState.folderNotes
                (p1 as LazyListScopeImpl).items(
                    folderNotes.size, { index -> folderNotes[index].id }, { null }
                ) { index ->
                    NoteItem(
                        modifier = Modifier.padding(12.dp),
                        note = folderNotes[index]
                    ) {
                        navController.navigate(Screen.NoteDetail.createRoute(folderNotes[index].id))
                    }
                }
            }
            // Grid variant of the folder list. Here items receives only a count and a key, with no
            // content type.
            2 -> {
                val folderNotes = uiState.folderNotes
                (p1 as LazyGridScopeImpl).items(
                    folderNotes.size, { index -> folderNotes[index].id }
                ) { index ->
                    NoteItem(
                        modifier = Modifier.padding(12.dp),
                        note = folderNotes[index]
                    ) {
                        navController.navigate(Screen.NoteDetail.createRoute(folderNotes[index].id))
                    }
                }
            }
            // Staggered grid of all notes drawn through NoteItemContent with classId 0. Its cells
            // get only 12 dp bottom padding instead of 12 dp on every side.
            3 -> {
                (p1 as LazyStaggeredGridScopeImpl).items(
                    uiState.notes,
                    itemContent = NoteItemContent(navController, 0)
                )
            }
            // Search results as a list; the else branch shows the same searchNotes in a staggered
            // grid through NoteItemContent with classId 1.
            4 -> {
                val searchNotes = uiState.searchNotes
                (p1 as LazyListScopeImpl).items(
                    searchNotes.size, { index -> searchNotes[index].id }, { null }
                ) { index ->
                    NoteItem(
                        modifier = Modifier.padding(12.dp),
                        note = searchNotes[index]
                    ) {
                        navController.navigate(Screen.NoteDetail.createRoute(searchNotes[index].id))
                    }
                }
            }
            else -> {
                (p1 as LazyStaggeredGridScopeImpl).items(
                    uiState.searchNotes,
                    itemContent = NoteItemContent(navController, 1)
                )
            }
        }
    }
}
