/*
 * A composable that shows the font family's name, taken from the theme's name extension, as
 * body1-styled Text inside a dropdown item's row.
 */
package com.dallevia.android.jawa.widget.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import com.dallevia.android.jawa.widget.ui.theme.name

class FontNameText(
  private val family: FontFamily,
  private val kind: Int,
) {
  @Composable
  fun invoke(scope: RowScope) {
    Text(
      text = family.name,
      style = MaterialTheme.typography.body1
    )
  }
}
