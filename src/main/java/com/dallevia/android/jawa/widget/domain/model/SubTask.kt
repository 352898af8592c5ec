/*
 * A titled checklist item of a task, done or not.
 */
package com.dallevia.android.jawa.widget.domain.model

data class SubTask(
    val title: String,
    val isCompleted: Boolean
)
