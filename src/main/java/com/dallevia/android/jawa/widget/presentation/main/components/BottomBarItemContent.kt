/*
 * Draws one bottom navigation entry as a circle-clipped pill holding the item's icon and, while
 * its route matches the current destination, an animated label. Selection is decided only by
 * comparing route strings. The caller supplies both colors, so the same background and content
 * color apply whether or not the item is selected.
 */
package com.dallevia.android.jawa.widget.presentation.main.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import com.dallevia.android.jawa.widget.presentation.util.BottomNavItem

@Composable
internal fun BottomBarItemContent(
  background: Color,
  currentDestination: NavDestination?,
  item: BottomNavItem,
  contentColor: Color,
) {
  // Clipping comes before background so the fill is painted only inside the circle.
  Box(modifier = Modifier
    .clip(CircleShape)
    .background(color = background)
  ) {
    Row(
      modifier = Modifier
        .padding(10.dp),
      horizontalArrangement = Arrangement.spacedBy(space = 2.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // A null destination makes this comparison false, so the unselected icon is used.
      val painter =
        if (currentDestination?.route == item.route)
          painterResource(item.iconSelected)
        else painterResource(item.icon)
      // The title doubles as the content description, so the icon stays described even while the
      // text label is hidden.
      Icon(
        painter = painter,
        contentDescription = stringResource(item.title),
        tint = contentColor
      )
      // The label is only shown for the selected destination
      AnimatedVisibility(visible = currentDestination?.route == item.route) {
        // AnimatedVisibility provides the AnimatedVisibilityScope that BottomNavLabel needs as its
        // receiver.
        BottomNavLabel(item = item, contentColor = contentColor)
      }
    }
  }
}
