/*
 * Renders the shortened title of a bottom navigation item in the given color.
 */
package com.dallevia.android.jawa.widget.presentation.main.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.dallevia.android.jawa.widget.presentation.util.BottomNavItem

// Titles longer than 7 characters are cut to 5 characters followed by ".."
@Composable
internal fun AnimatedVisibilityScope.BottomNavLabel(
  item: BottomNavItem,
  contentColor: Color,
) {
  val title = stringResource(item.title)
  var label = ""
  // For example, a 9-character title becomes its first 5 characters plus "..", 7 in total, while a
  // title of exactly 7 characters is shown unchanged.
  if (title.length > 7) {
    label += title.substring(0, 5)
    label += ".."
  } else {
    label += title
  }
  Text(text = label, color = contentColor)
}
