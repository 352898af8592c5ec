/*
 * Composes one of three settings pieces picked by classId: the scrolling settings list, the UI
 * mode display item, or the start screen item. Both items read their current Boolean flag from
 * viewModel.getSettingsUseCase, which shows false until the flow emits. Each piece is handed a
 * SettingsStartScreenLazyListContent: kind 0 builds the list rows, and kinds 1 and 2 are the
 * toggle callbacks, so writes go back through the same view model that supplies the flags.
 */
package com.dallevia.android.jawa.widget.app

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.work.Operation
import com.dallevia.android.jawa.widget.presentation.settings.SettingsViewModel

// classId 0: screen body holding the LazyColumn
// classId 1: UI mode display item
// classId 2: start screen item
class SettingsStartScreenItemContent(
    val viewModel: SettingsViewModel,
    val onClickstart: () -> Unit,
    val classId: Int
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(scope: Any?, composer: Composer, constraint: Int) {
        // The body is composed when the masked bits of constraint differ from 16 or the composer
        // cannot skip. For example, 17 gives 17 and 81 = 17, so it composes, while 16 with a
        // skipping composer jumps to the group end.
        if ((constraint and 81 != 16) || !composer.skipping) {
            when (classId) {
                0 -> LazyColumn(
                    Modifier.fillMaxWidth(),
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    SettingsStartScreenLazyListContent(viewModel, onClickstart, 0),
                    composer,
                    6,
                    254
                )
                // The item reads ui_dislpay and gets a kind 1 callback that writes the same key,
                // so it shows what its toggle stores.
                1 -> Operation.State.UImodeDisplaySettingsItem(
                    viewModel.getSettingsUseCase(
                        booleanPreferencesKey("ui_dislpay"),
                        false
                    ).collectAsState(false, null, composer, 2).value,
                    SettingsStartScreenLazyListContent(viewModel, onClickstart, 1),
                    composer,
                    0
                )
                else -> Operation.State.SaveSettingsItem(
                    viewModel.getSettingsUseCase(
                        booleanPreferencesKey("startapp_dislpay"),
                        false
                    ).collectAsState(false, null, composer, 2).value,
                    SettingsStartScreenLazyListContent(viewModel, onClickstart, 2),
                    composer,
                    0
                )
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
