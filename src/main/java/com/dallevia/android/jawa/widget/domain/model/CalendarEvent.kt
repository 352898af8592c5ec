package com.dallevia.android.jawa.widget.domain.model

/**
 * An event of the device's calendar provider (one instance of it: start and end are the instance's,
 * in ms since the epoch). frequency is NEVER, DAILY, WEEKLY, MONTHLY or YEARLY.
 */
data class CalendarEvent(
    val id: Long = 0,
    val calendarId: Long = 0,
    val title: String = "",
    val description: String = "",
    val location: String = "",
    val start: Long = 0,
    val end: Long = 0,
    val allDay: Boolean = false,
    val frequency: String = "NEVER",
    val timeZone: String = "",
    val color: Int = 0
)
