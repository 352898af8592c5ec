package com.dallevia.android.jawa.widget.domain.use_case.diary

import com.dallevia.android.jawa.widget.data.repository.DiaryRepositoryImpl
import com.dallevia.android.jawa.widget.domain.model.DiaryEntry

import java.util.Calendar

import kotlinx.coroutines.flow.first

// variant does not change behaviour
class AddDiaryEntryUseCase(@JvmField val diaryRepository: DiaryRepositoryImpl, variant: Int) {

    // Entries created within the last month (or year), sorted by creation date
    suspend operator fun invoke(month: Boolean): List<DiaryEntry> {
        val list = diaryRepository.getDiaryEntriesFlow().first()
        return list
            .filter {
                // The cutoff is rebuilt for every entry, so each comparison uses the current time;
                // on March 31, one month back clamps to late February.
                val cutoff = Calendar.getInstance()
                if (month) cutoff.add(Calendar.MONTH, -1) else cutoff.add(Calendar.YEAR, -1)
                // Strictly after: an entry exactly at the cutoff is dropped.
                it.createdDate > cutoff.timeInMillis
            }
            .sortedWith(compareBy({it.createdDate}))
    }
}
