package com.dallevia.android.jawa.widget.presentation.notes

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material.ScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.presentation.util.OrderRadioRows
import com.dallevia.android.jawa.widget.presentation.util.RadioRow
import com.dallevia.android.jawa.widget.domain.model.NoteFolder
import com.dallevia.android.jawa.widget.util.settings.ItemView
import com.dallevia.android.jawa.widget.util.settings.Order
import kotlin.jvm.internal.Lambda

/** The notes screen: a notes tab and a folders tab, the order and view settings, the add button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotesScreen(navController: NavHostController, viewModel: NotesViewModel) {
    val uiState = viewModel.uiState
    val scaffoldState = remember { ScaffoldState(SnackbarHostState()) }
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    val openCreateFolderDialog = remember { mutableStateOf(false) }
    var settingsVisible by remember { mutableStateOf(false) }
    ErrorSnackbarEffect(uiState, scaffoldState, viewModel)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.notes)) },
                actions = {
                    IconButton(onClick = { navController.navigate(Screen.NoteSearch.route) }) {
                        Icon(Icons.Default.Search, stringResource(R.string.note_search))
                    }
                    IconButton(onClick = { settingsVisible = !settingsVisible }) {
                        Icon(Icons.Default.Settings, stringResource(R.string.note_order_and_view))
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(scaffoldState.snackbarHostState) },
        floatingActionButton = {
            FloatingActionButton(onClick = {
                // The notes tab opens a new note, the folders tab the new-folder dialog.
                if (selectedTab.intValue == 0) navController.navigate(Screen.NoteDetail.createRoute(-1, -1))
                else openCreateFolderDialog.value = true
            }) { Icon(Icons.Default.Add, stringResource(R.string.note_add)) }
        }
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            TabRow(selectedTab.intValue) {
                listOf(R.string.notes, R.string.note_folders).forEachIndexed { index, title ->
                    Tab(selectedTab.intValue == index, { selectedTab.intValue = index }, text = { Text(stringResource(title)) })
                }
            }
            AnimatedVisibility(settingsVisible) {
                NotesSettingsSection(
                    order = uiState.order,
                    onOrderChange = { viewModel.onEvent(NoteEvent.UpdateOrder(it)) },
                    view = uiState.view,
                    onViewChange = @JvmSerializableLambda { view: ItemView -> viewModel.onEvent(NoteEvent.UpdateView(view)) }
                )
            }
            if (selectedTab.intValue == 0) {
                if (uiState.notes.isEmpty()) NoNotesMessage()
                else if (uiState.view == ItemView.LIST) LazyColumn(content = NotesListBuilder(uiState, navController, 0) as LazyListScope.() -> Unit)
                else LazyVerticalStaggeredGrid(
                    StaggeredGridCells.Fixed(2),
                    Modifier.padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    content = NotesListBuilder(uiState, navController, 3) as LazyStaggeredGridScope.() -> Unit
                )
            } else {
                LazyColumn {
                    items(uiState.folders, key = { it.id }) { folder ->
                        Text(
                            folder.name,
                            Modifier.fillMaxWidth().clickable {
                                navController.navigate(Screen.NoteFolderDetails.createRoute(folder.id))
                            }.padding(16.dp),
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }
            }
        }
    }
    if (openCreateFolderDialog.value) {
        FolderNameDialog(R.string.note_new_folder, "", { openCreateFolderDialog.value = false }) {
            viewModel.onEvent(NoteEvent.CreateFolder(NoteFolder(it)))
            openCreateFolderDialog.value = false
        }
    }
}

/** A dialog asking for a folder's name (new folder, rename). */
@Composable
internal fun FolderNameDialog(title: Int, name: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    var text by remember { mutableStateOf(name) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(title)) },
        text = { OutlinedTextField(text, { text = it }, label = { Text(stringResource(R.string.note_folder_name)) }) },
        confirmButton = { TextButton({ onConfirm(text) }) { Text(stringResource(R.string.note_save)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.note_cancel)) } }
    )
}

/** The order and view settings (the view rows written plainly for NotesSettingsSectionContent.kt). */
@Composable
private fun NotesSettingsSection(
    order: Order,
    onOrderChange: (Order) -> Unit,
    view: ItemView,
    onViewChange: (ItemView) -> Unit
) {
    Column {
        OrderRadioRows(order, onOrderChange)
        ItemView.entries.forEach { item ->
            RadioRow(stringResource(item.title), view.title == item.title, NotesSettingsRadioAction(view, item, onViewChange as Lambda<*>, 0) as () -> Unit)
        }
    }
}
