/*
 * Re-runs one of three theme composables with the stored theme, onClick and changed, chosen by
 * classId, with any value besides 0 and 1 picking SetsKt.ThemeSettingsItem.
 */
package com.dallevia.android.jawa.widget.app

import androidx.compose.runtime.Composer
import androidx.work.Operation
import kotlin.collections.SetsKt

// Recomposition callback for the theme settings composables, chosen by classId
class ThemeSettingsItemBlock(
    val theme: Int,
    val onClick: () -> Unit,
    val changed: Int,
    val classId: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        when (classId) {
            // The low bit is always set on changed, so 6 is passed on as 7.
            0 -> Operation.State.ThemeSettingsItem(theme, onClick, composer, changed or 1)
            1 -> SetsKt.ThemeSettingsButton(theme, onClick, composer, changed or 1)
            else -> SetsKt.ThemeSettingsItem(theme, onClick, composer, changed or 1)
        }
    }
}
