/*
 * Builds the dashboard as a collapsing-header layout: a banner header, a scrolling column of
 * calendar, task and mood widgets, a fading top app bar and a title that shrinks into that bar.
 * CollapsingToolbar creates one ScrollState and hands it to all four layers. The body's scroll
 * offset in pixels therefore drives the header's parallax and fade, the toolbar's visibility and
 * the title's position and scale. The layers are stacked in one Box in drawing order, and the body
 * begins with a spacer as tall as the header, so the banner shows through until it is scrolled
 * away. Widget callbacks either pass DashboardEvent values to MainViewModel or navigate by route
 * string.
 */
package com.dallevia.android.jawa.widget.presentation.main

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.colors
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.presentation.calendar.CalDayDashboardWidget
import com.dallevia.android.jawa.widget.presentation.calendar.CalendarDashboardWidget
import com.dallevia.android.jawa.widget.presentation.diary.MoodCircularBar
import com.dallevia.android.jawa.widget.presentation.tasks.TasksDashboardWidget
import com.dallevia.android.jawa.widget.presentation.tasks.TasksSummaryCard
import com.dallevia.android.jawa.widget.ui.AppBarCollapsedHeight
import com.dallevia.android.jawa.widget.ui.AppBarExpendedHeight

/**
 * Height of the banner header; the body's leading spacer, the header fade, the toolbar threshold
 * and the title's collapse range are all derived from it, so changing it moves all of them
 * together.
 */
val headerHeight = 250.dp

/**
 * Height of the app bar; the toolbar appears after scrolling headerHeight minus this, and the
 * collapsed title is centred vertically within it.
 */
val toolbarHeight = 56.dp

val paddingMedium = 16.dp

/**
 * Left inset the title keeps at every scale, applied through Title's translationX.
 */
val titlePaddingStart = paddingMedium

val titlePaddingEnd = 72.dp

@Composable
fun DashboardScreen(
    navController: NavHostController,
    viewModel: MainViewModel = hiltViewModel(),
) {
    CollapsingToolbar(
        viewModel,
        navController,
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
    )
}

@Composable
fun BodyHome(
    viewModel: MainViewModel,
    controller: NavHostController,
    scrollState: ScrollState,
    modifier: Modifier = Modifier
) {
    // Scrolls with the shared ScrollState, so each pixel scrolled here also advances the header,
    // toolbar and title effects.
    Column(
        modifier = modifier.verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Transparent gap as tall as the header, so the first widget starts just below the banner
        // drawn behind this column.
        Spacer(modifier = Modifier.height(headerHeight))
        // An aspect ratio of 1.5 makes each card's height two thirds of its width; the permission
        // callback goes to the view model and the other callbacks navigate.
        CalDayDashboardWidget(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.5f),
            uiState = viewModel.uiState.dashBoardEvents,
            onPermissionClick = {
                viewModel.onDashboardEvent(
                    DashboardEvent.ReadPermissionChanged(it),
                )
            },
            onCreateEvent = { controller.navigate("calendar_event_details_screen/null") },
            onDetailEvent = { controller.navigate("calendar_screen") },
            onDialing = { controller.navigate("calendar_screen") }
        )
        AdmobBanner(Modifier.fillMaxWidth())
        // Reads the same dashBoardEvents state as the card above, so both show the same permission
        // result.
        CalendarDashboardWidget(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.5f),
            uiState = viewModel.uiState.dashBoardEvents,
            onPermissionClick = {
                viewModel.onDashboardEvent(
                    DashboardEvent.ReadPermissionChanged(it),
                )
            },
            onAddClick = { controller.navigate("calendar_event_details_screen/null") },
            onItemClick = { controller.navigate("calendar_screen") },
            onDialing = { controller.navigate("calendar_screen") }
        )
        // Checking a task goes back to the view model as UpdateTask; the mood and chart callbacks
        // open the diary routes.
        TasksDashboardWidget(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.5f),
            uiState = viewModel.uiState.dashBoardTasks,
            onDialing = { controller.navigate("tasks_screen") },
            onTaskCheckChange = {
                viewModel.onDashboardEvent(
                    DashboardEvent.UpdateTask(it),
                )
            },
            onMoodClick = { controller.navigate("diary_screen") },
            onDashBoardClick = { controller.navigate("diary_chart_screen") }
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Equal weights split the row width evenly between the summary card and the mood
            // chart.
            TasksSummaryCard(
                modifier = Modifier.weight(1f, fill = true),
                uiState = viewModel.uiState.summaryTasks
            )
            MoodCircularBar(
                modifier = Modifier.weight(1f, fill = true),
                chartData = viewModel.uiState.dashBoardEntries,
                showLabel = false,
                onDialing = { controller.navigate("diary_chart_screen") }
            )
        }
        Spacer(modifier = Modifier.height(65.dp))
    }
}

