/*
 * Shows today's events on a dashboard card. The current date, in the locale's full style, becomes
 * the header. The list stays behind ReadCalendarPermission, so it shows only once reading the
 * calendar is allowed. The day's events come from the dashboard state's map under dayKey of today,
 * and each one renders through the shared CalendarEventItem.
 */
package com.dallevia.android.jawa.widget.presentation.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.domain.model.CalendarEvent
import com.dallevia.android.jawa.widget.domain.use_case.calendar.dayKey
import com.dallevia.android.jawa.widget.presentation.main.MainViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Today on the dashboard: the date, and today's events. The header opens the calendar, + a new event, an event its
 * screen. Without the read permission it shows the message that asks for it.
 */
@Composable
fun CalDayDashboardWidget(
    modifier: Modifier = Modifier,
    uiState: MainViewModel.DashBoardEvents,
    onPermissionClick: (Boolean) -> Unit,
    onCreateEvent: () -> Unit,
    onDetailEvent: (CalendarEvent) -> Unit,
    onDialing: () -> Unit
) {
    // Taken at each composition, so after midnight the title and the looked-up day move on at the
    // next recomposition.
    val today = LocalDate.now()
    DashboardCard(modifier, today.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)), onDialing, onCreateEvent) {
        ReadCalendarPermission(onPermissionClick) {
            // A day with no entry in the map gives null; orEmpty makes it an empty list, so the
            // message item below shows instead.
            val events = uiState.events[dayKey(today)].orEmpty()
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(horizontal = 16.dp)) {
                if (events.isEmpty()) item { Text(stringResource(R.string.dashboard_no_events_today)) }
                items(events) { CalendarEventItem(it) { onDetailEvent(it) } }
            }
        }
    }
}
