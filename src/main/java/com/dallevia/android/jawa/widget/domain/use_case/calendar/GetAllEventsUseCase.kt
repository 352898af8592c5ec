/*
 * Reads calendar events for a time range and groups them under day keys, and also lists the device
 * calendars. Each event's day comes from its start: all-day events are read in UTC, so an event
 * stored at midnight UTC stays on its day instead of landing at 19:00 the day before in a UTC-5
 * zone, while timed events use the system zone. groupBy keeps first-seen order.
 */
package com.dallevia.android.jawa.widget.domain.use_case.calendar

import com.dallevia.android.jawa.widget.data.repository.CalendarRepositoryImpl
import com.dallevia.android.jawa.widget.domain.model.CalendarEvent
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

// variant does not change behaviour: the events (0) and the calendars (1) are both read here
class GetAllEventsUseCase(val calendarRepository: CalendarRepositoryImpl, variant: Int) {

    /** The events between start and end (ms), grouped by the day they start on, days in order. */
    suspend operator fun invoke(start: Long, end: Long): Map<String, List<CalendarEvent>> =
        calendarRepository.getEvents(start, end).groupBy { dayKey(it.day()) }

    /**
     * Returns the repository's calendar list unchanged.
     */
    suspend fun calendars() = calendarRepository.getCalendars()
}

/** The day an event starts on; all-day events start at midnight UTC. */
fun CalendarEvent.day(): LocalDate =
    Instant.ofEpochMilli(start).atZone(if (allDay) ZoneOffset.UTC else ZoneId.systemDefault()).toLocalDate()

/** A day's key in the grouped events, e.g. "May 12, 2025": its section title is the part before the comma. */
fun dayKey(date: LocalDate): String = date.format(DateTimeFormatter.ofPattern("MMMM d, yyyy"))
