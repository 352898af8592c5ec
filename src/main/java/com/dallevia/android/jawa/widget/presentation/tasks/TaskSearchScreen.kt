/*
 * Searches the tasks as the user types. Each change to the query goes to the model as SearchTasks,
 * and the list shows whatever uiState.searchTasks holds at the time. Keys, content types and row
 * content all come from helpers built on the same searchTasks list. The row renderer also receives
 * the model and navController.
 */
package com.dallevia.android.jawa.widget.presentation.tasks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.dallevia.android.jawa.widget.R

/** task_search_screen: a query field over the matching tasks; a tap opens the task. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaskSearchScreen(navController: NavHostController, viewModel: TasksViewModel = hiltViewModel()) {
    // The query survives rotation while the results live in the model. An empty field still sends
    // a search, with an empty query. Since the model cancels the previous search on each new one,
    // only the newest query's results reach the list.
    var query by rememberSaveable { mutableStateOf("") }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.task_search)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.task_back))
                    }
                }
            )
        }
    ) { paddingValues ->
        Column(Modifier.padding(paddingValues)) {
            OutlinedTextField(
                value = query,
                onValueChange = {
                    query = it
                    viewModel.onEvent(TaskEvent.SearchTasks(it))
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                label = { Text(stringResource(R.string.task_search_query)) },
                singleLine = true
            )
            // Read during composition, so each new result list rebuilds both the keys and the
            // rows.
            val searchTasks = viewModel.uiState.searchTasks
            // items needs a key for every position, unique within the list, and the !! below
            // throws if the lookup returns null.
            val keys = TaskItemKeyLookup(1, searchTasks)
            LazyColumn(
                contentPadding = PaddingValues(start = 4.dp, top = 12.dp, end = 4.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(
                    searchTasks.size,
                    key = { keys(it)!! },
                    contentType = TaskItemKeyLookup(2, searchTasks),
                    itemContent = TaskItemRenderer(searchTasks, viewModel, navController)
                )
            }
        }
    }
}
