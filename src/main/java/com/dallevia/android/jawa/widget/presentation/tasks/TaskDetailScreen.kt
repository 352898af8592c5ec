/*
 * Lets the user edit one task. TaskDetailScreen asks the model to load the task by id, and once
 * taskUiState holds it, TaskDetailContent copies each field into local state. Edits stay local
 * until the save action sends UpdateTask and leaves. Delete sends DeleteTask and leaves.
 * Completion is the exception and is sent at once. The due date is built from two dialogs, date
 * then time, and setting it asks for the notification permission.
 */
package com.dallevia.android.jawa.widget.presentation.tasks

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.domain.model.SubTask
import com.dallevia.android.jawa.widget.domain.model.Task
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * String ids indexed by a task's priority number, so the chip index equals the stored priority: 0
 * low, 1 medium, 2 high.
 */
private val priorities = listOf(R.string.task_priority_low, R.string.task_priority_medium, R.string.task_priority_high)

/** task_detail_screen/{task_id}: the task's fields to edit, saved or deleted from the top bar. */
@Composable
fun TaskDetailScreen(navController: NavHostController, taskId: Int, viewModel: TasksViewModel = hiltViewModel()) {
    // Keyed on taskId, so the load runs once per id rather than on every recomposition.
    LaunchedEffect(taskId) { viewModel.onEvent(TaskEvent.GetTask(taskId)) }
    // Nothing is drawn while taskUiState holds no task, for example before the load ends.
    viewModel.taskUiState.task?.let { TaskDetailContent(navController, viewModel, it) }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TaskDetailContent(navController: NavHostController, viewModel: TasksViewModel, task: Task) {
    // Each field starts from the loaded task and then lives on its own. These have no keys, so a
    // later change to task does not reset them.
    var title by rememberSaveable { mutableStateOf(task.title) }
    var description by rememberSaveable { mutableStateOf(task.description) }
    // Read by both the check box and the save action, so a save after a check stores the new
    // completion too.
    val completed = rememberSaveable { mutableStateOf(task.isCompleted) }
    var priority by rememberSaveable { mutableIntStateOf(task.priority) }
    var dueDate by rememberSaveable { mutableLongStateOf(task.dueDate) }
    // A snapshot state list, so setting, adding or removing an entry redraws the rows.
    val subTasks = remember { task.subTasks.toMutableStateList() }
    // The date dialog's OK hands on to the time dialog by turning pickTime on.
    var pickDate by remember { mutableStateOf(false) }
    var pickTime by remember { mutableStateOf(false) }
    // Reminders need the notification permission from Android 13 on; it is asked when a due date is set.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    // Back drops every local edit. Save copies the loaded task with the local fields and a fresh
    // updatedDate, so id and createdDate stay as loaded. Both actions send their event before
    // popBackStack, which is why the model runs them outside the screen's lifetime.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.tasks)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.task_back))
                    }
                },
                actions = {
                    IconButton(onClick = {
                        viewModel.onEvent(TaskEvent.DeleteTask(task))
                        navController.popBackStack()
                    }) { Icon(Icons.Default.Delete, stringResource(R.string.task_delete)) }
                    IconButton(onClick = {
                        viewModel.onEvent(
                            TaskEvent.UpdateTask(
                                task.copy(
                                    title = title,
                                    description = description,
                                    isCompleted = completed.value,
                                    priority = priority,
                                    updatedDate = System.currentTimeMillis(),
                                    subTasks = subTasks.toList(),
                                    dueDate = dueDate
                                )
                            )
                        )
                        navController.popBackStack()
                    }) { Icon(Icons.Default.Done, stringResource(R.string.task_save)) }
                }
            )
        }
    ) { paddingValues ->
        Column(
            Modifier.padding(paddingValues).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Title and description accept any text, including empty, and nothing checks them
            // before save.
            OutlinedTextField(title, { title = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.task_title)) })
            OutlinedTextField(
                description, { description = it }, Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.task_description)) }
            )
            // The handler flips the local value rather than reading the box's argument, then sends
            // that same value, so the local state and CompleteTask always agree.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The check completes the task at once, as the list's check does.
                Checkbox(checked = completed.value, onCheckedChange = {
                    completed.value = !completed.value
                    viewModel.onEvent(TaskEvent.CompleteTask(task, completed.value))
                })
                Text(stringResource(R.string.task_completed))
            }
            Text(stringResource(R.string.task_priority))
            // The chips act as a single choice: the chip whose index equals priority is selected,
            // and tapping the third chip sets priority to 2.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                priorities.forEachIndexed { index, label ->
                    FilterChip(selected = priority == index, onClick = { priority = index }, label = { Text(stringResource(label)) })
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { pickDate = true }) {
                    // Any nonzero value is epoch milliseconds, shown as a medium date and short
                    // time in the device's locale and time zone.
                    Text(
                        if (dueDate == 0L) stringResource(R.string.task_no_due_date)
                        else DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(dueDate))
                    )
                }
                if (dueDate != 0L) {
                    // Clearing sets 0L. On save, that makes the model delete the task's alarm
                    // instead of adding one.
                    IconButton(onClick = { dueDate = 0L }) { Icon(Icons.Default.Clear, stringResource(R.string.task_clear_due_date)) }
                }
            }
            Text(stringResource(R.string.task_sub_tasks))
            // Rows are addressed by position: each handler writes a copy back at its index, and a
            // removal shifts later rows up by one.
            subTasks.forEachIndexed { index, subTask ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(subTask.isCompleted, { subTasks[index] = subTask.copy(isCompleted = it) })
                    OutlinedTextField(subTask.title, { subTasks[index] = subTask.copy(title = it) }, Modifier.weight(1f))
                    IconButton(onClick = { subTasks.removeAt(index) }) {
                        Icon(Icons.Default.Close, stringResource(R.string.task_delete_sub_task))
                    }
                }
            }
            // A new sub-task starts empty and open, and like every other edit it reaches storage
            // only through save.
            TextButton(onClick = { subTasks.add(SubTask("", false)) }) { Text(stringResource(R.string.task_add_sub_task)) }
        }
    }
    // The date is picked first, then the time of that day.
    val dateState = rememberDatePickerState(initialSelectedDateMillis = if (dueDate == 0L) System.currentTimeMillis() else dueDate)
    // Seeds the time picker with the due date's hour and minute in the device's zone, or the
    // current time when there is no due date. Picker states are remembered, so these seeds count
    // only on first composition.
    val calendar = Calendar.getInstance().apply { if (dueDate != 0L) timeInMillis = dueDate }
    val timeState = rememberTimePickerState(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
    // OK stores nothing; it only swaps this dialog for the time dialog. Cancelling either dialog
    // leaves dueDate unchanged.
    if (pickDate) {
        DatePickerDialog(
            onDismissRequest = { pickDate = false },
            confirmButton = {
                TextButton(onClick = {
                    pickDate = false
                    pickTime = true
                }) { Text(stringResource(R.string.task_ok)) }
            },
            dismissButton = { TextButton(onClick = { pickDate = false }) { Text(stringResource(R.string.task_cancel)) } }
        ) { DatePicker(dateState) }
    }
    // On OK, the day is read in UTC and its year, month and day are joined with the picked hour
    // and minute in the device's zone, with seconds and milliseconds zeroed. For example, midnight
    // UTC of 5 March with 14:30 chosen gives 14:30 local time on 5 March, whereas reading that
    // instant in a zone west of UTC would give 4 March. The permission request runs on every
    // confirm on Android 13 and newer, and its result callback is empty.
    if (pickTime) {
        AlertDialog(
            onDismissRequest = { pickTime = false },
            confirmButton = {
                TextButton(onClick = {
                    pickTime = false
                    // The picker's date is midnight UTC of the picked day.
                    val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                        // With no date chosen, the current instant stands in.
                        timeInMillis = dateState.selectedDateMillis ?: System.currentTimeMillis()
                    }
                    dueDate = Calendar.getInstance().apply {
                        set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), timeState.hour, timeState.minute, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.timeInMillis
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permission.launch(Manifest.permission.POST_NOTIFICATIONS)
                }) { Text(stringResource(R.string.task_ok)) }
            },
            dismissButton = { TextButton(onClick = { pickTime = false }) { Text(stringResource(R.string.task_cancel)) } },
            text = { TimePicker(timeState) }
        )
    }
}
