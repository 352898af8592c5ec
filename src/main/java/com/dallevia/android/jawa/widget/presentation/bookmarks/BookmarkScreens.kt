/*
 * Compose screens for bookmarks: a main screen with a list or grid and display settings, a detail
 * screen that adds, edits or deletes one bookmark, and a search screen. All three read
 * BookmarksViewModel.uiState and send BookmarkEvents through onEvent; navigation uses route
 * strings, with the detail route carrying the bookmark id and -1 meaning a new one. BookmarksList
 * and BookmarkItem are shared by the main and search screens, and openUrl is the one path for
 * opening links, reporting a bad URL through the callback it is given.
 */
package com.dallevia.android.jawa.widget.presentation.bookmarks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.presentation.util.OrderRadioRows
import com.dallevia.android.jawa.widget.presentation.util.RadioRow
import com.dallevia.android.jawa.widget.app.getString
import com.dallevia.android.jawa.widget.domain.model.Bookmark
import com.dallevia.android.jawa.widget.util.settings.ItemView
import com.dallevia.android.jawa.widget.util.settings.Order
import kotlinx.coroutines.CoroutineScope

/**
 * True only when the whole string matches the platform's WEB_URL pattern, so a scheme is optional
 * while text with spaces or an empty string fails.
 */
fun String.isValidUrl(): Boolean = Patterns.WEB_URL.matcher(this).matches()

/** Opens a valid URL in a browser, with http:// added when it has no scheme; otherwise calls onInvalidUrl. */
fun openUrl(context: Context, url: String, onInvalidUrl: () -> Unit) {
    if (url.isValidUrl()) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Without the prefix the parsed Uri would have no scheme for a browser's intent filter to
        // match.
        intent.data = Uri.parse(if (!url.startsWith("http://") && !url.startsWith("https://")) "http://$url" else url)
        context.startActivity(intent)
    } else {
        onInvalidUrl()
    }
}

/**
 * Shows the invalid-URL text in the scaffold's snackbar host; showSnackbar suspends until the
 * snackbar is dismissed or times out, so this must run in a coroutine.
 */
suspend fun ShowBookmarkSearchInvalidUrlSnack(scaffoldState: ScaffoldState) {
    scaffoldState.snackbarHostState.showSnackbar(getString(R.string.invalid_url))
}

/**
 * Same message and snackbar host as the function above.
 */
suspend fun ShowBookmarkSearchInvalidUrlSnackbarFromGrid(scaffoldState: ScaffoldState) {
    scaffoldState.snackbarHostState.showSnackbar(getString(R.string.invalid_url))
}

/** A tap on the card opens the detail (onClick); its open-link button opens the URL. */
@Composable
fun BookmarkItem(modifier: Modifier, bookmark: Bookmark, onClick: (Bookmark) -> Unit, onInvalidUrl: () -> Unit) {
    // Read during composition because openUrl, called later from the click lambda, needs a Context
    // and LocalContext can only be read while composing.
    val context = LocalContext.current
    // The whole card opens the detail; the icon button inside consumes its own taps, so opening
    // the link does not also trigger onClick.
    Card(modifier.fillMaxWidth().clickable { onClick(bookmark) }) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.Top) {
            // weight(1f) gives the text column all the width left after the icon button, so long
            // text wraps or is cut instead of pushing the button off the card.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Blank titles and descriptions are left out rather than shown as empty lines,
                // since Bookmark defaults both to empty strings.
                if (bookmark.title.isNotBlank()) Text(bookmark.title, style = MaterialTheme.typography.titleMedium)
                // The URL is always shown, cut to one line with an ellipsis.
                Text(
                    bookmark.url, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall,
                    maxLines = 1, overflow = TextOverflow.Ellipsis
                )
                if (bookmark.description.isNotBlank()) {
                    Text(bookmark.description, style = MaterialTheme.typography.bodyMedium, overflow = TextOverflow.Ellipsis)
                }
            }
            // The URL is checked only on tap, so a stored URL that fails the check shows up
            // through onInvalidUrl rather than while the list is drawn.
            IconButton(onClick = { openUrl(context, bookmark.url, onInvalidUrl) }, content = openLinkIcon)
        }
    }
}

