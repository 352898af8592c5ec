/*
 * Summarizes a task list the caller passes in: done is counted from isCompleted and open is the
 * remainder. With 5 tasks of which 2 are done, it shows 3 open and 2 done.
 */
package com.dallevia.android.jawa.widget.presentation.tasks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.domain.model.Task

/** Counts the tasks: how many are open and how many done. */
@Composable
fun TasksSummaryCard(modifier: Modifier = Modifier, uiState: List<Task>) {
    val done = uiState.count { it.isCompleted }
    Card(modifier.padding(8.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.dashboard_summary), style = MaterialTheme.typography.titleMedium)
            // Both counts are format arguments of their strings.
            Text(stringResource(R.string.dashboard_tasks_open, uiState.size - done))
            Text(stringResource(R.string.dashboard_tasks_done, done))
        }
    }
}
