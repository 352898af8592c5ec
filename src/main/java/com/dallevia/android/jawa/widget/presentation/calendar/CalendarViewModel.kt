package com.dallevia.android.jawa.widget.presentation.calendar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallevia.android.jawa.widget.domain.model.Calendar
import com.dallevia.android.jawa.widget.domain.model.CalendarEvent
import com.dallevia.android.jawa.widget.domain.use_case.calendar.AddCalendarEventUseCase
import com.dallevia.android.jawa.widget.domain.use_case.calendar.GetAllEventsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.time.YearMonth
import java.time.ZoneId
import javax.inject.Inject

@HiltViewModel
class CalendarViewModel @Inject constructor(
    private val getAllEventsUseCase: GetAllEventsUseCase,
    private val addCalendarEventUseCase: AddCalendarEventUseCase
) : ViewModel() {

    /** events: the shown month's events by day key (see dayKey), days in order. */
    data class UiState(
        val events: Map<String, List<CalendarEvent>> = emptyMap(),
        val calendars: List<Calendar> = emptyList()
    )

    var uiState by mutableStateOf(UiState())
        private set

    fun loadMonth(month: YearMonth) {
        val zone = ZoneId.systemDefault()
        val start = month.atDay(1).atStartOfDay(zone).toInstant().toEpochMilli()
        val end = month.plusMonths(1).atDay(1).atStartOfDay(zone).toInstant().toEpochMilli()
        viewModelScope.launch { uiState = uiState.copy(events = getAllEventsUseCase(start, end)) }
    }

    fun loadCalendars() {
        viewModelScope.launch { uiState = uiState.copy(calendars = getAllEventsUseCase.calendars()) }
    }

    /** Inserts a new event or updates one, then runs onDone. */
    fun saveEvent(event: CalendarEvent, onDone: () -> Unit) {
        viewModelScope.launch {
            addCalendarEventUseCase(event)
            onDone()
        }
    }

    fun deleteEvent(event: CalendarEvent, onDone: () -> Unit) {
        viewModelScope.launch {
            addCalendarEventUseCase.delete(event)
            onDone()
        }
    }
}
