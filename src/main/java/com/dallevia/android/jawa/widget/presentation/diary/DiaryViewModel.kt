package com.dallevia.android.jawa.widget.presentation.diary

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallevia.android.jawa.widget.data.repository.SettingsRepositoryImpl
import com.dallevia.android.jawa.widget.domain.model.DiaryEntry
import com.dallevia.android.jawa.widget.domain.use_case.diary.AddDiaryEntryUseCase
import com.dallevia.android.jawa.widget.domain.use_case.settings.GetSettingsUseCase
import com.dallevia.android.jawa.widget.util.settings.Order
import com.dallevia.android.jawa.widget.util.settings.OrderBy
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import javax.inject.Inject

data class DiaryUiState(
    val entries: List<DiaryEntry> = emptyList(),
    val searchEntries: List<DiaryEntry> = emptyList(),
    val entry: DiaryEntry? = null,
    val order: Order = Order(OrderBy.DATE_CREATED, true),
    val chartEntries: List<DiaryEntry> = emptyList(),
    val monthly: Boolean = true
)

sealed class DiaryEvent {
    data class AddEntry(val entry: DiaryEntry) : DiaryEvent()
    data class UpdateEntry(val entry: DiaryEntry) : DiaryEvent()
    data class DeleteEntry(val entry: DiaryEntry) : DiaryEvent()
    data class GetEntry(val id: Int) : DiaryEvent()
    data class SearchEntries(val query: String) : DiaryEvent()
    data class UpdateOrder(val order: Order) : DiaryEvent()
    data class ChangeChartEntriesPeriod(val monthly: Boolean) : DiaryEvent()
}

/** The diary order setting: the OrderBy ordinal times two, plus one when descending. */
private val diaryOrderKey = intPreferencesKey("diary_order")

@HiltViewModel
class DiaryViewModel @Inject constructor(
    private val getEntriesOfPeriod: AddDiaryEntryUseCase,
    getSettings: GetSettingsUseCase,
    private val settingsRepository: SettingsRepositoryImpl
) : ViewModel() {
    var uiState by mutableStateOf(DiaryUiState())
        private set

    private val repository = getEntriesOfPeriod.diaryRepository

    init {
        viewModelScope.launch {
            val storedOrder = getSettings(diaryOrderKey, OrderBy.DATE_CREATED.ordinal * 2 + 1)
            repository.getDiaryEntriesFlow().combine(storedOrder) { entries, stored ->
                val order = Order(OrderBy.entries[stored / 2], stored % 2 == 1)
                uiState.copy(entries = entries.sortedWith(order), order = order)
            }.collect { uiState = it }
        }
    }

    fun onEvent(event: DiaryEvent) {
        viewModelScope.launch {
            when (event) {
                is DiaryEvent.AddEntry -> repository.addEntry(event.entry)
                is DiaryEvent.UpdateEntry -> repository.updateEntry(event.entry)
                is DiaryEvent.DeleteEntry -> repository.deleteEntry(event.entry)
                is DiaryEvent.GetEntry -> uiState = uiState.copy(entry = repository.getEntry(event.id))
                is DiaryEvent.SearchEntries ->
                    uiState = uiState.copy(searchEntries = repository.searchEntries(event.query))
                is DiaryEvent.UpdateOrder -> settingsRepository.saveSettings(
                    diaryOrderKey, event.order.by.ordinal * 2 + if (event.order.descending) 1 else 0
                )
                is DiaryEvent.ChangeChartEntriesPeriod ->
                    uiState = uiState.copy(chartEntries = getEntriesOfPeriod(event.monthly), monthly = event.monthly)
            }
        }
    }

    private fun List<DiaryEntry>.sortedWith(order: Order): List<DiaryEntry> {
        val sorted = when (order.by) {
            OrderBy.TITLE -> sortedBy { it.title }
            OrderBy.DATE_UPDATED -> sortedBy { it.updatedDate }
            else -> sortedBy { it.createdDate }
        }
        return if (order.descending) sorted.reversed() else sorted
    }
}
