/*
 * Lays out the main screen as a Scaffold whose bottom bar is a row of tab buttons driving a
 * second, inner nav controller. The inner NavHost swaps between the Spaces, Dashboard and Settings
 * tabs, while each tab gets the outer navController to open full screens above the tabs. The bar
 * reads the inner controller's current destination to mark the selected tab, so tab switches
 * recompose the bar.
 */
package com.dallevia.android.jawa.widget.presentation.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.presentation.main.components.BottomBarItemContent
import com.dallevia.android.jawa.widget.presentation.util.BottomNavItem

/**
 * The order here is the left-to-right order of the bar.
 */
private val tabs = listOf(BottomNavItem.Spaces, BottomNavItem.Dashboard, BottomNavItem.Settings)

/**
 * The app's main screen: a bottom bar over the tabs, which have their own nav host starting at
 * startRoute. navController is the app's nav host, where the screens the tabs open live.
 */
@Composable
fun MainScreen(startRoute: String, activity: MainActivity, navController: NavHostController) {
    val tabsController = rememberNavController()
    // Collected as state so each navigation recomposes the bar; the value is null before the graph
    // is set, and then no tab is selected.
    val currentDestination = tabsController.currentBackStackEntryAsState().value?.destination
    Scaffold(
        bottomBar = {
            Row(
                Modifier.fillMaxWidth().navigationBarsPadding().padding(8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                for (item in tabs) {
                    val selected = currentDestination?.route == item.route
                    Box(Modifier.clip(CircleShape).clickable {
                        tabsController.navigate(item.route) {
                            // Popping back to startRoute on each switch keeps at most the start
                            // tab under the chosen one, so back from any tab returns to the start
                            // tab and then leaves.
                            popUpTo(startRoute)
                            // Tapping the tab already shown reuses its entry instead of stacking a
                            // copy.
                            launchSingleTop = true
                        }
                    }) {
                        // Selection is decided here by route equality, and the content gets both
                        // the resulting colours and the destination.
                        BottomBarItemContent(
                            background = if (selected) MaterialTheme.colorScheme.primary else Color.Transparent,
                            currentDestination = currentDestination,
                            item = item,
                            contentColor = if (selected) MaterialTheme.colorScheme.onPrimary
                            else MaterialTheme.colorScheme.onSurface
                        )
                    }
                }
            }
        }
    ) { padding ->
        NavHost(tabsController, startRoute, Modifier.padding(padding)) {
            composable(BottomNavItem.Spaces.route) { SpacesScreen(navController) }
            // The dashboard takes the activity's viewModel rather than one scoped to this back
            // stack entry, so its state outlives tab switches.
            composable(BottomNavItem.Dashboard.route) { DashboardScreen(navController, activity.viewModel) }
            composable(BottomNavItem.Settings.route) { SettingsScreen(navController) }
        }
    }
}

/**
 * title is a string resource id, shown large with 16dp padding at the top of each tab.
 */
@Composable
internal fun TabTitle(title: Int) {
    Text(
        text = stringResource(title),
        modifier = Modifier.padding(16.dp),
        style = MaterialTheme.typography.headlineMedium
    )
}
