/*
 * Shows the device's events in a horizontally scrolling month calendar with an event list below,
 * and builds the navigation route to the event form. CalendarScreen keeps the first completely
 * visible month in a state. A change of that month triggers viewModel.loadMonth, and the view
 * model's events map then drives both the dots on the days and the grouped list. Tapping a day
 * selects it and scrolls the list to its group, while tapping an event or the add button navigates
 * through eventDetailsRoute. NoReadCalendarPermissionMessage and CalendarEventItem are also used
 * by the dashboard cards.
 */
package com.dallevia.android.jawa.widget.presentation.calendar

import android.Manifest
import android.app.Activity
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.domain.model.CalendarEvent
import com.dallevia.android.jawa.widget.domain.use_case.calendar.day
import com.dallevia.android.jawa.widget.domain.use_case.calendar.dayKey
import com.dallevia.android.jawa.widget.presentation.calendarlib.CollectFirstCompletelyVisibleMonth
import com.dallevia.android.jawa.widget.presentation.calendarlib.ObserveStatusBarColor
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.google.gson.Gson
import com.kizitonwose.calendar.compose.CalendarLayoutInfo
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import com.kizitonwose.calendar.core.nextMonth
import com.kizitonwose.calendar.core.previousMonth
import com.kizitonwose.calendar.sample.shared.StatusBarColorLifecycleObserver
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/** The details route of an event, a new one for null; the event goes as JSON text ("null" is an absent argument). */
fun eventDetailsRoute(event: CalendarEvent?) = "calendar_event_details_screen/" + Uri.encode(Gson().toJson(event))

