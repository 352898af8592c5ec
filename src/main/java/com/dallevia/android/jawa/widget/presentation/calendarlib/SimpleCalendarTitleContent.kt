/*
 * Captures every argument of one SimpleCalendarTitle call so the title can be run again later as a
 * (Composer, Int) function with a new composer.
 */
package com.dallevia.android.jawa.widget.presentation.calendarlib

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.time.YearMonth

internal class SimpleCalendarTitleContent(
    private val modifier: Modifier,
    private val currentMonth: YearMonth,
    private val goToPrevious: () -> Unit,
    private val goToNext: () -> Unit,
    private val color: Long,
    private val iconforward: Int,
    private val iconback: Int,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming Int is ignored; the saved flags are passed with the lowest bit set, so changed
     * 4 becomes 5 and 5 stays 5 on every run.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        SimpleCalendarTitle(
            modifier,
            currentMonth,
            goToPrevious,
            goToNext,
            color,
            iconforward,
            iconback,
            composer,
            changed or 1
        )
    }
}
