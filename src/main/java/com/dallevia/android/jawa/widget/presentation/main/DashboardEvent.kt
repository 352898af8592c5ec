/*
 * Sealed set of dashboard actions: update one task, initialise everything, or report a change in
 * read permission.
 */
package com.dallevia.android.jawa.widget.presentation.main

import com.dallevia.android.jawa.widget.domain.model.Task

sealed class DashboardEvent {
    data class UpdateTask(
        val task: Task
    ) : DashboardEvent()
    object InitAll : DashboardEvent()

    data class ReadPermissionChanged(
        val hasPermission: Boolean
    ) : DashboardEvent()

}
