/*
 * Draws the dashboard's task card from a list the caller supplies, shown exactly as given with no
 * filtering or sorting. It keeps no state: every tap is passed out through a callback, and a
 * checked row goes out as a copy of its task.
 */
package com.dallevia.android.jawa.widget.presentation.tasks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.domain.model.Task

/**
 * The dashboard's open tasks: the header opens the tasks, a row's check box completes its task (onTaskCheckChange gets
 * the task as checked), and the two buttons open the diary and its chart.
 */
@Composable
fun TasksDashboardWidget(
    modifier: Modifier = Modifier,
    uiState: List<Task>,
    onDialing: () -> Unit,
    onTaskCheckChange: (Task) -> Unit,
    onMoodClick: () -> Unit,
    onDashBoardClick: () -> Unit
) {
    Card(modifier.padding(8.dp)) {
        Column(Modifier.padding(vertical = 8.dp)) {
            Row(
                Modifier.fillMaxWidth().clickable(onClick = onDialing).padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(R.string.tasks), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                Icon(Icons.Default.KeyboardArrowRight, null)
            }
            // weight(1f) gives the list the card's height left over after the header and the
            // button row.
            LazyColumn(Modifier.weight(1f)) {
                if (uiState.isEmpty()) {
                    // An empty list shows one message row instead of tasks.
                    item { Text(stringResource(R.string.dashboard_no_tasks), Modifier.padding(16.dp)) }
                } else {
                    // Rows are identified by position, not by task id.
                    items(uiState) { task ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The copy takes the box's new value and keeps the rest of the task,
                            // so the caller can store it as is.
                            Checkbox(task.isCompleted, { onTaskCheckChange(task.copy(isCompleted = it)) })
                            Text(task.title)
                        }
                    }
                }
            }
            Row(Modifier.padding(horizontal = 8.dp)) {
                TextButton(onMoodClick) { Text(stringResource(R.string.diary)) }
                TextButton(onDashBoardClick) { Text(stringResource(R.string.diary_chart)) }
            }
        }
    }
}
