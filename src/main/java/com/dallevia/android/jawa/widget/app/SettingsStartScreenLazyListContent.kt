/*
 * Fills the settings LazyColumn and handles its two toggles, with kind choosing the role. For kind
 * 0 it adds rows in this order: a SettingsStartItem, a full-width banner, two more
 * SettingsStartItem rows, the UI mode and start screen toggles, the about items and a 60 dp bottom
 * spacer. Each toggle gets a new instance of this class as its callback, with kind 1 or 2. That
 * callback writes to the view model first and only then calls onClickstart.
 */
package com.dallevia.android.jawa.widget.app

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.dallevia.android.jawa.widget.presentation.main.AdmobBanner
import com.dallevia.android.jawa.widget.presentation.settings.SaveSettingsApp
import com.dallevia.android.jawa.widget.presentation.settings.SettingsViewModel
import com.dallevia.android.jawa.widget.presentation.settings.UImodeSettingsItem
import com.dallevia.android.jawa.widget.presentation.settings.aboutItems

// kind 0: content of the settings LazyColumn
// kind 1: UI mode toggle callback
// kind 2: start screen toggle callback
class SettingsStartScreenLazyListContent(
    val viewModel: SettingsViewModel,
    val onClickstart: () -> Unit,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * The type of param depends on kind: a LazyListScope for 0 and a Boolean otherwise. A
     * mismatched type throws ClassCastException instead of being ignored.
     */
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val scope = param as LazyListScope
                scope.item { SettingsStartItem(viewModel, 0) }
                scope.item { AdmobBanner(Modifier.fillMaxWidth()) }
                scope.item { SettingsStartItem(viewModel, 1) }
                scope.item { SettingsStartItem(viewModel, 2) }
                // The toggle shows the stored ui_dislpay flag, which is false until the flow
                // emits.
                scope.item {
                    UImodeSettingsItem(
                        viewModel.getSettingsUseCase(booleanPreferencesKey("ui_dislpay"), false).collectAsState(false).value,
                        SettingsStartScreenLazyListContent(viewModel, onClickstart, 1)
                    )
                }
                scope.item {
                    SaveSettingsApp(
                        viewModel.getSettingsUseCase(booleanPreferencesKey("startapp_dislpay"), false).collectAsState(false).value,
                        SettingsStartScreenLazyListContent(viewModel, onClickstart, 2)
                    )
                }
                scope.aboutItems()
                scope.item { Spacer(Modifier.height(60.dp)) }
            }
            1 -> {
                val enabled = param as Boolean
                // These key strings must match the ones the items of kind 0 read, including
                // their spelling.
                viewModel.saveSettings(booleanPreferencesKey("ui_dislpay"), enabled)
                // Setting UI mode to either value also resets startapp_dislpay to false. For
                // example, passing true writes ui_dislpay = true and startapp_dislpay = false, and
                // then calls onClickstart.
                viewModel.saveSettings(booleanPreferencesKey("startapp_dislpay"), false)
                onClickstart()
            }
            else -> {
                // Any kind other than 0 or 1 lands here and writes only the start screen flag,
                // then calls onClickstart.
                viewModel.saveSettings(booleanPreferencesKey("startapp_dislpay"), param as Boolean)
                onClickstart()
            }
        }
    }

}
