package com.dallevia.android.jawa.widget.presentation.main

import android.app.Activity
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavType
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.compose.rememberNavController

import com.google.android.gms.ads.MobileAds
import com.dallevia.android.jawa.widget.presentation.bookmarks.BookmarkDetailsScreen
import com.dallevia.android.jawa.widget.presentation.bookmarks.BookmarkSearchScreen
import com.dallevia.android.jawa.widget.presentation.bookmarks.BookmarksScreen
import com.dallevia.android.jawa.widget.presentation.notes.NoteDetailsScreen
import com.dallevia.android.jawa.widget.presentation.notes.NoteFolderDetailsScreen
import com.dallevia.android.jawa.widget.presentation.notes.NotesScreen
import com.dallevia.android.jawa.widget.presentation.notes.NotesSearchScreen
import com.dallevia.android.jawa.widget.presentation.notes.Screen
import com.dallevia.android.jawa.widget.presentation.tasks.TaskDetailScreen
import com.dallevia.android.jawa.widget.presentation.tasks.TaskSearchScreen
import com.dallevia.android.jawa.widget.presentation.tasks.TasksScreen
import com.dallevia.android.jawa.widget.presentation.diary.DiaryChartScreen
import com.dallevia.android.jawa.widget.presentation.diary.DiaryEntryDetailsScreen
import com.dallevia.android.jawa.widget.presentation.diary.DiaryScreen
import com.dallevia.android.jawa.widget.presentation.diary.DiarySearchScreen
import com.dallevia.android.jawa.widget.presentation.calendar.CalendarEventDetailsScreen
import com.dallevia.android.jawa.widget.presentation.calendar.CalendarScreen
import com.dallevia.android.jawa.widget.presentation.util.BottomNavItem
import com.dallevia.android.jawa.widget.ui.theme.KalenderJawaTheme
import com.dallevia.android.jawa.widget.ui.theme.Rubik
import com.dallevia.android.jawa.widget.ui.theme.toInt

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_MainActivity base class from this annotation, which lets viewModels()
 * supply a Hilt-provided MainViewModel.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Lazy: the view model is created on first access, which here happens inside setContent and in
     * StartUpScreenLoader, both after super.onCreate.
     */
    val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before setContent and before the view model is touched, since the activity and
        // its Hilt base are set up here.
        super.onCreate(savedInstanceState)
        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this) { }
        // SettingsItemContent reads this field to finish the running screen when the UI-mode
        // setting is switched off.
        MainActivity.activity = this
        setContent {
            // Loaded once, before the first tab is composed, so that tab already follows the setting.
            val startUpScreenSettings = remember {
                // StartUpScreenLoader blocks the main thread until defaultStartUpScreen emits,
                // then writes into this state; remember keeps recomposition from loading it again.
                mutableStateOf(0).also { StartUpScreenLoader(it, this@MainActivity).load() }
            }
            // Starts as false, so screenshots are allowed until the flow's first value arrives.
            val blockScreenshots = viewModel.blockScreenshots.collectAsState(false)
            // Keyed on the value, so the window flag is applied on first composition and again
            // each time the setting flips.
            LaunchedEffect(blockScreenshots.value) {
                ScreenshotFlagUpdater(blockScreenshots, this@MainActivity).update()
            }
            // These initial values are used until the theme and font flows emit.
            val theme = viewModel.theme.collectAsState(2)
            val font = viewModel.font.collectAsState(Rubik.toInt())
            KalenderJawaTheme(theme.value, font.value) {
                val navController = rememberNavController()
                // A stored 0 opens the Spaces tab first; any other value, such as the 1 written by
                // StartUpScreenAction's first handler, opens Dashboard.
                val startRoute =
                    if (startUpScreenSettings.value == 0) BottomNavItem.Spaces.route else BottomNavItem.Dashboard.route
                // The graph's start stays main_screen; the chosen tab is handed to MainScreen
                // instead of changing the start destination.
                NavHost(navController, "main_screen") {
                    composable("main_screen") { MainScreen(startRoute, this@MainActivity, navController) }
                    // Bookmarks
                    composable("bookmarks_screen") { BookmarksScreen(navController) }
                    // The id comes from the path as an int, so bookmark_detail_screen/7 opens
                    // bookmark 7; the !! assumes an arguments bundle is present.
                    composable(
                        "bookmark_detail_screen/{bookmark_id}",
                        listOf(navArgument("bookmark_id") { type = NavType.IntType })
                    ) { BookmarkDetailsScreen(navController, it.arguments!!.getInt("bookmark_id")) }
                    composable("bookmark_search_screen") { BookmarkSearchScreen(navController) }
                    // Notes
                    composable(Screen.Notes.route) { NotesScreen(navController, hiltViewModel()) }
                    // Both ids are plain IntType with no default; Bundle.getInt returns 0 for a
                    // key that isn't in the bundle.
                    composable(
                        Screen.NoteDetail.route,
                        listOf(
                            navArgument("note_id", NavArgumentLambda.intArgument1),
                            navArgument("folder_id", NavArgumentLambda.intArgument2)
                        )
                    ) {
                        val arguments = it.arguments!!
                        NoteDetailsScreen(navController, hiltViewModel(), arguments.getInt("note_id"), arguments.getInt("folder_id"))
                    }
                    composable(Screen.NoteSearch.route) { NotesSearchScreen(navController, hiltViewModel()) }
                    // intArgument5 configures the same plain IntType as intArgument1.
                    composable(
                        Screen.NoteFolderDetails.route, listOf(navArgument("folder_id", NavArgumentLambda.intArgument5))
                    ) { NoteFolderDetailsScreen(navController, hiltViewModel(), it.arguments!!.getInt("folder_id")) }
                    // Tasks
                    composable(
                        "tasks_screen?add_task={add_task}",
                        listOf(navArgument("add_task", NavArgumentLambda.boolArgument)),
                        listOf(navDeepLink { uriPattern = "app://com.dallevia.android.jawa.widget/tasks/{add_task}" })
                    ) { TasksScreen(navController, it.arguments?.getBoolean("add_task") ?: false) }
                    // Reachable as task_detail_screen/{id} or through the task_details deep link;
                    // if there is no arguments bundle, the id becomes -1.
                    composable(
                        "task_detail_screen/{task_id}",
                        listOf(navArgument("task_id", NavArgumentLambda.intArgument1)),
                        listOf(navDeepLink { uriPattern = "app://com.dallevia.android.jawa.widget/task_details/{task_id}" })
                    ) { TaskDetailScreen(navController, it.arguments?.getInt("task_id") ?: -1) }
                    composable("task_search_screen") { TaskSearchScreen(navController) }
                    // Diary
                    composable("diary_screen") { DiaryScreen(navController) }
                    composable("diary_chart_screen") { DiaryChartScreen() }
                    composable("diary_search_screen") { DiarySearchScreen(navController) }
                    // Same int path pattern as the bookmark route, e.g. diary_detail_screen/3
                    // gives 3.
                    composable(
                        "diary_detail_screen/{diary_id}",
                        listOf(navArgument("diary_id") { type = NavType.IntType })
                    ) { DiaryEntryDetailsScreen(navController, it.arguments!!.getInt("diary_id")) }
                    // Calendar
                    composable(
                        "calendar_screen",
                        deepLinks = listOf(navDeepLink { uriPattern = "app://com.dallevia.android.jawa.widget/calendar" })
                    ) { CalendarScreen(navController) }
                    // The event arrives as a raw string from the path or the deep link; a missing
                    // or null value becomes an empty string before CalendarEventDetailsScreen sees
                    // it.
                    composable(
                        "calendar_event_details_screen/{calendar_event}",
                        arguments = listOf(navArgument("calendar_event") {
                            type = NavType.StringType
                            // Declared nullable so a null value is accepted for this string
                            // argument.
                            nullable = true
                        }),
                        deepLinks = listOf(navDeepLink {
                            uriPattern = "app://com.dallevia.android.jawa.widget/calendar_event_details/{calendar_event}"
                        })
                    ) { CalendarEventDetailsScreen(navController, it.arguments?.getString("calendar_event") ?: "") }
                    // Import and export
                    composable("import_export_screen") { ImportExportScreen() }
                }
            }
        }
    }

    companion object {
        /** The running main screen, finished when the settings switch to the other view. */
        var activity: Activity? = null
    }
}
