// Stand-in for Compose Material 2 (androidx.compose.material, not served here): hands on to material3.
package androidx.compose.material

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import kotlinx.coroutines.launch

/**
 * Built from material3's type scale (h6 from titleLarge, body1 from bodyLarge), unlike Material 2,
 * whose Typography holds its own styles and many more fields.
 */
class Typography(val h6: TextStyle, val body1: TextStyle)

object MaterialTheme {
    val typography: Typography
        @Composable @ReadOnlyComposable
        get() = androidx.compose.material3.MaterialTheme.typography.let { Typography(h6 = it.titleLarge, body1 = it.bodyLarge) }
}

@Composable
fun Text(
    text: String,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    style: TextStyle = androidx.compose.material3.LocalTextStyle.current,
) = androidx.compose.material3.Text(text = text, color = color, fontSize = fontSize, style = style)

@Composable
fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, enabled: Boolean = true) =
    androidx.compose.material3.Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)

// Bookmarks, notes
class Colors(val background: Color, val surface: Color)

val MaterialTheme.colors: Colors
    @Composable @ReadOnlyComposable
    get() = androidx.compose.material3.MaterialTheme.colorScheme.let { Colors(background = it.background, surface = it.surface) }

val Typography.h5: TextStyle
    @Composable @ReadOnlyComposable
    get() = androidx.compose.material3.MaterialTheme.typography.headlineSmall

@Composable
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    tint: Color = androidx.compose.material3.LocalContentColor.current,
) = androidx.compose.material3.Icon(painter = painter, contentDescription = contentDescription, modifier = modifier, tint = tint)

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(title: @Composable () -> Unit, backgroundColor: Color, elevation: androidx.compose.ui.unit.Dp) =
    androidx.compose.material3.Surface(color = backgroundColor, shadowElevation = elevation) {
        androidx.compose.material3.TopAppBar(
            title = title,
            colors = androidx.compose.material3.TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor)
        )
    }

class ScaffoldState(val snackbarHostState: androidx.compose.material3.SnackbarHostState)

@Composable
fun Surface(
    color: Color,
    modifier: androidx.compose.ui.Modifier,
    shape: androidx.compose.ui.graphics.Shape,
    content: @Composable () -> Unit
) = androidx.compose.material3.Surface(modifier = modifier, shape = shape, color = color, content = content)

// Tasks: the modal bottom sheet and the scaffold state of presentation/tasks. The sheet stays composed
// while hidden (placed below the layout, as Material 2 does), so its focus requester is always attached.
@RequiresOptIn
annotation class ExperimentalMaterialApi

/**
 * Only two states; Material 2 also has HalfExpanded.
 */
enum class ModalBottomSheetValue { Hidden, Expanded }

class ModalBottomSheetState(initialValue: ModalBottomSheetValue) {
    var currentValue by mutableStateOf(initialValue)
        private set

    /**
     * Sets the value at once and returns without any animation, unlike Material 2, which suspends
     * until the sheet has animated.
     */
    suspend fun animateTo(targetValue: ModalBottomSheetValue) {
        currentValue = targetValue
    }

    suspend fun hide() = animateTo(ModalBottomSheetValue.Hidden)
}

@Composable
fun ModalBottomSheetLayout(
    sheetContent: @Composable ColumnScope.() -> Unit,
    sheetState: ModalBottomSheetState,
    sheetShape: Shape,
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    val visible = sheetState.currentValue != ModalBottomSheetValue.Hidden
    Box(Modifier.fillMaxSize().clipToBounds()) {
        content()
        if (visible) {
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.32f)).clickable { scope.launch { sheetState.hide() } })
        }
        Surface(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // The sheet moves only by state and has no drag or swipe, which Material 2's sheet
                // supports.
                layout(placeable.width, placeable.height) { placeable.place(0, if (visible) 0 else placeable.height) }
            },
            shape = sheetShape
        ) {
            Column(content = sheetContent)
        }
    }
}

// Dashboard: the collapsing header's toolbar and title (and Colors.surface above).
@Composable
fun Scaffold(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    topBar: @Composable () -> Unit,
    content: @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit
) = androidx.compose.material3.Scaffold(modifier, topBar = topBar, content = content)

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(title: @Composable () -> Unit) = androidx.compose.material3.TopAppBar(title = title)

@Composable
fun Text(
    text: String,
    fontSize: TextUnit,
    color: Color,
    fontWeight: androidx.compose.ui.text.font.FontWeight?,
    modifier: androidx.compose.ui.Modifier
) = androidx.compose.material3.Text(text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = fontWeight)
