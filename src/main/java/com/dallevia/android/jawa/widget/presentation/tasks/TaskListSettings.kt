/*
 * Draws the task list's settings card. The sort choices are the shared order rows plus two
 * task-only values, and a separate row toggles the show-completed flag. The card keeps no state of
 * its own: it shows order and showCompletedTasks as given and reports every change through the
 * callbacks, while visible animates it in and out.
 */
package com.dallevia.android.jawa.widget.presentation.tasks

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.presentation.util.OrderRadioRows
import com.dallevia.android.jawa.widget.presentation.util.orderFields
import com.dallevia.android.jawa.widget.util.settings.Order
import com.dallevia.android.jawa.widget.util.settings.OrderBy

/**
 * The shared order fields with priority and due date added, each value paired with its label
 * string.
 */
private val taskOrderFields =
    orderFields + listOf(OrderBy.PRIORITY to R.string.task_order_priority, OrderBy.DUE_DATE to R.string.task_order_due_date)

/**
 * The list's order (value and direction) and whether completed tasks are shown. It scrolls itself into
 * view when it appears, since the list keeps its first task in place when this header is put above it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TaskListSettings(
    order: Order,
    onOrderChange: (Order) -> Unit,
    showCompletedTasks: Boolean,
    onShowCompletedTasksChange: (Boolean) -> Unit,
    visible: Boolean
) {
    val bringIntoView = remember { BringIntoViewRequester() }
    // Keyed on Unit, so the scroll request runs once when this composable enters, not each time
    // visible changes.
    LaunchedEffect(Unit) { bringIntoView.bringIntoView() }
    AnimatedVisibility(visible) {
        Card(Modifier.fillMaxWidth().bringIntoViewRequester(bringIntoView)) {
            Column(Modifier.padding(vertical = 8.dp)) {
                Text(
                    stringResource(R.string.task_order_by),
                    Modifier.padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.titleMedium
                )
                OrderRadioRows(order, onOrderChange, taskOrderFields)
                // The whole row is the toggle target, so the check box has a null handler and only
                // mirrors the value. A tap anywhere on the row calls onShowCompletedTasksChange
                // with the inverse of showCompletedTasks.
                Row(
                    Modifier.fillMaxWidth().toggleable(showCompletedTasks, onValueChange = onShowCompletedTasksChange),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Checkbox(checked = showCompletedTasks, onCheckedChange = null, Modifier.padding(12.dp))
                    Text(stringResource(R.string.task_show_completed))
                }
            }
        }
    }
}
