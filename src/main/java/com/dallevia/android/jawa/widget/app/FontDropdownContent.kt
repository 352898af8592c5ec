/*
 * Fills a dropdown column with one menu item per list entry. The kind decides what the entries
 * are: 0 and any value above 2 mean font families, 1 means calendars, and 2 means time-zone id
 * strings. The list and the callback are stored without types and cast when used, so the caller
 * must pair each kind with the matching element and callback types, or the cast fails during
 * composition or on click. Each item's click handler is remembered with its callback, entry and
 * expanded state as keys, so it is rebuilt only when one of those changes.
 */
package com.dallevia.android.jawa.widget.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.`SnackbarKt$Snackbar$actionComposable$1$2`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.`ComposerImpl$doCompose$2$5`
import androidx.compose.runtime.`ComposerImpl$realizeDowns$1`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.datastore.core.`SimpleActor$1`

import com.dallevia.android.jawa.widget.domain.model.Calendar

/**
 * This covers the casts of the untyped list and callback in invoke, which are not checked at run
 * time for element types.
 */
@Suppress("UNCHECKED_CAST")
class FontDropdownContent private constructor(
  private val kind: Int,
  private val fonts: List<*>,
  private val expanded: MutableState<Boolean>,
  private val onFontChange: Function1<*, *>,
) {
  // The last argument is ignored here: this form always lists calendars.
  constructor(
    fonts: List<*>,
    expanded: MutableState<Boolean>,
    onFontChange: Function1<*, *>,
    ignored: Int,
  ) : this(1, fonts, expanded, onFontChange)

  /**
   * Unlike the first public form, this one takes the callback before expanded and passes kind
   * straight through, so any Int is accepted.
   */
  constructor(
    fonts: List<*>,
    onFontChange: Function1<*, *>,
    expanded: MutableState<Boolean>,
    ignored: Int,
    kind: Int,
  ) : this(kind, fonts, expanded, onFontChange)

  @Composable
  fun invoke(scope: ColumnScope) {
    when (kind) {
      // Kind 0 and the else branch build the same rows and differ only in the kind they pass to
      // AppFontSelectAction and FontNameText.
      0 -> {
        for (family in fonts as List<FontFamily>) {
          val onClick = remember(onFontChange, family, expanded) {
            AppFontSelectAction(onFontChange as (Int) -> Unit, family, expanded, 0)
          }
          DropdownMenuItem(onClick = onClick) {
            FontNameText(family, 0).invoke(this)
          }
        }
      }
      1 -> {
        for (calendar in fonts as List<Calendar>) {
          val onClick = remember(expanded, onFontChange, calendar) {
            `ComposerImpl$doCompose$2$5`(onFontChange, calendar, expanded, 12)
          }
          DropdownMenuItem(
            onClick = onClick as () -> Unit,
            modifier = Modifier.fillMaxWidth().padding(8.dp)
          ) {
            `ComposerImpl$realizeDowns$1`(13, calendar).invoke(this, currentComposer, 0)
          }
          // A 4 dp gap follows every calendar item, including the last one.
          Spacer(modifier = Modifier.height(4.dp))
        }
      }
      2 -> {
        for (timeZoneId in fonts as List<String>) {
          val onClick = remember(onFontChange, timeZoneId, expanded) {
            // For kind 2 the callback must actually be a `SimpleActor$1`, because it is cast to
            // that type here.
            `ComposerImpl$doCompose$2$5`(onFontChange as `SimpleActor$1`, timeZoneId, expanded, 13)
          }
          DropdownMenuItem(onClick = onClick as () -> Unit) {
            `SnackbarKt$Snackbar$actionComposable$1$2`(timeZoneId, 1).invoke(this, currentComposer, 0)
          }
        }
      }
      else -> {
        for (family in fonts as List<FontFamily>) {
          val onClick = remember(onFontChange, family, expanded) {
            AppFontSelectAction(onFontChange as (Int) -> Unit, family, expanded, 1)
          }
          DropdownMenuItem(onClick = onClick) {
            FontNameText(family, 1).invoke(this)
          }
        }
      }
    }
  }
}
