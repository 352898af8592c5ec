/*
 * Test setup that makes calendar queries answerable under Robolectric. It registers the calendar
 * provider under CalendarContract's authority and grants both calendar permissions.
 */
package com.dallevia.android.jawa.widget

import android.Manifest
import android.app.Application
import android.provider.CalendarContract
import androidx.test.core.app.ApplicationProvider
import com.android.providers.calendar.CalendarProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The device's calendar for the tests and the start: registers the stand-in calendar provider with Robolectric and
 * grants the calendar permissions. Call it before the activity starts.
 */
fun registerCalendarProvider() {
    // setupContentProvider creates and attaches the provider, so resolver calls on this authority
    // reach it.
    Robolectric.setupContentProvider(CalendarProvider::class.java, CalendarContract.AUTHORITY)
    // Without these grants, calendar reads and writes fail their permission checks.
    shadowOf(ApplicationProvider.getApplicationContext<Application>())
        .grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
}