/** The bookmarks as a list or a grid; search picks the search screen's handlers. */
@Composable
fun BookmarksList(
    bookmarks: List<Bookmark>,
    view: ItemView,
    search: Boolean,
    navController: NavHostController,
    scope: CoroutineScope,
    scaffoldState: ScaffoldState,
) {
    // Both layouts key items by bookmark id so animateItem can animate moves when order or
    // contents change; keys must be unique, which Room's primary key gives stored bookmarks.
    if (view == ItemView.LIST) {
        // The list uses variant 1 when searching and 0 otherwise; each item's click and
        // invalid-URL handlers are built with it.
        val variant = if (search) 1 else 0
        LazyColumn(contentPadding = PaddingValues(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Handlers are created per item: the click handler is built with this bookmark, and
            // BookmarkItem calls it with the same bookmark on tap.
            items(bookmarks, key = { it.id }) { bookmark ->
                BookmarkItem(
                    Modifier.animateItem(), bookmark, BookmarkDetailNavigationLambda(navController, bookmark, variant)::invoke,
                    LaunchInvalidUrlSnackbar(scope, scaffoldState, variant)::invoke
                )
            }
        }
    } else {
        // The grid uses variant 2 when searching and 3 otherwise.
        val variant = if (search) 2 else 3
        // Two fixed columns, with the same 8 dp spacing as the list in both directions.
        LazyVerticalGrid(
            GridCells.Fixed(2), contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Outside search every cell is 220 dp tall so rows line up; search results size to
            // their content.
            items(bookmarks, key = { it.id }) { bookmark ->
                BookmarkItem(
                    if (search) Modifier.animateItem() else Modifier.animateItem().height(220.dp), bookmark,
                    BookmarkDetailNavigationLambda(navController, bookmark, variant)::invoke,
                    LaunchInvalidUrlSnackbar(scope, scaffoldState, variant)::invoke
                )
            }
        }
    }
}

/**
 * Body of the main screen's dropdown: an order heading with order rows, then one radio row per
 * ItemView value. It holds no state; what is selected comes from order and view, and changes leave
 * only through the callbacks.
 */
@Composable
fun BookmarksSettings(order: Order, onOrderChange: (Order) -> Unit, view: ItemView, onViewChange: (ItemView) -> Unit) {
    Column {
        Text(stringResource(R.string.order_by), Modifier.padding(16.dp, 8.dp), style = MaterialTheme.typography.titleSmall)
        OrderRadioRows(order, onOrderChange)
        // Choosing a row reports that ItemView; the radio moves only once the saved setting flows
        // back into uiState.view.
        for (item in ItemView.entries) RadioRow(stringResource(item.title), view == item) { onViewChange(item) }
    }
}

/**
 * Main bookmarks screen: a row with the settings dropdown and search button above the list or grid
 * built from uiState.
 */
@Composable
fun BookmarksScreen(navController: NavHostController, viewModel: BookmarksViewModel = hiltViewModel()) {
    // uiState is Compose state in the ViewModel, so reading it here recomposes the screen when the
    // stored bookmarks, order or view change.
    val uiState = viewModel.uiState
    val scope = rememberCoroutineScope()
    // remember keeps one snackbar host across recompositions, so a snackbar being shown is not
    // dropped.
    val scaffoldState = remember { ScaffoldState(SnackbarHostState()) }
    // settingsVisible drives the dropdown: the order icon opens it, and an outside tap or back
    // press dismisses it.
    var settingsVisible by remember { mutableStateOf(false) }
    // The add button opens the detail route with id -1, which BookmarkDetailsScreen treats as a
    // new bookmark.
    Scaffold(
        topBar = bookmarksTopAppBar,
        floatingActionButton = {
            FloatingActionButton(
                onClick = { navController.navigate("bookmark_detail_screen/-1") },
                containerColor = MaterialTheme.colorScheme.primary,
                content = addBookmarkIcon
            )
        },
        snackbarHost = { SnackbarHost(scaffoldState.snackbarHostState) }
    ) { padding ->
        Column(Modifier.padding(padding)) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
                Box {
                    IconButton(onClick = { settingsVisible = true }, content = orderByIcon)
                    DropdownMenu(settingsVisible, onDismissRequest = { settingsVisible = false }) {
                        // The dropdown stays open after a choice, since neither callback given
                        // here resets settingsVisible.
                        BookmarksSettings(
                            uiState.order, BookmarkEventLambda(viewModel, 0)::invoke,
                            uiState.view, BookmarkEventLambda(viewModel, 1)::invoke
                        )
                    }
                }
                // Search is a separate route; hiltViewModel() there is scoped to that route's back
                // stack entry, so its results are not shared with this screen's ViewModel.
                IconButton(onClick = { navController.navigate("bookmark_search_screen") }, content = searchIcon)
            }
            // search is false here, so the main-screen variants and fixed grid heights apply.
            BookmarksList(uiState.bookmarks, uiState.view, false, navController, scope, scaffoldState)
        }
    }
}

