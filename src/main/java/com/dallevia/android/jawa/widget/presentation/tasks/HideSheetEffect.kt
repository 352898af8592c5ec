package com.dallevia.android.jawa.widget.presentation.tasks

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend block that hides the modal bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
class HideSheetEffect(
    private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    /**
     * Hides the sheet.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while the sheet animates closed, so it must run inside a coroutine.
        sheetState.hide()
    }
}
