/*
 * Renders one entry of a lazy settings list, with value choosing which setting is shown. Each
 * branch turns a preference flow from viewModel.getSettingsUseCase into Compose state using a
 * default value, casts the value it reads, and passes it to the matching item composable. The
 * branch also passes a callback object that writes changes back through the view model:
 * SaveSettingValue for toggles and font, ThemeToggleAction for the theme, and SettingsScreenAction
 * for the start screen. The preference keys here must stay the same as the ones those callbacks
 * write, or the displayed value will not follow the saved one.
 */
package com.dallevia.android.jawa.widget.app

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.datastore.preferences.core.Preferences
import androidx.work.Operation

import com.dallevia.android.jawa.widget.presentation.main.SettingsScreenAction
import com.dallevia.android.jawa.widget.presentation.settings.SettingsViewModel
import com.dallevia.android.jawa.widget.ui.theme.Rubik

import kotlin.collections.AppFontSettingsItem
import kotlin.collections.BlockScreenshotsSettingsItem
import kotlin.collections.StartUpScreenSettingsItem
import kotlin.collections.ThemeSettingsItem
import kotlin.collections.WukuDisplaySettingsItem

class SettingsStartItem(
    private val viewModel: SettingsViewModel,
    private val value : Int,
) : Function3<LazyItemScopeImpl, ComposerImpl, Int, Unit> {
    override fun invoke(itemScope: LazyItemScopeImpl, composer: ComposerImpl, changed: Int) {
        // Reuses the previous output when nothing changed and the composer can skip.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Values 0 to 6 each have a branch. Any other value takes the else branch, which shows
            // the wuku display item like value 0 but saves with kind 4.
            when (value) {
                0 -> {
                    val key = Preferences.Key<Boolean>("wuku_dislpay")
                    // collectAsState returns false until the flow emits, so the switch starts off
                    // when nothing is stored. The as Boolean cast throws if a non-Boolean value
                    // arrives.
                    val isEnableWukuDisplay = Updater.collectAsState(
                        viewModel.getSettingsUseCase.invoke(key, false), false, null, composer, 2
                    ).value as Boolean
                    // Kind 0 makes the callback write the Boolean wuku_dislpay key that is read
                    // just above.
                    Operation.State.WukuDisplaySettingsItem(
                        isEnableWukuDisplay,
                        SaveSettingValue(viewModel, 0),
                        composer,
                        0
                    )
                }

                1 -> {
                    val key = Preferences.Key<Int>("settings_theme")
                    // The State object is passed on as-is, rather than its value, so the toggle
                    // reads the theme current at click time. The default is 2.
                    val theme: MutableState<*> = Updater.collectAsState(
                        viewModel.getSettingsUseCase.invoke(key, 2), 2, null, composer, 2
                    )
                    Operation.State.ThemeSettingsItem(
                        (theme.value as Number).toInt(),
                        ThemeToggleAction(theme, viewModel, 0),
                        composer,
                        0
                    )
                }

                2 -> {
                    val key = Preferences.Key<Int>("app_font")
                    // The default font number comes from Rubik.toInt() and serves both as the
                    // use-case default and the initial state.
                    val family: FontListFontFamily = Rubik
                    val appFont = Updater.collectAsState(
                        viewModel.getSettingsUseCase.invoke(key, family.toInt()), family.toInt(), null, composer, 2
                    ).value as Number
                    Operation.State.AppFontSettingsItem(
                        appFont.toInt(),
                        SaveSettingValue(viewModel, 1),
                        composer,
                        0
                    )
                }

                3 -> {
                    val key = Preferences.Key<Int>("settings_theme")
                    val theme: MutableState<*> = Updater.collectAsState(
                        viewModel.getSettingsUseCase.invoke(key, 2), 2, null, composer, 2
                    )
                    // Same read as branch 1, but the toggle uses kind 2. ThemeToggleAction runs
                    // the same cycle for every kind.
                    ThemeSettingsItem(
                        (theme.value as Number).toInt(),
                        ThemeToggleAction(theme, viewModel, 2),
                        composer,
                        0
                    )
                }

                4 -> {
                    val key = Preferences.Key<Int>("default_start_up_screen")
                    // The start screen defaults to 1 when nothing is stored.
                    val startScreen = Updater.collectAsState(
                        viewModel.getSettingsUseCase.invoke(key, 1), 1, null, composer, 2
                    ).value as Number
                    // Two separate actions are passed, built with 0 and 1, one for each choice the
                    // item offers.
                    StartUpScreenSettingsItem(
                        startScreen.toInt(),
                        SettingsScreenAction(viewModel, 0),
                        SettingsScreenAction(viewModel, 1),
                        composer,
                        0
                    )
                }

                5 -> {
                    val key = Preferences.Key<Int>("app_font")
                    val family: FontListFontFamily = Rubik
                    val appFont = Updater.collectAsState(
                        viewModel.getSettingsUseCase.invoke(key, family.toInt()), family.toInt(), null, composer, 2
                    ).value as Number
                    // Kind 2 writes app_font, the same key that kind 1 writes in branch 2.
                    AppFontSettingsItem(
                        appFont.toInt(),
                        SaveSettingValue(viewModel, 2),
                        composer,
                        0
                    )
                }

                6 -> {
                    val key = Preferences.Key<Boolean>("block_screen_shots")
                    val isOn = Updater.collectAsState(
                        viewModel.getSettingsUseCase.invoke(key, false), false, null, composer, 2
                    ).value as Boolean
                    // Kind 3 writes block_screen_shots, so the toggle updates the state read
                    // above.
                    BlockScreenshotsSettingsItem(
                        isOn,
                        SaveSettingValue(viewModel, 3),
                        composer,
                        0
                    )
                }
                else -> {
                    val key = Preferences.Key<Boolean>("wuku_dislpay")
                    val isEnableWukuDisplay = Updater.collectAsState(
                        viewModel.getSettingsUseCase.invoke(key, false), false, null, composer, 2
                    ).value as Boolean
                    // SaveSettingValue has no case for kind 4, so it falls into its else branch
                    // and writes wuku_dislpay.
                    WukuDisplaySettingsItem(
                        isEnableWukuDisplay,
                        SaveSettingValue(viewModel, 4),
                        composer,
                        0
                    )
                }
            }
        }
    }
}
