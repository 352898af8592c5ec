/*
 * Writes events to the device calendar through the repository, choosing insert or update by id,
 * and deletes them.
 */
package com.dallevia.android.jawa.widget.domain.use_case.calendar

import com.dallevia.android.jawa.widget.data.repository.CalendarRepositoryImpl
import com.dallevia.android.jawa.widget.domain.model.CalendarEvent

// variant does not change behaviour
class AddCalendarEventUseCase(val calendarRepository: CalendarRepositoryImpl, variant: Int) {

    /** A new event (id 0) is inserted, one read from the provider is updated. */
    suspend operator fun invoke(event: CalendarEvent) {
        // Example: a CalendarEvent() built with its defaults has id 0 and is inserted.
        if (event.id == 0L) calendarRepository.insertEvent(event) else calendarRepository.updateEvent(event)
    }

    /**
     * Deletion passes the event straight to the repository, with no check of its id.
     */
    suspend fun delete(event: CalendarEvent) {
        calendarRepository.deleteEvent(event)
    }
}
