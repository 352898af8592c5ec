package com.dallevia.android.jawa.widget.presentation.tasks

import com.dallevia.android.jawa.widget.domain.model.Task

// classId 1 yields the item key, any other value the (absent) content type
fun TaskItemKeyLookup(classId: Int, items: List<Any>): (Int) -> Any? = { index ->
    val task = items[index]
    when (classId) {
        // Out-of-range indexes throw, and classId 1 requires every item to be a Task.
        1 -> (task as Task).id // The task id is the unique key
        else -> null
    }
}
