/*
 * Shows one centered line saying there are no tasks, filling whatever space the caller gives it.
 */
package com.dallevia.android.jawa.widget.presentation.tasks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dallevia.android.jawa.widget.R

@Composable
fun NoTasksMessage() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.no_tasks), style = MaterialTheme.typography.bodyLarge)
    }
}
