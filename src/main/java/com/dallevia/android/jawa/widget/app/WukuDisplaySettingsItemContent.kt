/*
 * Renders one settings row: the integer kind picks a label layout, and every kind pairs that label
 * with a switch bound to the checked value. The class keeps no state of its own; checked and
 * onChange both come from the caller. invoke takes a RowScope, and each branch emits its label and
 * then a Switch into the caller's layout, in that order.
 */
package com.dallevia.android.jawa.widget.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.dallevia.android.jawa.widget.R

// Row content of a settings card; kind selects which setting is shown.
class WukuDisplaySettingsItemContent(
    private val kind: Int,
    private val checked: Boolean,
    private val onChange: (Boolean) -> Unit,
) {
    /**
     * Each branch emits the label before the switch, so the switch always appears after the text.
     */
    @Composable
    fun invoke(rowScope: RowScope) {
        // Any kind other than 0 to 3, including negative values, falls through to else, which
        // renders the same row as 0. Every case binds its switch to the same checked flag.
        when (kind) {
            0 -> {
                // The Column stacks the title and the smaller note at the top and start edges, so
                // together they fill one slot beside the switch.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.wuku_display),
                        style = MaterialTheme.typography.body1
                    )
                    // The 10.sp fontSize overrides the body1 size, so this note is smaller than
                    // the title above it.
                    Text(
                        text = stringResource(R.string.wuku_display_alart),
                        fontSize = 10.sp,
                        style = MaterialTheme.typography.body1
                    )
                }
                // Every switch here is disabled, so a tap does not trigger onCheckedChange; the
                // switch only reflects checked.
                Switch(
                    checked = checked,
                    onCheckedChange = { onChange(it) },
                    enabled = false
                )
            }
            1 -> {
                // Kind 1 shows only the uimode_setting title, still wrapped in a Column so its
                // layout matches kind 0.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.uimode_setting),
                        style = MaterialTheme.typography.body1
                    )
                }
                Switch(
                    checked = checked,
                    onCheckedChange = { onChange(it) },
                    enabled = false
                )
            }
            2->{
                // Kind 2 has no Column: the title is a direct child styled h6, larger than the
                // body1 titles of the other kinds.
                Text(
                    text = stringResource(R.string.block_screenshots),
                    style = MaterialTheme.typography.h6
                )
                Switch(
                    checked = checked,
                    onCheckedChange = { onChange(it) },
                    enabled = false
                )
            }
            3->{
                // Kind 3 renders the same row as kind 1, with the same string resource and style.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.uimode_setting),
                        style = MaterialTheme.typography.body1
                    )
                }
                Switch(
                    checked = checked,
                    onCheckedChange = { onChange(it) },
                    enabled = false
                )
            }
            else -> {
                // This is the same layout as kind 0: the title with the 10.sp wuku_display_alart
                // note beneath it.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.wuku_display),
                        style = MaterialTheme.typography.body1
                    )
                    Text(
                        text = stringResource(R.string.wuku_display_alart),
                        fontSize = 10.sp,
                        style = MaterialTheme.typography.body1
                    )
                }
                Switch(
                    checked = checked,
                    onCheckedChange = { onChange(it) },
                    enabled = false
                )
            }
        }
    }
}
