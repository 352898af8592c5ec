/*
 * Draws one task in a list and holds no state. The check box ignores the value it is given and
 * just calls onCompleteCheckClick, so the caller works out the new completion from task.
 */
package com.dallevia.android.jawa.widget.presentation.tasks

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.dallevia.android.jawa.widget.domain.model.Task

/** A task row: its check box completes it, a tap elsewhere opens it. */
@Composable
fun TaskItem(
    modifier: Modifier = Modifier,
    task: Task,
    onCompleteCheckClick: () -> Unit,
    onTaskClick: () -> Unit
) {
    Card(onClick = onTaskClick, modifier = modifier.fillMaxWidth()) {
        Row(Modifier.padding(end = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The box shows task.isCompleted as passed in, so it changes only when the caller
            // supplies an updated task.
            Checkbox(checked = task.isCompleted, onCheckedChange = { onCompleteCheckClick() })
            Text(
                text = task.title,
                style = MaterialTheme.typography.bodyLarge,
                textDecoration = if (task.isCompleted) TextDecoration.LineThrough else null
            )
        }
    }
}
