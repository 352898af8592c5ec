/*
 * Fixed set of bottom-bar tabs; each object pairs a route with unselected and selected drawable
 * ids and a title string id. Being sealed, a when over the three tabs needs no else branch.
 */
package com.dallevia.android.jawa.widget.presentation.util

import com.dallevia.android.jawa.widget.R

/** A tab of the main screen's bottom bar: its route in the tabs' nav host, icons and title. */
sealed class BottomNavItem(val route: String, val icon: Int, val iconSelected: Int, val title: Int) {
    object Spaces : BottomNavItem("spaces_screen", R.drawable.ic_spaces, R.drawable.ic_spaces_selected, R.string.spaces)
    object Dashboard :
        BottomNavItem("dashboard_screen", R.drawable.ic_dashboard, R.drawable.ic_dashboard_selected, R.string.dashboard)
    object Settings :
        BottomNavItem("settings_screen", R.drawable.ic_settings, R.drawable.ic_settings_selected, R.string.settings)
}