/**
 * The device's events in a month calendar, days with events marked, and below it the shown month's
 * events grouped by day. Without the read permission it shows the message that asks for it.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun CalendarScreen(navController: NavHostController, viewModel: CalendarViewModel = hiltViewModel()) {
    // Read on each composition, so granting the permission in the system dialog recomposes the
    // screen into the calendar.
    val permissionState = rememberPermissionState(Manifest.permission.READ_CALENDAR)
    // Applied before the permission check, so the status bar takes the colour even while the
    // permission message shows.
    StatusBarColorUpdateEffect(MaterialTheme.colorScheme.primaryContainer)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.calendar)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.Default.ArrowBack, stringResource(R.string.calendar_back))
                    }
                }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { navController.navigate(eventDetailsRoute(null)) }) {
                Icon(Icons.Default.Add, stringResource(R.string.calendar_add_event))
            }
        }
    ) { padding ->
        if (!permissionState.status.isGranted) {
            Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
                NoReadCalendarPermissionMessage(permissionState.status.shouldShowRationale) {
                    permissionState.launchPermissionRequest()
                }
            }
            // Nothing below, calendar state included, is created until the permission is granted.
            return@Scaffold
        }
        // Remembered once, so the month the range is built around stays fixed even if the screen
        // stays open past a month's end.
        val currentMonth = remember { YearMonth.now() }
        // The calendar spans 100 months on each side of the current one, 201 in all, and opens on
        // the current month.
        val state = rememberCalendarState(
            startMonth = currentMonth.minusMonths(100),
            endMonth = currentMonth.plusMonths(100),
            firstVisibleMonth = currentMonth,
            firstDayOfWeek = firstDayOfWeekFromLocale()
        )
        // Keyed on the calendar state and starting at its first visible month. It is the single
        // source for the title, the month loaded and the arrow targets.
        val visibleMonth = remember(state) { mutableStateOf(state.firstVisibleMonth) }
        // Passes the state and the holder to CollectFirstCompletelyVisibleMonth for as long as
        // this calendar state is in composition.
        LaunchedEffect(state) { CollectFirstCompletelyVisibleMonth(state, visibleMonth) }
        // Runs again when the screen comes back from the event details, so changes show.
        LaunchedEffect(visibleMonth.value) { viewModel.loadMonth(visibleMonth.value.yearMonth) }
        val uiState = viewModel.uiState
        // Rebuilt on each recomposition from every loaded event; a day in this set gets the dot.
        val eventDays = uiState.events.values.flatten().map { it.day() }.toSet()
        // Starts on today and changes only by tapping a day of the shown month.
        var selected by remember { mutableStateOf(LocalDate.now()) }
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        Column(Modifier.padding(padding).fillMaxSize()) {
            SimpleCalendarTitle(
                modifier = Modifier.padding(horizontal = 8.dp),
                currentMonth = visibleMonth.value.yearMonth,
                goToPrevious = { scope.launch { state.animateScrollToMonth(visibleMonth.value.yearMonth.previousMonth) } },
                goToNext = { scope.launch { state.animateScrollToMonth(visibleMonth.value.yearMonth.nextMonth) } },
                color = MaterialTheme.colorScheme.onSurface,
                iconforward = Icons.Default.KeyboardArrowRight,
                iconback = Icons.Default.KeyboardArrowLeft
            )
            // Paged scrolling of calendar 2.5.0 needs a snapping class that the served Compose 1.7 no longer has.
            HorizontalCalendar(
                state = state,
                calendarScrollPaged = false,
                dayContent = { day ->
                    Day(day, day.date == selected, day.date in eventDays) {
                        // Only days of the shown month reach this, since Day disables clicks on
                        // the other days.
                        selected = day.date
                        // Scrolls the list to the picked day's events, if it has any.
                        scope.launch {
                            // The list has one item per map entry, in the map's order, so a key's
                            // position among the keys equals its item index. A day without events
                            // gives -1, and the list stays put.
                            val index = uiState.events.keys.indexOf(dayKey(day.date))
                            if (index >= 0) listState.animateScrollToItem(index)
                        }
                    }
                },
                monthHeader = {
                    Row(Modifier.fillMaxWidth()) {
                        // Uses the same locale-based first day as the calendar state, so the
                        // headings line up with the day columns.
                        for (dayOfWeek in daysOfWeek(firstDayOfWeekFromLocale())) {
                            Text(
                                dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                                Modifier.weight(1f),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                }
            )
            LazyColumn(
                Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The map key doubles as the item key, so items keep their identity when a reload
                // changes the map.
                items(uiState.events.entries.toList(), key = { it.key }) { (key, events) ->
                    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        // Each key must contain a comma: the heading is the text before the first
                        // one, and the -1 of indexOf would make substring throw.
                        Text(key.substring(0, key.indexOf(",")), style = MaterialTheme.typography.titleLarge)
                        for (event in events) {
                            // Passes the event itself, encoded into the route, so the form starts
                            // from its loaded fields.
                            CalendarEventItem(event) { navController.navigate(eventDetailsRoute(event)) }
                        }
                    }
                }
            }
        }
    }
}

/** Asks for the calendar read permission; the dashboard shows it too. */
@Composable
fun NoReadCalendarPermissionMessage(shouldShowRationale: Boolean, onRequest: () -> Unit) {
    Column(
        Modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            stringResource(
                if (shouldShowRationale) R.string.calendar_permission_rationale else R.string.calendar_permission_message
            ),
            textAlign = TextAlign.Center
        )
        Button(onClick = onRequest) { Text(stringResource(R.string.calendar_permission_allow)) }
    }
}

/**
 * One day cell of the month grid: a circle that is filled when selected and dotted when the day
 * has events. Days outside the shown month, the grid's leading and trailing dates, are greyed and
 * cannot be tapped. They get neither fill nor dot, so the selection shows only in its own month.
 */
