/*
 * Hosts the task list in a Material 3 scaffold, with the add sheet driven by the older material
 * library's ModalBottomSheetState. The screen creates the sheet state, focus requester, snackbar
 * state and settings flag. It hands them, with the model and its uiState, to TasksSheetContent.
 * Sheet changes run as coroutines in the screen's scope through the HideSheetEffect and
 * ExpandSheetAndFocusEffect blocks. The back button, system back and add button all decide from
 * whether the sheet is currently shown.
 */
package com.dallevia.android.jawa.widget.presentation.tasks

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.dallevia.android.jawa.widget.R
import kotlinx.coroutines.launch

/**
 * The tasks screen: the list under a top bar (back, the order settings toggle, search) and the add
 * sheet, which addTask opens at the start.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun TasksScreen(navController: NavHostController, addTask: Boolean, viewModel: TasksViewModel = hiltViewModel()) {
    val scope = rememberCoroutineScope()
    // Held with remember, so the sheet starts hidden each time this composable enters.
    val sheetState = remember { ModalBottomSheetState(ModalBottomSheetValue.Hidden) }
    val focusRequester = remember { FocusRequester() }
    // Only its snackbar host state is used here, as the scaffold's snackbar host.
    val scaffoldState = remember { ScaffoldState(SnackbarHostState()) }
    // Passed as a State object so TasksSheetContent reads the same flag that the top bar toggles.
    val orderSettingsVisible = remember { mutableStateOf(false) }
    // Recomputed on each recomposition from the sheet's current value. Any value other than Hidden
    // counts as shown, including half-expanded.
    val sheetShown = sheetState.currentValue != ModalBottomSheetValue.Hidden
    // Enabled only while the sheet shows, so system back hides the sheet first and otherwise falls
    // through to normal navigation.
    BackHandler(sheetShown) { scope.launch(block = HideSheetEffect(sheetState)) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.tasks)) },
                navigationIcon = {
                    IconButton(onClick = {
                        // Back hides the sheet while it shows, else leaves the screen.
                        if (sheetShown) scope.launch(block = HideSheetEffect(sheetState)) else navController.popBackStack()
                    }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.task_back)) }
                },
                actions = {
                    IconButton(onClick = { orderSettingsVisible.value = !orderSettingsVisible.value }) {
                        Icon(Icons.Default.Menu, stringResource(R.string.task_order_by))
                    }
                    IconButton(onClick = { navController.navigate("task_search_screen") }) {
                        Icon(Icons.Default.Search, stringResource(R.string.task_search))
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(scaffoldState.snackbarHostState) },
        floatingActionButton = {
            if (!sheetShown) {
                // The add button is absent while the sheet shows, so it cannot open the sheet a
                // second time.
                FloatingActionButton(onClick = { scope.launch(block = ExpandSheetAndFocusEffect(sheetState, focusRequester)) }) {
                    Icon(Icons.Default.Add, stringResource(R.string.add_task))
                }
            }
        }
    ) { paddingValues ->
        Box(Modifier.padding(paddingValues)) {
            // The Box applies the scaffold padding, and the same values are passed on as well.
            TasksSheetContent(
                paddingValues, sheetState, focusRequester, viewModel, scope, viewModel.uiState, scaffoldState, addTask,
                orderSettingsVisible, navController
            )
        }
    }
}
