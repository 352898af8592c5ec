/*
 * Edits one calendar event in a form and hands the result to CalendarViewModel. The event arrives
 * as JSON, is decoded once, and seeds one MutableState per field. The form controls write those
 * states directly, and the save button reads them all back into a new CalendarEvent. Times stay
 * epoch milliseconds throughout: DateTimeRow converts them to a ZonedDateTime only for display and
 * picking, in the event's zone or, for all-day events, in UTC. Save and delete need the write
 * permission and, when it is missing, only request it.
 */
package com.dallevia.android.jawa.widget.presentation.calendar

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.app.AppFontSettingsItemAction
import com.dallevia.android.jawa.widget.domain.model.CalendarEvent
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.gson.Gson
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Each pair maps a stored frequency value to its label. The list order is the menu order, and the
 * form's frequency value has to be one of these keys.
 */
private val frequencies = listOf(
    "NEVER" to R.string.calendar_never, "DAILY" to R.string.calendar_daily, "WEEKLY" to R.string.calendar_weekly,
    "MONTHLY" to R.string.calendar_monthly, "YEARLY" to R.string.calendar_yearly
)

/**
 * The form of an event: calendarEvent is the event as JSON text ("null" or empty for a new one).
 * Save inserts or updates it in the device's calendar, delete removes it; both ask for the write
 * permission first when it is missing.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun CalendarEventDetailsScreen(
    navController: NavHostController,
    calendarEvent: String,
    viewModel: CalendarViewModel = hiltViewModel()
) {
    // Remembered, so the JSON is parsed once while the screen stays in composition and the null of
    // a new event stays fixed; the delete button and the ids of a save depend on it.
    val event = remember { Gson().fromJson(calendarEvent, CalendarEvent::class.java) }
    // The fields start from the event, or from the defaults of a new one (AppFontSettingsItemAction kinds 16-22).
    val held = remember { mutableStateOf<Any?>(event) }
    // The casts are unchecked, which the Suppress on the function allows; a state holding another
    // type would fail only where its value is read.
    val allDay = remember { AppFontSettingsItemAction(held, 16)() as MutableState<Boolean> }
    val description = remember { AppFontSettingsItemAction(held, 17)() as MutableState<String> }
    // An all-day event ends at the midnight after its last day; the form shows that last day.
    val end = remember {
        (AppFontSettingsItemAction(held, 18)() as MutableState<Long>).also { if (event?.allDay == true) it.value -= 86_400_000L }
    }
    val frequency = remember { AppFontSettingsItemAction(held, 19)() as MutableState<String> }
    val location = remember { AppFontSettingsItemAction(held, 20)() as MutableState<String> }
    val start = remember { AppFontSettingsItemAction(held, 21)() as MutableState<Long> }
    val title = remember { AppFontSettingsItemAction(held, 22)() as MutableState<String> }
    // Zero stands for no chosen calendar; the lookup below then falls back to the first calendar.
    var calendarId by remember { mutableStateOf(event?.calendarId ?: 0L) }
    // A null or empty zone on the event falls back to the device's zone id, so ZoneId.of below
    // gets a non-empty id.
    var timeZone by remember { mutableStateOf(event?.timeZone?.ifEmpty { null } ?: ZoneId.systemDefault().id) }
    // Keyed on Unit, so the calendar list is requested once per entry into composition.
    LaunchedEffect(Unit) { viewModel.loadCalendars() }
    val calendars = viewModel.uiState.calendars
    // An id not among the loaded calendars, including 0 or a list still loading, falls back to the
    // first calendar. With no calendars at all this is null, and a save sends calendarId 0.
    val calendar = calendars.firstOrNull { it.id == calendarId } ?: calendars.firstOrNull()
    val writePermission = rememberPermissionState(Manifest.permission.WRITE_CALENDAR)
    // All-day events are whole days from midnight UTC, as the calendar provider keeps them.
    val zone = if (allDay.value) ZoneOffset.UTC else ZoneId.of(timeZone)
    // Handed to the view model with each save and delete as the callback that leaves the screen.
    val goBack: () -> Unit = { navController.popBackStack() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.calendar_event)) },
                navigationIcon = {
                    IconButton(onClick = goBack) { Icon(Icons.Default.ArrowBack, stringResource(R.string.calendar_back)) }
                },
                actions = {
                    if (event != null) {
                        // Only an existing event can be deleted. Without the write permission the
                        // tap asks for it and deletes nothing, so the user taps again once it is
                        // granted.
                        IconButton(onClick = {
                            if (!writePermission.status.isGranted) writePermission.launchPermissionRequest()
                            else viewModel.deleteEvent(event, goBack)
                        }) { Icon(Icons.Default.Delete, stringResource(R.string.calendar_delete)) }
                    }
                    IconButton(onClick = {
                        if (!writePermission.status.isGranted) {
                            // Asking and saving are separate taps: this tap ends after the
                            // request, and the fields stay as typed for the next one.
                            writePermission.launchPermissionRequest()
                            return@IconButton
                        }
                        val saved = CalendarEvent(
                            id = event?.id ?: 0,
                            calendarId = calendar?.id ?: 0,
                            title = title.value,
                            description = description.value,
                            location = location.value,
                            start = if (allDay.value) day(start.value, zone) else start.value,
                            end = if (allDay.value) day(end.value, zone) + 86_400_000L else end.value,
                            allDay = allDay.value,
                            frequency = frequency.value,
                            timeZone = if (allDay.value) "UTC" else timeZone
                        )
                        viewModel.saveEvent(saved, goBack)
                    }) { Icon(Icons.Default.Check, stringResource(R.string.calendar_save)) }
                }
            )
        }
    ) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            OutlinedTextField(title.value, { title.value = it }, Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.calendar_event_title)) })
            OutlinedTextField(description.value, { description.value = it }, Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.calendar_event_description)) })
            OutlinedTextField(location.value, { location.value = it }, Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.calendar_event_location)) })
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.calendar_all_day), Modifier.weight(1f))
                // Toggling switches zone on the next composition, so the same millis show in UTC
                // or in the chosen zone, and the time buttons appear or go.
                Switch(allDay.value, { allDay.value = it })
            }
            // Start and end share the zone and the all-day flag, and each picker writes straight
            // into its own state.
            DateTimeRow(stringResource(R.string.calendar_start), start, zone, allDay.value)
            DateTimeRow(stringResource(R.string.calendar_end), end, zone, allDay.value)
            // first throws NoSuchElementException when frequency holds a value that is not a key
            // of frequencies.
            PickerField(
                stringResource(R.string.calendar_repeat),
                stringResource(frequencies.first { it.first == frequency.value }.second),
                frequencies, { stringResource(it.second) }
            ) { frequency.value = it.first }
            // Shows an empty field while no calendar is known. Picking one stores only its id, and
            // the calendar is found again by that id on recomposition.
            PickerField(stringResource(R.string.calendar), calendar?.let { "${it.name} (${it.account})" } ?: "",
                calendars, { "${it.name} (${it.account})" }) { calendarId = it.id }
            // All zone ids of the runtime, sorted once. Picking one changes zone, so a timed
            // event's start and end show the same instants in the new zone.
            PickerField(stringResource(R.string.calendar_time_zone), timeZone,
                remember { ZoneId.getAvailableZoneIds().sorted() }, { it }) { timeZone = it }
        }
    }
}

/** Midnight UTC of the day that millis falls on in zone. */
private fun day(millis: Long, zone: ZoneId) =
    Instant.ofEpochMilli(millis).atZone(zone).toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