/** bookmarkId -1 adds a new bookmark. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookmarkDetailsScreen(navController: NavHostController, bookmarkId: Int, viewModel: BookmarksViewModel = hiltViewModel()) {
    // Captured during composition for openUrl in the top bar's click handler.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val scaffoldState = remember { ScaffoldState(SnackbarHostState()) }
    // url is kept as a MutableState object, read and written through url.value, and the open-link
    // button reads it at tap time.
    val url = remember { mutableStateOf("") }
    var title by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }
    // Shows the confirmation dialog drawn at the end of this function.
    var openDeleteDialog by remember { mutableStateOf(false) }
    // Keyed on a constant, so the load runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        if (bookmarkId != -1) {
            // join waits for the GetBookmark coroutine, so uiState.bookmark below is the value
            // just loaded and not an earlier one.
            viewModel.onEvent(BookmarkEvent.GetBookmark(bookmarkId)).join()
            val bookmark = viewModel.uiState.bookmark
            // A loaded bookmark fills the fields. Without one, navigation returns to bookmarks_screen.
            if (bookmark != null) {
                url.value = bookmark.url
                title = bookmark.title
                description = bookmark.description
            } else {
                // inclusive false keeps bookmarks_screen itself and pops only the screens above
                // it.
                navController.popBackStack("bookmarks_screen", false)
            }
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(title = emptyContent, actions = {
                IconButton(
                    onClick = { openUrl(context, url.value, LaunchInvalidUrlSnackbar(scope, scaffoldState, 0)::invoke) },
                    content = openLinkIconSized
                )
                if (bookmarkId != -1) IconButton(onClick = { openDeleteDialog = true }, content = deleteIcon)
                IconButton(onClick = {
                    val now = System.currentTimeMillis()
                    val bookmark = viewModel.uiState.bookmark
                    viewModel.onEvent(
                        if (bookmark == null) {
                            // Add or update is chosen by uiState.bookmark, not by bookmarkId; a
                            // new bookmark gets now for both dates and id 0, so Room assigns its
                            // key. The screen is popped right after the event is sent, and
                            // BookmarksViewModel runs writes under NonCancellable, so the save
                            // still finishes.
                            BookmarkEvent.AddBookmark(Bookmark(url.value, title, description, now, now))
                        } else {
                            // copy keeps the stored id and createdDate, so the same row is updated
                            // and only updatedDate moves to now.
                            BookmarkEvent.UpdateBookmark(
                                bookmark.copy(url = url.value, title = title, description = description, updatedDate = now)
                            )
                        }
                    )
                    navController.popBackStack()
                }) {
                    Icon(Icons.Default.Check, stringResource(R.string.save_bookmark))
                }
            })
        },
        snackbarHost = { SnackbarHost(scaffoldState.snackbarHostState) }
    ) { padding ->
        Column(
            Modifier.padding(padding).padding(horizontal = 16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The URL is saved as typed, with no check; only opening the link tests it.
            OutlinedTextField(url.value, { url.value = it }, Modifier.fillMaxWidth(), label = urlText)
            OutlinedTextField(title, { title = it }, Modifier.fillMaxWidth(), label = titleText)
            OutlinedTextField(description, { description = it }, Modifier.fillMaxWidth(), label = descriptionText)
        }
    }
    // Confirming sends DeleteBookmark only when a bookmark was loaded, then closes the dialog and
    // leaves the screen; cancel or an outside tap only closes it.
    if (openDeleteDialog) {
        AlertDialog(
            onDismissRequest = { openDeleteDialog = false },
            title = deleteConfirmationTitleText,
            text = deleteConfirmationMessageText,
            confirmButton = {
                Button(
                    onClick = {
                        viewModel.uiState.bookmark?.let { viewModel.onEvent(BookmarkEvent.DeleteBookmark(it)) }
                        openDeleteDialog = false
                        navController.popBackStack()
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Red),
                    content = deleteBookmarkButtonText
                )
            },
            dismissButton = { Button(onClick = { openDeleteDialog = false }, content = cancelButtonText) }
        )
    }
}

/**
 * Search screen: each edit of the query sends SearchBookmarks, and the results in
 * uiState.searchBookmarks are shown with the same layout setting as the main screen.
 */
@Composable
fun BookmarkSearchScreen(navController: NavHostController, viewModel: BookmarksViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState
    val scope = rememberCoroutineScope()
    val scaffoldState = remember { ScaffoldState(SnackbarHostState()) }
    // The query lives only in this screen; the ViewModel keeps just the latest results.
    var query by remember { mutableStateOf("") }
    Scaffold(snackbarHost = { SnackbarHost(scaffoldState.snackbarHostState) }) { padding ->
        Column(Modifier.padding(padding)) {
            OutlinedTextField(
                query,
                {
                    query = it
                    // A search starts on every keystroke in its own coroutine; the list stays
                    // empty until the first edit, since nothing is searched when the screen opens.
                    viewModel.onEvent(BookmarkEvent.SearchBookmarks(it))
                },
                Modifier.fillMaxWidth().padding(16.dp, 8.dp),
                placeholder = searchBookmarksText,
                singleLine = true
            )
            // search is true here, which picks the search variants and content-sized grid cells.
            BookmarksList(uiState.searchBookmarks, uiState.view, true, navController, scope, scaffoldState)
        }
    }
}
