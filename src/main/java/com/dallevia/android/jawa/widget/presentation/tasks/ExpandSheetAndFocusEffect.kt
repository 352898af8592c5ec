/*
 * Expands a modal bottom sheet with animation and then requests keyboard focus, packaged as a
 * suspend block that can be handed to a coroutine launch.
 */
package com.dallevia.android.jawa.widget.presentation.tasks

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class ExpandSheetAndFocusEffect(
    private val sheetState: ModalBottomSheetState,
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // animateTo suspends until the animation ends, so focus is requested only once the sheet
        // is open; cancellation skips it.
        sheetState.animateTo(ModalBottomSheetValue.Expanded)
        focusRequester.requestFocus()
    }
}
