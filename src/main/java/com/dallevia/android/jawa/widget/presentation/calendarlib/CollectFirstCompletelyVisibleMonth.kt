/*
 * Keeps a state holder in step with the first month the calendar shows in full by turning layout
 * reads into a snapshot flow; the collect call only ends when its coroutine is cancelled.
 */
package com.dallevia.android.jawa.widget.presentation.calendarlib

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.dallevia.android.jawa.widget.presentation.calendar.completelyVisibleMonths
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.core.CalendarMonth
import kotlinx.coroutines.flow.filter

suspend fun CollectFirstCompletelyVisibleMonth(
    state: CalendarState,
    visibleMonth: MutableState<CalendarMonth>,
) {
    // A null first entry, which happens when the list is empty, is dropped so the holder keeps its
    // previous month; this filter is what lets the later !! never throw.
    snapshotFlow { state.layoutInfo.completelyVisibleMonths.firstOrNull() }.filter { it != null }
        .collect { visibleMonth.value = it!! }
}
