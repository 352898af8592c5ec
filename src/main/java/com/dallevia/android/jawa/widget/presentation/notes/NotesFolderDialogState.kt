/*
 * Holds one shared MutableState and, when invoked with no arguments, applies a single fixed update
 * to it chosen by classId, so one class can act as many dialog or toggle callbacks. Most branches
 * set the value to true or false. Some flip a Boolean, two store 0 or 1, one flips between 0 and
 * 1, and one only reads the state. Each read casts the value, so the caller must supply a state
 * whose value type matches the chosen branch or a ClassCastException follows.
 */
package com.dallevia.android.jawa.widget.presentation.notes

import androidx.compose.runtime.MutableState
import com.dallevia.android.jawa.widget.presentation.calendarlib.flights
import com.dallevia.calendar.core.CalendarDay
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// classId selects which update of the shared state runs
class NotesFolderDialogState(
    val openCreateFolderDialog: MutableState<Any?>,
    val classId: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (classId) {
            0 -> {
                openCreateFolderDialog.value = false
            }
            // Numeric toggle: a value of 1 becomes 0 and any other number becomes 1. A null or
            // non-number value throws on the cast.
            1 -> {
                openCreateFolderDialog.value =
                    if ((openCreateFolderDialog.value as Number).toInt() == 1) 0 else 1
            }
            // Read-only branch: it treats the value as a nullable CalendarDay and returns the
            // flights entry for its date, or an empty list when the day, its date or the entry is
            // null.
            2 -> {
                val date = (openCreateFolderDialog.value as CalendarDay?)?.date
                return date?.let { flights[it] } ?: emptyList<Any>()
            }
            3 -> {
                openCreateFolderDialog.value = true
            }
            4 -> {
                openCreateFolderDialog.value = false
            }
            5 -> {
                openCreateFolderDialog.value = false
            }
            6 -> {
                // Boolean toggle; a null value fails the cast.
                openCreateFolderDialog.value = !(openCreateFolderDialog.value as Boolean)
            }
            7 -> {
                openCreateFolderDialog.value = true
            }
            8 -> {
                openCreateFolderDialog.value = false
            }
            9 -> {
                openCreateFolderDialog.value = true
            }
            10 -> {
                openCreateFolderDialog.value = false
            }
            11 -> {
                openCreateFolderDialog.value = true
            }
            12 -> {
                openCreateFolderDialog.value = true
            }
            13 -> {
                openCreateFolderDialog.value = true
            }
            14 -> {
                openCreateFolderDialog.value = false
            }
            15 -> {
                openCreateFolderDialog.value = false
            }
            16 -> {
                openCreateFolderDialog.value = false
            }
            17 -> {
                // Stores an Int rather than a Boolean, which matches what branch 1 reads.
                openCreateFolderDialog.value = 0
            }
            18 -> {
                openCreateFolderDialog.value = 1
            }
            19 -> {
                openCreateFolderDialog.value = !(openCreateFolderDialog.value as Boolean)
            }
            20 -> {
                openCreateFolderDialog.value = true
            }
            21 -> {
                openCreateFolderDialog.value = false
            }
            22 -> {
                openCreateFolderDialog.value = false
            }
            else -> {
                openCreateFolderDialog.value = !(openCreateFolderDialog.value as Boolean)
            }
        }
        // Every branch except 2 reaches this point, so only branch 2 returns something other than
        // Unit.
        return Unit
    }
}
