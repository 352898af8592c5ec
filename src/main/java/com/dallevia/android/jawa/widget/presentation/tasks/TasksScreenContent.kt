/*
 * Draws the task list body: it reports view-model errors through the scaffold snackbar, opens the
 * add-task sheet on first composition when addTask is set, and lays out an optional settings
 * header followed by one row per task. User actions become TaskEvent calls on the view model, and
 * row taps navigate to the task detail route.
 */
package com.dallevia.android.jawa.widget.presentation.tasks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TasksScreenContent(
    sheetState: ModalBottomSheetState,
    focusRequester: FocusRequester,
    viewModel: TasksViewModel,
    scope: CoroutineScope,
    uiState: TasksViewModel.UiState,
    scaffoldState: ScaffoldState,
    addTask: Boolean,
    orderSettingsVisible: MutableState<Boolean>,
    navController: NavHostController
) {
    // Keyed on the error, so a new message restarts the effect; ErrorDisplayed is sent only after
    // showSnackbar returns, when the snackbar is dismissed or times out.
    LaunchedEffect(key1 = uiState.error) {
        if (uiState.error != null) {
            scaffoldState.snackbarHostState.showSnackbar(message = uiState.error)
            viewModel.onEvent(TaskEvent.ErrorDisplayed)
        }
    }

    // A constant key runs this once per entry into composition, so a later change of addTask does
    // not reopen the sheet.
    LaunchedEffect(key1 = true) {
        if (addTask) {
            // Runs in the caller's scope, not the effect's, so leaving composition does not cancel
            // the animation.
            scope.launch {
                // Same order as ExpandSheetAndFocusEffect: focus is requested only after the
                // expand animation completes.
                sheetState.animateTo(ModalBottomSheetValue.Expanded)
                focusRequester.requestFocus()
            }
        }
    }

    // Check if the list is empty or not
    if (uiState.tasks.isEmpty()) {
        // The LazyColumn below is still drawn, so the settings header can appear alongside this
        // message.
        NoTasksMessage()
    }

    LazyColumn(
        contentPadding = PaddingValues(
            start = 4.dp,
            top = 12.dp,
            end = 4.dp,
            bottom = 12.dp
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Check if settings menu is visible and add a header if it is
        if (orderSettingsVisible.value) {
            item {
                // visible is always true here, because this item is only added when the flag is
                // set.
                TaskListSettings(
                    order = uiState.order,
                    onOrderChange = { newOrder -> viewModel.onEvent(TaskEvent.UpdateOrder(newOrder)) },
                    showCompletedTasks = uiState.showCompletedTasks,
                    onShowCompletedTasksChange = { showCompleted ->
                        viewModel.onEvent(
                            TaskEvent.ShowCompletedTasks(showCompleted)
                        )
                    },
                    visible = orderSettingsVisible.value
                )
            }
        }

        // Add tasks to the LazyColumn
        items(
            items = uiState.tasks,
            // The task id is the unique key of each item
            key = { task -> task.id },
            // Render each item in the LazyColumn
            itemContent = { item ->
                TaskItem(
                    task = item,
                    onCompleteCheckClick = {
                        viewModel.onEvent(TaskEvent.CompleteTask(item, !item.isCompleted))
                    },
                    onTaskClick = {
                        val route = "task_detail_screen/{task_id}".replace("{task_id}", item.id.toString())
                        navController.navigate(route)
                    }
                )
            }
        )
    }
}