@Composable
fun CollapsingToolbar(
    viewModel: MainViewModel,
    navController: NavHostController,
    modifier: Modifier
) {
    // Single scroll state owned here; all four children must get this same instance, or their
    // effects fall out of step with the content.
    val scrollState = rememberScrollState()
    // Converted with the current density, so 250 dp at density 2 becomes 500 px.
    val headerPx = with(LocalDensity.current) { headerHeight.toPx() }
    val toolbarPx = with(LocalDensity.current) { toolbarHeight.toPx() }

    // Children draw in the order they are declared, so the body scrolls over the header and the
    // title sits above the toolbar.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Header(
            scrollState = scrollState,
            headerHeightPx = headerPx,
            modifier = Modifier
                .fillMaxWidth()
                .height(headerHeight)
        )
        BodyHome(
            viewModel,
            navController,
            scrollState,
            Modifier.fillMaxSize()
        )
        Toolbar(
            scrollState = scrollState,
            headerHeightPx = headerPx,
            toolbarHeightPx = toolbarPx
        )
        Title(scrollState = scrollState)
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun Toolbar(
    scrollState: ScrollState,
    headerHeightPx: Float,
    toolbarHeightPx: Float,
    modifier: Modifier = Modifier
) {
    // Captured only on first composition; with 250 dp and 56 dp at density 2 this is 500 − 112 =
    // 388 px of scroll.
    val toolbarBottom by remember { mutableStateOf(headerHeightPx - toolbarHeightPx) }
    // derivedStateOf makes readers react only when the comparison flips, not on every scrolled
    // pixel.
    val showToolbar by remember {
        derivedStateOf {
            scrollState.value > toolbarBottom
        }
    }

    // The toolbar fades in over 300 ms once the header has scrolled past the toolbar's bottom edge
    AnimatedVisibility(
        visible = showToolbar,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(300))
    ) {
        // Scaffold is used only for its top bar, held to the toolbar height; its content slot is
        // empty.
        Scaffold(
            modifier = Modifier.height(toolbarHeight),
            topBar = {
                TopAppBar(
                    title = { Text(text = "Selamat Datang") }
                )
            }
        ) {
        }
    }
}

@Composable
fun Header(
    scrollState: ScrollState,
    headerHeightPx: Float,
    modifier: Modifier = Modifier
) {
    val maxOffset = with(LocalDensity.current) { (AppBarExpendedHeight - AppBarCollapsedHeight).roundToPx() }

    // Darkening starts three quarters of the way down the header (375 px of a 500 px header) and
    // runs to black below it, under where the expanded white title is placed.
    val gradient = Brush.verticalGradient(
        colors = listOf(Color.Transparent, Color.Black),
        startY = 3 * headerHeightPx / 4
    )

    Box(
        modifier = modifier
            .graphicsLayer {
                // Moves the image up at half the scroll speed, so it lags behind the body.
                translationY = -scrollState.value.toFloat() / 2f
                // Fades linearly with scroll: 250 px into a 500 px header gives alpha 0.5, which
                // reaches 0 once a full header height has been scrolled.
                alpha = 1f - scrollState.value / headerHeightPx
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Crop fills the fixed header box without distortion and trims whatever overflows.
        Image(
            painter = painterResource(id = R.drawable.ic_bannerteh),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Box(modifier = Modifier
            .fillMaxSize()
            .background(gradient)
        )
    }
}

@Composable
fun Title(scrollState: ScrollState, modifier: Modifier = Modifier) {
    // The measured size starts at 0 and is filled in after the first layout, so the first frame
    // places the title as if it had no size.
    var titleHeightPx by remember { mutableStateOf(0f) }
    var titleWidthPx by remember { mutableStateOf(0f) }
    Text(
        text = "Selamat Datang",
        fontSize = 30.sp,
        color = Color.White,
        fontWeight = FontWeight.Bold,
        modifier = modifier
            .graphicsLayer {
                // Moves the title from the bottom of the header into the toolbar while shrinking it
                val collapseRange = headerHeight.toPx() - toolbarHeight.toPx()
                // Clamped so scrolling past the collapse range keeps the title at its final
                // toolbar position and size; for example, 194 px of scroll over a 388 px range
                // gives 0.5.
                val collapseFraction = (scrollState.value / collapseRange).coerceIn(0f, 1f)
                // Shrinks to 70% when fully collapsed; at a fraction of 0.5 the scale is 0.85.
                val scale = 1f - collapseFraction * 0.3f
                // Places the title's bottom paddingMedium above the header's lower edge.
                val expandedY = headerHeight.toPx() - titleHeightPx - paddingMedium.toPx()
                // Centres the title vertically in the toolbar.
                val collapsedY = (toolbarHeight.toPx() - titleHeightPx) / 2f
                // Interpolates linearly between the two positions by collapseFraction.
                translationY = expandedY + (collapsedY - expandedY) * collapseFraction
                // Scaling pivots on the centre, which pulls the left edge inward by width × (1 −
                // scale) / 2; subtracting that keeps the left edge at titlePaddingStart, so a 200
                // px title at scale 0.85 shifts 15 px.
                translationX = titlePaddingStart.toPx() - titleWidthPx * (1f - scale) / 2f
                scaleX = scale
                scaleY = scale
            }
            .onGloballyPositioned { coordinates ->
                titleHeightPx = coordinates.size.height.toFloat()
                // Writing these states re-runs the graphicsLayer block that reads them, which
                // feeds the real measured size back into the position math.
                titleWidthPx = coordinates.size.width.toFloat()
            }
    )
}
