/*
 * Captures a colour and change flags so StatusBarColorUpdateEffect can be run again later as a
 * (Composer, Int) function.
 */
package com.dallevia.android.jawa.widget.presentation.calendarlib

import androidx.compose.runtime.Composer

internal class StatusBarColorUpdateEffectContent(private val color: Long, private val changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // The incoming Int is ignored; the saved flags are passed with the lowest bit set.
        StatusBarColorUpdateEffect(color, composer, changed or 1)
    }
}
