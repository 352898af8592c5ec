/*
 * Each instance is a no-argument callback over one shared MutableState, and kind picks its
 * behaviour once at construction. Kinds that write true or false, or flip the held Boolean, return
 * Unit. Kinds 16 through 22 leave the state unchanged and return a new MutableState seeded from
 * one CalendarEvent field, so callers must cast the Any result to match the kind they chose.
 */
package com.dallevia.android.jawa.widget.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.dallevia.android.jawa.widget.domain.model.CalendarEvent

// kind selects the body; some kinds set or toggle a flag, others build a state from a held CalendarEvent
class AppFontSettingsItemAction(
  private val state: MutableState<Any?>,
  private val kind: Int,
) : () -> Any {
  override fun invoke(): Any {
    when (kind) {
      0 -> state.value = true
      1 -> state.value = false
      2 -> state.value = true
      3 -> state.value = true
      4 -> state.value = false
      5 -> state.value = false
      6 -> state.value = false
      7 -> state.value = false
      8 -> state.value = true
      9 -> state.value = false
      10 -> state.value = false
      // The cast fails if the state holds null or anything other than a Boolean; kind 25 has the
      // same requirement.
      11 -> state.value = !(state.value as Boolean)
      12 -> state.value = true
      13 -> state.value = false
      14 -> state.value = true
      15 -> state.value = false
      // A null state means no event is present, so each field falls back to a default: false, an
      // empty string, "NEVER" or a time based on now.
      16 -> return mutableStateOf(
        (state.value as CalendarEvent?)?.allDay ?: false
      )
      17 -> return mutableStateOf(
        (state.value as CalendarEvent?)?.description ?: ""
      )
      // 3_600_000 ms is one hour, so with no event the end defaults to now plus two hours, one
      // hour after kind 21's default start.
      18 -> return mutableStateOf(
        (state.value as CalendarEvent?)?.end ?: (System.currentTimeMillis() + 3_600_000L * 2)
      )
      19 -> return mutableStateOf(
        (state.value as CalendarEvent?)?.frequency ?: "NEVER"
      )
      20 -> return mutableStateOf(
        (state.value as CalendarEvent?)?.location ?: ""
      )
      21 -> return mutableStateOf(
        (state.value as CalendarEvent?)?.start ?: (System.currentTimeMillis() + 3_600_000L)
      )
      22 -> return mutableStateOf(
        (state.value as CalendarEvent?)?.title ?: ""
      )
      23 -> state.value = true
      24 -> state.value = false
      25 -> state.value = !(state.value as Boolean)
      26 -> state.value = true
      27 -> state.value = false
      28 -> state.value = true
      else -> state.value = false
    }
    // Every kind that does not return a new state ends here, including unknown kinds, which fall
    // to the else branch and set false.
    return Unit
  }
}
