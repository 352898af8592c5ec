/*
 * Composable wrapper that calls NotesScreen for classId 0 and NotesSearchScreen otherwise,
 * treating the first argument as the Composer. The captured changed flags are ORed with 1, so a
 * captured 0x6 becomes 0x7; the second argument is ignored.
 */
package com.dallevia.android.jawa.widget.presentation.notes

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class NotesScreenContent(
    val navController: NavHostController,
    val viewModel: NotesViewModel,
    val changed: Int,
    val classId: Int
) : Lambda<Unit>(2), Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        when (classId) {
            0 -> {
                NotesScreen(navController = navController, viewModel = viewModel, p1 as Composer, changed or 0x1)
            }
            else -> {
                NotesSearchScreen(navController = navController, viewModel = viewModel, p1 as Composer, changed or 0x1)
            }
        }
    }
}
