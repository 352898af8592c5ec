/*
 * Builds the dashboard's calendar card from two shared pieces that the today card reuses.
 * DashboardCard draws the frame and the header, and ReadCalendarPermission gates the content on
 * the read permission and reports its state upward. The card lists every day in the dashboard
 * state's events map, in map order, each as a heading followed by its events. Taps on the header,
 * the add button and an event go to the three callbacks.
 */
package com.dallevia.android.jawa.widget.presentation.calendar

import android.Manifest
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.domain.model.CalendarEvent
import com.dallevia.android.jawa.widget.presentation.main.MainViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale

/**
 * The dashboard's coming events by day: the header opens the calendar, + a new event, an event its screen. Without
 * the read permission it shows the message that asks for it.
 */
@Composable
fun CalendarDashboardWidget(
    modifier: Modifier = Modifier,
    uiState: MainViewModel.DashBoardEvents,
    onPermissionClick: (Boolean) -> Unit,
    onAddClick: () -> Unit,
    onItemClick: (CalendarEvent) -> Unit,
    onDialing: () -> Unit
) {
    DashboardCard(modifier, stringResource(R.string.calendar), onDialing, onAddClick) {
        ReadCalendarPermission(onPermissionClick) {
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(horizontal = 16.dp)) {
                // With an empty map the loop below adds nothing, so this single message item is
                // the whole list.
                if (uiState.events.isEmpty()) item { Text(stringResource(R.string.dashboard_no_events)) }
                for ((day, events) in uiState.events) {
                    // The heading is the map key up to its first comma; substringBefore returns
                    // the whole key when there is no comma, so a key without one still shows.
                    item { Text(day.substringBefore(","), style = MaterialTheme.typography.titleSmall) }
                    items(events) { CalendarEventItem(it) { onItemClick(it) } }
                }
            }
        }
    }
}

/** A dashboard card of the calendar: a header that runs onDialing, with an add button, over the content. */
@Composable
internal fun DashboardCard(
    modifier: Modifier,
    title: String,
    onDialing: () -> Unit,
    onAdd: () -> Unit,
    content: @Composable () -> Unit
) {
    Card(modifier.padding(8.dp)) {
        // The whole header row is clickable and runs onDialing; the add button inside handles its
        // own taps, so pressing + runs only onAdd.
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onDialing).padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets the title take the free width and pushes the button to the end of the
            // row.
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            IconButton(onAdd) { Icon(Icons.Default.Add, stringResource(R.string.calendar_add_event)) }
        }
        content()
    }
}

/** Tells onPermissionResult whether the calendar may be read; shows content if so, else asks for the permission. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun ReadCalendarPermission(onPermissionResult: (Boolean) -> Unit, content: @Composable () -> Unit) {
    val permissionState = rememberPermissionState(Manifest.permission.READ_CALENDAR)
    val granted = permissionState.status.isGranted
    // Keyed on granted, so the callback runs on first composition and again each time the
    // permission status flips, not on every recomposition.
    LaunchedEffect(granted) { onPermissionResult(granted) }
    if (granted) {
        content()
    } else {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // shouldShowRationale picks the explanation text after an earlier denial; the button
            // asks again, and the granted status then recomposes this into the content.
            NoReadCalendarPermissionMessage(permissionState.status.shouldShowRationale) {
                permissionState.launchPermissionRequest()
            }
        }
    }
}
