/*
 * Builds the add-task sheet from a single title field. The caller owns the focusRequester attached
 * to the field, so it can move the cursor there when it opens the sheet. The button turns the
 * typed title into a new, open Task and hands it to onAddTask; storing it is the caller's job.
 */
package com.dallevia.android.jawa.widget.presentation.tasks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.domain.model.Task

/** The add sheet: a title field and an add button; the field empties after each add. */
@Composable
fun AddTaskBottomSheetContent(focusRequester: FocusRequester, onAddTask: (Task) -> Unit) {
    // rememberSaveable keeps a half-typed title across rotation.
    var title by rememberSaveable { mutableStateOf("") }
    Column(
        Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        OutlinedTextField(
            value = title,
            onValueChange = { title = it },
            label = { Text(stringResource(R.string.task_new_title)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester)
        )
        // Both dates take the same click time, so a new task starts with created equal to updated.
        // Priority 0 is the first, low entry of the detail screen's priorities, and dueDate 0L
        // means no due date, the value the detail screen reads as unset. An empty title still
        // produces a task, with an empty title.
        Button(onClick = {
            val now = System.currentTimeMillis()
            onAddTask(
                Task(
                    title = title,
                    description = "",
                    isCompleted = false,
                    priority = 0,
                    createdDate = now,
                    updatedDate = now,
                    subTasks = emptyList(),
                    dueDate = 0L
                )
            )
            title = ""
        }) {
            Text(stringResource(R.string.task_add))
        }
    }
}
