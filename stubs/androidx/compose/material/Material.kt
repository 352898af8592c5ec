// Stand-in for Compose Material 2 (androidx.compose.material, not served here): hands on to material3.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle

class Typography(val h6: TextStyle)

object MaterialTheme {
    val typography: Typography
        @Composable @ReadOnlyComposable
        get() = Typography(h6 = androidx.compose.material3.MaterialTheme.typography.titleLarge)
}

@Composable
fun Text(
    text: String,
    color: Color = Color.Unspecified,
    style: TextStyle = androidx.compose.material3.LocalTextStyle.current,
) = androidx.compose.material3.Text(text = text, color = color, style = style)

@Composable
fun Icon(painter: Painter, contentDescription: String?, tint: Color) =
    androidx.compose.material3.Icon(painter = painter, contentDescription = contentDescription, tint = tint)
