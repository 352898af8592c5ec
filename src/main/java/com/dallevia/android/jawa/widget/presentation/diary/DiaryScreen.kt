package com.dallevia.android.jawa.widget.presentation.diary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.presentation.util.OrderRadioRows
import com.dallevia.android.jawa.widget.domain.model.DiaryEntry
import com.dallevia.android.jawa.widget.util.diary.Mood
import com.dallevia.android.jawa.widget.util.settings.Order
import java.text.DateFormat
import java.util.Date

/** Shows one of the texts or icons held in the diary's ComposableSingletons*Kt objects. */
@Composable
internal fun Singleton(lambda: ComposableLambda) {
    lambda(currentComposer, 0)
}

internal val Mood.title: Int
    get() = when (this) {
        Mood.AWESOME -> R.string.awesome
        Mood.GOOD -> R.string.good
        Mood.OKAY -> R.string.okay
        Mood.BAD -> R.string.bad
        Mood.TERRIBLE -> R.string.terrible
    }

/** The diary: its entries with their moods in the stored order; add, chart, order and search. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiaryScreen(navController: NavHostController, viewModel: DiaryViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState
    var orderSettingsVisible by remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Singleton(ComposableSingletonsDiaryScreenKt.title) },
                actions = {
                    IconButton({ navController.navigate("diary_chart_screen") }) {
                        Singleton(ComposableSingletonsDiaryScreenKt.chartIcon)
                    }
                    IconButton({ orderSettingsVisible = !orderSettingsVisible }) {
                        Singleton(ComposableSingletonsDiaryScreenKt.orderByIcon)
                    }
                    IconButton({ navController.navigate("diary_search_screen") }) {
                        Singleton(ComposableSingletonsDiaryScreenKt.searchIcon)
                    }
                }
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                { navController.navigate("diary_detail_screen/-1") },
                containerColor = MaterialTheme.colorScheme.primary
            ) { Singleton(ComposableSingletonsDiaryScreenKt.addIcon) }
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            if (orderSettingsVisible) {
                DiaryOrderSettings(uiState.order) { viewModel.onEvent(DiaryEvent.UpdateOrder(it)) }
            }
            LazyColumn {
                items(uiState.entries, key = { it.id }) { entry ->
                    DiaryEntryItem(entry) { navController.navigate("diary_detail_screen/${entry.id}") }
                }
            }
        }
    }
}

@Composable
private fun DiaryOrderSettings(order: Order, onOrderChange: (Order) -> Unit) {
    Column { OrderRadioRows(order, onOrderChange) }
}

/** One entry: title, mood, the start of its content and its date; a tap opens it. */
@Composable
internal fun DiaryEntryItem(entry: DiaryEntry, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    entry.title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold
                )
                Text(stringResource(entry.mood.title), color = MaterialTheme.colorScheme.primary)
            }
            Text(entry.content, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text(
                DateFormat.getDateInstance().format(Date(entry.createdDate)),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
