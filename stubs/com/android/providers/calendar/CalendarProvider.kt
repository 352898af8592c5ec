/*
 * Keeps calendars and events in an in-memory database made in onCreate, so they last only as long
 * as this provider object, unlike the platform provider, which stores them on disk and keeps
 * instances between queries rather than rebuilding them.
 */
package com.android.providers.calendar

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

/**
 * Stand-in for the device's calendar provider (Android's calendar app's provider under CalendarContract.AUTHORITY),
 * which Robolectric does not have. The start command and the tests register it with Robolectric as the host's part;
 * the app reads and writes it through the ContentResolver as on a device and does not know it is here.
 * An in-memory SQLite database with one local calendar: the calendars, events and instances tables with the columns
 * the app uses. A query of the instances of a period expands each event there from its start, its end (or duration
 * "P<seconds>S") and its rule's FREQ (DAILY, WEEKLY, MONTHLY, YEARLY).
 */
class CalendarProvider : ContentProvider() {

    private lateinit var db: SQLiteDatabase

    private val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI(CalendarContract.AUTHORITY, "calendars", CALENDARS)
        addURI(CalendarContract.AUTHORITY, "events", EVENTS)
        addURI(CalendarContract.AUTHORITY, "events/#", EVENT_ID)
        addURI(CalendarContract.AUTHORITY, "instances/when/#/#", INSTANCES)
    }

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE Calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_displayName TEXT, " +
                "account_name TEXT, account_type TEXT, calendar_color INTEGER, visible INTEGER DEFAULT 1)"
        )
        db.execSQL(
            "CREATE TABLE Events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title TEXT, " +
                "description TEXT, eventLocation TEXT, dtstart INTEGER, dtend INTEGER, duration TEXT, " +
                "allDay INTEGER DEFAULT 0, rrule TEXT, eventTimezone TEXT)"
        )
        db.execSQL("CREATE TABLE Instances (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER, \"begin\" INTEGER, \"end\" INTEGER)")
        db.execSQL(
            "CREATE VIEW InstancesView AS SELECT Instances._id AS _id, event_id, \"begin\", \"end\", calendar_id, title, " +
                "description, eventLocation, dtstart, dtend, duration, allDay, rrule, eventTimezone, calendar_color, " +
                "calendar_color AS displayColor, calendar_displayName, visible FROM Instances " +
                "JOIN Events ON Events._id = event_id JOIN Calendars ON Calendars._id = calendar_id"
        )
        db.insert("Calendars", null, ContentValues().apply {
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Calendar")
            put(CalendarContract.Calendars.ACCOUNT_NAME, "Device")
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF3F51B5.toInt())
        })
        return true
    }

    // One query at a time, its rows read before the next expands the instances again: readers may run in parallel.
    @Synchronized
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val match = matcher.match(uri)
        if (match == INSTANCES) expand(uri.pathSegments[2].toLong(), uri.pathSegments[3].toLong())
        val (where, args) = where(uri, selection, selectionArgs)
        val table = when (match) {
            CALENDARS -> "Calendars"
            INSTANCES -> "InstancesView"
            else -> "Events"
        }
        return db.query(table, projection, where, args, null, null, sortOrder).also { it.count }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = db.insert(if (matcher.match(uri) == CALENDARS) "Calendars" else "Events", null, values)
        context!!.contentResolver.notifyChange(uri, null)
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val (where, args) = where(uri, selection, selectionArgs)
        // Always writes the Events table whatever the URI, where the platform provider also
        // updates calendars.
        return db.update("Events", values, where, args).also { context!!.contentResolver.notifyChange(uri, null) }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (where, args) = where(uri, selection, selectionArgs)
        return db.delete("Events", where, args).also { context!!.contentResolver.notifyChange(uri, null) }
    }

    /**
     * Null for every URI, where the platform provider gives a MIME type for each table.
     */
    override fun getType(uri: Uri): String? = null

    /** events/# selects that event. */
    private fun where(uri: Uri, selection: String?, selectionArgs: Array<String>?) =
        if (matcher.match(uri) == EVENT_ID) "_id = ?" to arrayOf(uri.lastPathSegment!!) else selection to selectionArgs

    /** Fills the instances table with the instances that overlap [begin, end). */
    private fun expand(begin: Long, end: Long) {
        db.delete("Instances", null, null)
        db.query("Events", arrayOf("_id", "dtstart", "dtend", "duration", "rrule", "eventTimezone"), null, null, null, null, null)
            .use { cursor ->
                while (cursor.moveToNext()) {
                    val start = cursor.getLong(1)
                    val length = if (cursor.isNull(2)) cursor.getString(3).removePrefix("P").removeSuffix("S").toLong() * 1000
                    else cursor.getLong(2) - start
                    // Only FREQ is read; INTERVAL, COUNT, UNTIL and BYDAY are ignored, so
                    // FREQ=WEEKLY;COUNT=3 repeats weekly up to the queried end, unlike the
                    // platform provider.
                    val unit = when (cursor.getString(4)?.substringAfter("FREQ=")?.substringBefore(";")) {
                        "DAILY" -> ChronoUnit.DAYS
                        "WEEKLY" -> ChronoUnit.WEEKS
                        "MONTHLY" -> ChronoUnit.MONTHS
                        "YEARLY" -> ChronoUnit.YEARS
                        else -> null
                    }
                    val zone = cursor.getString(5)?.let { ZoneId.of(it) } ?: ZoneOffset.UTC
                    val first = Instant.ofEpochMilli(start).atZone(zone)
                    var n = 0L
                    while (true) {
                        val instanceStart = (if (unit == null) first else first.plus(n, unit)).toInstant().toEpochMilli()
                        if (instanceStart >= end) break
                        if (instanceStart + length > begin || instanceStart >= begin) {
                            db.insert("Instances", null, ContentValues().apply {
                                put("event_id", cursor.getLong(0))
                                put("begin", instanceStart)
                                put("end", instanceStart + length)
                            })
                        }
                        if (unit == null) break
                        n++
                    }
                }
            }
    }

    private companion object {
        const val CALENDARS = 1
        const val EVENTS = 2
        const val EVENT_ID = 3
        const val INSTANCES = 4
    }
}
