package com.dallevia.android.jawa.widget.app

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.dallevia.android.jawa.widget.presentation.settings.SettingsViewModel

// classId 0: content of the settings LazyColumn
// classId 1: UI mode toggle callback
// classId 2: start screen toggle callback
class SettingsStartScreenLazyListContent(
    val viewModel: SettingsViewModel,
    val onClickstart: () -> Unit,
    val classId: Int
) : Function1<Any?, Unit> {

    /**
     * The type of param depends on classId: a LazyListScope for 0 and a Boolean otherwise. A
     * mismatched type throws ClassCastException instead of being ignored.
     */
    override fun invoke(param: Any?) {
        when (classId) {
            0 -> {
                val scope = param as LazyListScope
                // Items are added in call order, which is the order they appear in the list.
                // Moving a call moves that row on screen.
                scope.item(
                    content = composableLambdaInstance(
                        954401038,
                        true,
                        `SettingAppKt$SettingsStartScreen$1$1$1`(viewModel, 0)
                    )
                )
                scope.item(content = `ComposableSingletons$SettingAppKt`.lambda_4)
                scope.item(
                    content = composableLambdaInstance(
                        -275180330,
                        true,
                        `SettingAppKt$SettingsStartScreen$1$1$1`(viewModel, 1)
                    )
                )
                scope.item(
                    content = composableLambdaInstance(
                        497861621,
                        true,
                        `SettingAppKt$SettingsStartScreen$1$1$1`(viewModel, 2)
                    )
                )
                scope.item(
                    content = composableLambdaInstance(
                        1270903572,
                        true,
                        SettingsStartScreenItemContent(viewModel, onClickstart, 1)
                    )
                )
                scope.item(
                    content = composableLambdaInstance(
                        2043945523,
                        true,
                        SettingsStartScreenItemContent(viewModel, onClickstart, 2)
                    )
                )
                scope.item(content = `ComposableSingletons$SettingAppKt`.lambda_5)
                scope.item(content = `ComposableSingletons$SettingAppKt`.lambda_6)
                scope.item(content = `ComposableSingletons$SettingAppKt`.lambda_7)
            }
            1 -> {
                val enabled = param as Boolean
                // These key strings must match the ones SettingsStartScreenItemContent reads,
                // including their spelling.
                viewModel.saveSettings(booleanPreferencesKey("ui_dislpay"), enabled)
                // Any change to "ui_dislpay" also resets "startapp_dislpay" to false, and only
                // then calls onClickstart.
                viewModel.saveSettings(booleanPreferencesKey("startapp_dislpay"), false)
                onClickstart()
            }
            else -> {
                // The cast only checks the type and its value is dropped. Toggling either way
                // writes false.
                param as Boolean
                viewModel.saveSettings(booleanPreferencesKey("startapp_dislpay"), false)
                onClickstart()
            }
        }
    }

}
