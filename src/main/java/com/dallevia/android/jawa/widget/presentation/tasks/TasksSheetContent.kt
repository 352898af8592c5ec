/*
 * Connects the add-task form in the bottom sheet to the task list behind it. Submitting a task
 * sends AddTask to the view model and then launches HideSheetAfterAction in the given scope to
 * close the sheet. The list content receives the same sheet state and focus requester, so it can
 * open the sheet and move focus to the sheet content.
 */
package com.dallevia.android.jawa.widget.presentation.tasks

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scaffold content: the task list wrapped in a modal bottom sheet layout.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TasksSheetContent(
    paddingValues: PaddingValues,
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
    // AddTask is sent before the hide is launched, and the hide is not awaited, so the view model
    // gets the task even if the animation is interrupted.
    ModalBottomSheetLayout(
        sheetContent = {
            AddTaskBottomSheetContent(
                focusRequester = focusRequester,
                onAddTask = { task ->
                    viewModel.onEvent(TaskEvent.AddTask(task))
                    scope.launch(block = HideSheetAfterAction(sheetState))
                }
            )
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = 25.dp,
            topEnd = 25.dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        ),
    ) {
        // Arguments are passed by position and must follow TasksScreenContent's parameter order.
        TasksScreenContent(
            sheetState,
            focusRequester,
            viewModel,
            scope,
            uiState,
            scaffoldState,
            addTask,
            orderSettingsVisible,
            navController
        )
    }
}
