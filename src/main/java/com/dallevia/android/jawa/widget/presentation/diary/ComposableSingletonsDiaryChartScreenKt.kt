/*
 * Keeps two composable lambdas in fields of a singleton object, each showing one Text from a
 * string resource, so every caller reuses one instance per label.
 */
package com.dallevia.android.jawa.widget.presentation.diary

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.dallevia.android.jawa.widget.R

object ComposableSingletonsDiaryChartScreenKt {
    @JvmField
    val last30DaysTab: ComposableLambda = composableLambdaInstance(-421933023, false, @Composable {
        // The string is resolved inside the lambda, so the text follows the current locale each
        // time it is composed.
        Text(text = stringResource(R.string.last_30_days))
    })

    @JvmField
    val lastYearTab: ComposableLambda = composableLambdaInstance(-227433654, false, @Composable {
        Text(text = stringResource(R.string.last_year))
    })
}
