/*
 * Holds the arguments of one settings item call so the item can be recomposed later through the
 * Function2 interface. classId selects which item function gets called, and each branch passes the
 * same uiSetting, callback and change flags.
 */
package com.dallevia.android.jawa.widget.app

import androidx.compose.runtime.ComposerImpl
import androidx.work.Operation

import kotlin.collections.BlockScreenshotsSettingsItem
import kotlin.collections.SaveSettingsApp
import kotlin.collections.UImodeSettingsItem
import kotlin.collections.WukuDisplaySettingsItem

// Recomposes the settings item selected by classId with the captured arguments
class SettingsItemLambda(
    private val uiSetting: Boolean,
    private val onStartClick: (Any) -> Unit,
    val changed: Int,
    val classId: Int,
) : Function2<ComposerImpl, Int, Unit> {
    /**
     * The Int parameter is not used. Every branch passes changed or 1, which sets the low force
     * bit so the item recomposes instead of skipping. For example, changed = 6 becomes 7. Any
     * classId outside 0..5 takes the else branch.
     */
    override fun invoke(composer: ComposerImpl, ignored: Int) {
        when (classId) {
            0 -> Operation.State.SaveSettingsItem(uiSetting, onStartClick, composer, changed or 1)
            1 -> Operation.State.UImodeDisplaySettingsItem(uiSetting, onStartClick, composer, changed or 1)
            2 -> Operation.State.WukuDisplaySettingsItem(uiSetting, onStartClick, composer, changed or 1)
            3 -> BlockScreenshotsSettingsItem(uiSetting, onStartClick, composer, changed or 1)
            4 -> SaveSettingsApp(uiSetting, onStartClick, composer, changed or 1)
            5 -> UImodeSettingsItem(uiSetting, onStartClick, composer, changed or 1)
            else -> WukuDisplaySettingsItem(uiSetting, onStartClick, composer, changed or 1)
        }
    }
}
