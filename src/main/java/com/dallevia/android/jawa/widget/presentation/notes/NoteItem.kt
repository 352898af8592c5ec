package com.dallevia.android.jawa.widget.presentation.notes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dallevia.android.jawa.widget.domain.model.Note

/** A note in a list or grid: its title and content; a tap runs onClick. */
@Composable
fun NoteItem(modifier: Modifier = Modifier, note: Note, onClick: () -> Unit) {
    Card(modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp)) {
            Text(note.title, style = MaterialTheme.typography.titleMedium)
            Text(note.content, style = MaterialTheme.typography.bodyMedium, maxLines = 12, overflow = TextOverflow.Ellipsis)
        }
    }
}

/**
 * The staggered grid's item that NotesListBuilder shows (written plainly for the lowered
 * NoteItemContent.kt; its two kinds differ only in their group key).
 */
@Suppress("UNUSED_PARAMETER")
fun NoteItemContent(navController: NavHostController, classId: Int): @Composable LazyStaggeredGridItemScope.(Note) -> Unit =
    { note ->
        NoteItem(Modifier.padding(bottom = 12.dp), note) {
            navController.navigate(Screen.NoteDetail.createRoute(note.id))
        }
    }
