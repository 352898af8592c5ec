package com.dallevia.android.jawa.widget.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.dallevia.android.jawa.widget.domain.model.CalendarEvent

// kind selects the body; some kinds set or toggle a flag, others build a state from a held CalendarEvent
class AppFontSettingsItemAction(
  private val expanded: MutableState<Any?>,
  private val kind: Int,
) : () -> Any {
  /**
   * Flag kinds return Unit; kinds 16 to 22 instead return a new MutableState seeded from the held
   * event.
   */
  override fun invoke(): Any {
    when (kind) {
      0 -> expanded.value = true
      1 -> expanded.value = false
      2 -> expanded.value = true
      3 -> expanded.value = true
      4 -> expanded.value = false
      5 -> expanded.value = false
      6 -> expanded.value = false
      7 -> expanded.value = false
      8 -> expanded.value = true
      9 -> expanded.value = false
      10 -> expanded.value = false
      // Toggling casts the state, so it must hold a non-null Boolean or the cast throws.
      11 -> expanded.value = !(expanded.value as Boolean)
      12 -> expanded.value = true
      13 -> expanded.value = false
      14 -> expanded.value = true
      15 -> expanded.value = false
      // A null state gives the defaults; a state of any type other than CalendarEvent throws.
      16 -> return mutableStateOf(
        (expanded.value as CalendarEvent?)?.allDay ?: false
      )
      17 -> return mutableStateOf(
        (expanded.value as CalendarEvent?)?.description ?: ""
      )
      // With no event, the end is now plus 7,200,000 ms, two hours ahead and one hour after the
      // default start.
      18 -> return mutableStateOf(
        (expanded.value as CalendarEvent?)?.end ?: (System.currentTimeMillis() + 3_600_000L * 2)
      )
      19 -> return mutableStateOf(
        (expanded.value as CalendarEvent?)?.frequency ?: "NEVER"
      )
      20 -> return mutableStateOf(
        (expanded.value as CalendarEvent?)?.location ?: ""
      )
      // With no event, the start is now plus 3,600,000 ms, one hour ahead.
      21 -> return mutableStateOf(
        (expanded.value as CalendarEvent?)?.start ?: (System.currentTimeMillis() + 3_600_000L)
      )
      22 -> return mutableStateOf(
        (expanded.value as CalendarEvent?)?.title ?: ""
      )
      23 -> expanded.value = true
      24 -> expanded.value = false
      25 -> expanded.value = !(expanded.value as Boolean)
      26 -> expanded.value = true
      27 -> expanded.value = false
      28 -> expanded.value = true
      else -> expanded.value = false
    }
    return Unit
  }
}