/** The date, and unless allDay the time, of millis in zone; each opens its picker. */
@Composable
private fun DateTimeRow(label: String, millis: MutableState<Long>, zone: ZoneId, allDay: Boolean) {
    // The pickers are platform dialogs and need the Context of the composition.
    val context = LocalContext.current
    // Rebuilt from millis on each composition; the pickers below start from this value and keep
    // its zone and every field they don't set.
    val time = ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis.value), zone)
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        // The platform picker counts months from 0, hence the -1 going in and the +1 coming back:
        // the third month of the year goes in as 2. Year, month and day are set in that order.
        // withMonth may first clamp the day to the month's length, but withDayOfMonth then sets
        // the picked day, and the time of day is kept.
        TextButton(onClick = {
            DatePickerDialog(context, { _, year, month, dayOfMonth ->
                millis.value = time.withYear(year).withMonth(month + 1).withDayOfMonth(dayOfMonth).toInstant().toEpochMilli()
            }, time.year, time.monthValue - 1, time.dayOfMonth).show()
        }) { Text(time.format(DateTimeFormatter.ofPattern("EEE, d MMM yyyy"))) }
        if (!allDay) {
            // Shown only for timed events; the picker opens in 24-hour view and keeps the date and
            // zone of time.
            TextButton(onClick = {
                TimePickerDialog(context, { _, hour, minute ->
                    millis.value = time.withHour(hour).withMinute(minute).toInstant().toEpochMilli()
                }, time.hour, time.minute, true).show()
            }) { Text(time.format(DateTimeFormatter.ofPattern("HH:mm"))) }
        }
    }
}

/** A read-only field that opens a menu of options; picking one closes it. */
@Composable
private fun <T> PickerField(
    label: String,
    value: String,
    options: List<T>,
    text: @Composable (T) -> String,
    onPick: (T) -> Unit
) {
    // Local to each field; nothing outside it opens or closes the menu.
    var expanded by remember { mutableStateOf(false) }
    Box {
        OutlinedTextField(value, {}, Modifier.fillMaxWidth(), readOnly = true, label = { Text(label) },
            trailingIcon = { Icon(Icons.Default.ArrowDropDown, null) })
        // Drawn after the read-only field and filling it, so it lies on top and takes the taps
        // that open the menu.
        Box(Modifier.matchParentSize().clickable { expanded = true })
        DropdownMenu(expanded, { expanded = false }) {
            for (option in options) {
                // Closes the menu before reporting the choice.
                DropdownMenuItem(text = { Text(text(option)) }, onClick = {
                    expanded = false
                    onPick(option)
                })
            }
        }
    }
}