@Composable
private fun Day(day: CalendarDay, isSelected: Boolean, hasEvents: Boolean, onClick: () -> Unit) {
    val inMonth = day.position == DayPosition.MonthDate
    Box(
        Modifier
            .aspectRatio(1f)
            .padding(4.dp)
            .clip(CircleShape)
            .background(if (isSelected && inMonth) MaterialTheme.colorScheme.primary else Color.Transparent)
            .clickable(enabled = inMonth, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            day.date.dayOfMonth.toString(),
            color = when {
                // Out-of-month days are checked first, so they stay greyed even when their date is
                // the selected one.
                !inMonth -> MaterialTheme.colorScheme.outline
                isSelected -> MaterialTheme.colorScheme.onPrimary
                else -> MaterialTheme.colorScheme.onSurface
            }
        )
        // The dot turns to onPrimary on a selected day so it stays visible against the filled
        // circle.
        if (hasEvents && inMonth) {
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 4.dp)
                    .size(5.dp)
                    .clip(CircleShape)
                    .background(if (isSelected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.primary)
            )
        }
    }
}

/**
 * One event row, shared with the dashboard cards: a colour dot, the bold title, the time span in
 * the device's zone or the all-day label, and the location when there is one. All-day events show
 * the label rather than times.
 */
@Composable
fun CalendarEventItem(event: CalendarEvent, onClick: () -> Unit) {
    val time = DateTimeFormatter.ofPattern("HH:mm")
    val zone = ZoneId.systemDefault()
    Row(
        Modifier.fillMaxWidth().clip(MaterialTheme.shapes.medium).clickable(onClick = onClick)
            .background(MaterialTheme.colorScheme.surfaceVariant).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The event colour is forced fully opaque, so a colour int with no alpha set still shows.
        Box(Modifier.size(10.dp).clip(CircleShape).background(Color(event.color).copy(alpha = 1f)))
        Spacer(Modifier.size(12.dp))
        Column {
            Text(event.title, fontWeight = FontWeight.Bold)
            // Start and end are each formatted as hours and minutes only, so an event spanning
            // midnight shows as, for instance, 22:00 - 01:00 without dates.
            Text(
                if (event.allDay) stringResource(R.string.calendar_all_day)
                else Instant.ofEpochMilli(event.start).atZone(zone).format(time) + " - " +
                    Instant.ofEpochMilli(event.end).atZone(zone).format(time),
                style = MaterialTheme.typography.bodySmall
            )
            // Blank locations, spaces included, add no line.
            if (event.location.isNotBlank()) Text(event.location, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The month's name and year between the buttons to the previous and the next month. */
@Composable
fun SimpleCalendarTitle(
    modifier: Modifier,
    currentMonth: YearMonth,
    goToPrevious: () -> Unit,
    goToNext: () -> Unit,
    color: Color,
    iconforward: ImageVector,
    iconback: ImageVector
) {
    // The previous and next buttons only call back; scrolling is up to the caller.
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = goToPrevious) { Icon(iconback, stringResource(R.string.calendar_previous_month), tint = color) }
        Text(
            currentMonth.month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + currentMonth.year,
            Modifier.weight(1f),
            color = color,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        IconButton(onClick = goToNext) { Icon(iconforward, stringResource(R.string.calendar_next_month), tint = color) }
    }
}

/** Colours the status bar while the screen shows. */
@Composable
fun StatusBarColorUpdateEffect(color: Color) {
    // The cast needs this composable to run in an Activity context; any other context throws
    // ClassCastException.
    val activity = LocalContext.current as Activity
    val lifecycleOwner = LocalLifecycleOwner.current
    // Created once with the colour of the first composition; a later colour passed in does not
    // reach it.
    val observer = remember { StatusBarColorLifecycleObserver(activity, color.toArgb()) }
    // Restarts only when the lifecycle owner changes, handing it and the observer to
    // ObserveStatusBarColor.
    LaunchedEffect(lifecycleOwner) { ObserveStatusBarColor(lifecycleOwner, observer) }
}

/** The months that the calendar shows whole, first to last. */
val CalendarLayoutInfo.completelyVisibleMonths: List<CalendarMonth>
    get() = visibleMonthsInfo
        .filter { it.offset >= viewportStartOffset && it.offset + it.size <= viewportEndOffset }
        .map { it.month }
