/*
 * Maps the system calendar provider onto the app's Calendar and CalendarEvent models. Reads run a
 * projection query on the IO dispatcher and copy each cursor row into a model, turning null text
 * into an empty string. Writes turn a CalendarEvent into ContentValues through values, then
 * insert, or update or delete by the event's id. Recurrence travels as a single frequency word:
 * getEvents cuts it out of RRULE, and values writes it back as FREQ=word.
 */
package com.dallevia.android.jawa.widget.data.repository

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Instances
import com.dallevia.android.jawa.widget.domain.model.Calendar
import com.dallevia.android.jawa.widget.domain.model.CalendarEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The device's calendar events, read and written through the calendar provider (CalendarContract);
 * needs READ_CALENDAR to read and WRITE_CALENDAR to write.
 */
class CalendarRepositoryImpl(context: Context) {

    private val resolver = context.contentResolver

    /**
     * Every provider call runs in withContext on this dispatcher, so callers can use these suspend
     * functions from the main thread.
     */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The instances that overlap [start, end], recurring events expanded, in start order. */
    suspend fun getEvents(start: Long, end: Long): List<CalendarEvent> = withContext(ioDispatcher) {
        // The cursor is read by position, so this order must match the indexes 0 to 10 used below.
        val projection = arrayOf(
            Instances.EVENT_ID, Instances.CALENDAR_ID, Instances.TITLE, Instances.DESCRIPTION,
            Instances.EVENT_LOCATION, Instances.BEGIN, Instances.END, Instances.ALL_DAY, Instances.RRULE,
            Instances.EVENT_TIMEZONE, Instances.DISPLAY_COLOR
        )
        // When Instances.query returns null the list is empty; use closes the cursor after the
        // rows are copied.
        Instances.query(resolver, projection, start, end)?.use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    add(
                        CalendarEvent(
                            id = cursor.getLong(0),
                            calendarId = cursor.getLong(1),
                            title = cursor.getString(2) ?: "",
                            description = cursor.getString(3) ?: "",
                            location = cursor.getString(4) ?: "",
                            start = cursor.getLong(5),
                            end = cursor.getLong(6),
                            allDay = cursor.getInt(7) == 1,
                            frequency = cursor.getString(8)?.substringAfter("FREQ=")?.substringBefore(";") ?: "NEVER",
                            timeZone = cursor.getString(9) ?: "",
                            color = cursor.getInt(10)
                        )
                    )
                }
            }
        } ?: emptyList()
    }

    suspend fun getCalendars(): List<Calendar> = withContext(ioDispatcher) {
        // The row reads below use indexes 0 to 3 in this order.
        val projection = arrayOf(Calendars._ID, Calendars.CALENDAR_DISPLAY_NAME, Calendars.ACCOUNT_NAME, Calendars.CALENDAR_COLOR)
        resolver.query(Calendars.CONTENT_URI, projection, null, null, null)?.use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    add(Calendar(cursor.getLong(0), cursor.getString(1) ?: "", cursor.getString(2) ?: "", cursor.getInt(3)))
                }
            }
        } ?: emptyList()
    }

    suspend fun insertEvent(event: CalendarEvent): Long = withContext(ioDispatcher) {
        val uri = resolver.insert(Events.CONTENT_URI, values(event))
        // Returns the id parsed from the new row's uri, or 0 when insert gives no uri.
        uri?.let { ContentUris.parseId(it) } ?: 0
    }

    suspend fun updateEvent(event: CalendarEvent) = withContext(ioDispatcher) {
        // Targets the row by event.id; the provider returns how many rows changed.
        resolver.update(ContentUris.withAppendedId(Events.CONTENT_URI, event.id), values(event), null, null)
    }

    suspend fun deleteEvent(event: CalendarEvent) = withContext(ioDispatcher) {
        resolver.delete(ContentUris.withAppendedId(Events.CONTENT_URI, event.id), null, null)
    }

    /** A recurring event has a rule and a duration in place of its end, as the provider asks. */
    private fun values(event: CalendarEvent) = ContentValues().apply {
        put(Events.CALENDAR_ID, event.calendarId)
        put(Events.TITLE, event.title)
        put(Events.DESCRIPTION, event.description)
        put(Events.EVENT_LOCATION, event.location)
        put(Events.DTSTART, event.start)
        put(Events.ALL_DAY, if (event.allDay) 1 else 0)
        put(Events.EVENT_TIMEZONE, event.timeZone)
        // NEVER, the word getEvents uses for no rule, writes a plain event with DTEND. Any other
        // word becomes the only part of the new RRULE.
        if (event.frequency == "NEVER") {
            put(Events.DTEND, event.end)
            putNull(Events.RRULE)
            putNull(Events.DURATION)
        } else {
            putNull(Events.DTEND)
            put(Events.RRULE, "FREQ=${event.frequency}")
            // Example: an event from 10:00 to 11:00 lasts 3 600 000 ms and gives P3600S.
            put(Events.DURATION, "P${(event.end - event.start) / 1000}S")
        }
    }
}
