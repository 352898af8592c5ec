/*
 * Hides a modal bottom sheet, shaped as a suspend block that the add-task sheet launches once a
 * task is submitted.
 */
package com.dallevia.android.jawa.widget.presentation.tasks

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class HideSheetAfterAction(private val sheetState: ModalBottomSheetState): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
