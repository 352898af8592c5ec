/*
 * Builds an index-based item lambda for a lazy list that draws one task and wires its two taps:
 * the check box sends CompleteTask with the flipped completion flag, and a tap on the row
 * navigates to the task's detail screen.
 */
package com.dallevia.android.jawa.widget.presentation.tasks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.dallevia.android.jawa.widget.domain.model.Task

/**
 * Index must be below items.size, since it is read by position; task id 42 routes to
 * task_detail_screen/42.
 */
fun TaskItemRenderer(items: List<Task>, viewModel: TasksViewModel, navController: NavHostController):
        @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    TaskItem(
        modifier = Modifier,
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
