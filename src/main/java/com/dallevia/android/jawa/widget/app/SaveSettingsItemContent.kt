/*
 * Emits the content of a settings row as a Compose layout node by hand. The content is a column
 * that holds a single text label showing whether the setting is saved. The composer call order
 * matters: open the groups, create or reuse the node, set its measure policy and environment, emit
 * the text, then close the groups. Changing the number of start and end calls would leave the
 * composer's group stack unbalanced.
 */
package com.dallevia.android.jawa.widget.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text_fLXpl1I
import androidx.compose.material.Typography
import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import kotlin.math.materializerOf

class SaveSettingsItemContent(
    val classId: Int,
    private val uiSetting: Boolean,
) : Function3<RowScope, ComposerImpl, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: ComposerImpl, changed: Int) {
        // Skips the whole body when the change bits report no change and the composer allows
        // skipping, so the node emitted last time is kept. For example, changed = 16 gives 16 and
        // 0x51 = 16, which skips. changed = 17 gives 17, which recomposes.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Column holding the save state label
            composer.startReplaceableGroup(-483455358)
            val modifier = Modifier
            // Stacks the children from the top, aligned to the start edge, and the policy is built
            // through the composer.
            val measurePolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            // Reads density, layout direction and view configuration from composition locals so
            // the node picks up the values for its current place in the tree.
            val density = composer.consume(LocalDensity) as Density
            val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
            val viewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
            val constructor = ComposeUiNode.Constructor
            val materializer: ComposableLambdaImpl = materializerOf(modifier)
            // The node operations below need an AbstractApplier, and any other applier is passed
            // to Updater.invalidApplier.
            if (composer.applier !is AbstractApplier<*>) {
                Updater.invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new layout node is built from the constructor, while on
            // recomposition the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.reusing = false
            // Pushes the measure policy and environment values onto the node before its children
            // are emitted.
            Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set_impl(composer, density, ComposeUiNode.SetDensity)
            Updater.set_impl(composer, layoutDirection, ComposeUiNode.SetLayoutDirection)
            Modifier._CC.m(
                0,
                materializer,
                Modifier._CC.m(composer, viewConfiguration, ComposeUiNode.SetViewConfiguration, composer),
                composer,
                2058660585
            )
            composer.startReplaceableGroup(-1163856341)
            // Shows "Simpan" when uiSetting is true and "Tersimpan" otherwise, styled with h4 from
            // the current Typography local, and every other parameter is left at its default.
            Text_fLXpl1I(
                if (uiSetting) "Simpan" else "Tersimpan", null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, null,
                (composer.consume(LocalTypography) as Typography).h4, composer, 0, 0, 32766
            )
            Modifier._CC.m(composer, false, false, true, false)
            composer.end(false)
        }
    }
}
