/*
 * Keeps one composable lambda in a singleton field that shows a Text from a string resource, so
 * callers reuse that single instance as label content.
 */
package com.dallevia.android.jawa.widget.presentation.diary

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.dallevia.android.jawa.widget.R

object ComposableSingletonsDiarySearchScreenKt {
    @JvmField
    val searchLabel: ComposableLambda = composableLambdaInstance(1597615190, false, @Composable {
        Text(text = stringResource(R.string.search_diary))
    })
}
