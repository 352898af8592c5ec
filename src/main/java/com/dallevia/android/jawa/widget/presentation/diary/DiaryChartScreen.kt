package com.dallevia.android.jawa.widget.presentation.diary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dallevia.android.jawa.widget.util.diary.Mood

/** How many entries of the last 30 days or of the last year have each mood, as bars. */
@Composable
fun DiaryChartScreen(viewModel: DiaryViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState
    LaunchedEffect(true) {
        monthlyOrYearlyTabOnChange { viewModel.onEvent(DiaryEvent.ChangeChartEntriesPeriod(it)) }
    }
    val counts = Mood.entries.associateWith { mood -> uiState.chartEntries.count { it.mood == mood } }
    val most = maxOf(1, counts.values.max())
    Column(Modifier.fillMaxSize()) {
        TabRow(if (uiState.monthly) 0 else 1) {
            Tab(uiState.monthly, { viewModel.onEvent(DiaryEvent.ChangeChartEntriesPeriod(true)) },
                text = { Singleton(ComposableSingletonsDiaryChartScreenKt.last30DaysTab) })
            Tab(!uiState.monthly, { viewModel.onEvent(DiaryEvent.ChangeChartEntriesPeriod(false)) },
                text = { Singleton(ComposableSingletonsDiaryChartScreenKt.lastYearTab) })
        }
        for ((mood, count) in counts) {
            Row(
                Modifier.semantics(mergeDescendants = true) {}.padding(16.dp, 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(mood.title), Modifier.width(96.dp))
                Box(Modifier.weight(1f)) {
                    Box(
                        Modifier.fillMaxWidth(count / most.toFloat()).height(24.dp)
                            .background(MaterialTheme.colorScheme.primary)
                    )
                }
                Text("$count", Modifier.width(40.dp).padding(start = 8.dp))
            }
        }
    }
}
