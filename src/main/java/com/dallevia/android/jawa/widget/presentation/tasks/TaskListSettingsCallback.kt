/*
 * Makes one untyped change callback that forwards a settings value to the view model as the
 * matching TaskEvent.
 */
package com.dallevia.android.jawa.widget.presentation.tasks

import com.dallevia.android.jawa.widget.util.settings.Order

// classId 0 handles order changes, any other value the completed-tasks toggle
        fun TaskListSettingsCallback(viewModel: TasksViewModel, classId: Int): (Any) -> Unit {
            // Each branch casts the value, so a value whose type does not fit the chosen classId
            // throws ClassCastException.
            return { newValue: Any ->
                if (classId == 0) {
                    viewModel.onEvent(TaskEvent.UpdateOrder(newValue as Order))
                } else {
                    viewModel.onEvent(TaskEvent.ShowCompletedTasks(newValue as Boolean))
                }
            }
        }
