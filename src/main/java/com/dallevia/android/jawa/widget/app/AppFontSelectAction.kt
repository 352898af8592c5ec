/*
 * Click handler that passes the chosen font family, converted to an Int by toInt, to a callback
 * and then closes its dropdown.
 */
package com.dallevia.android.jawa.widget.app

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import com.dallevia.android.jawa.widget.ui.theme.toInt

class AppFontSelectAction(
  private val onFontChange: (Int) -> Unit,
  private val family: FontFamily,
  private val expanded: MutableState<Boolean>,
  private val kind: Int,
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> {
        onFontChange(family.toInt())
        // The menu closes only after the callback has received the choice.
        expanded.value = false
      }
      else -> {
        onFontChange(family.toInt())
        expanded.value = false
      }
    }
  }
}
