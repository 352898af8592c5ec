/*
 * Holds two shared composable lambdas that each take a receiver scope, a calendar month and a
 * content lambda, then either skip the group or run that content with the current composer;
 * neither uses the scope or the month.
 */
package com.dallevia.android.jawa.widget.presentation.calendarlib

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.dallevia.calendar.core.CalendarMonth

object ComposableSingletonsCalendarMonthsKt {
    /**
     * Item-scope variant: the passed container is run with change flags 0, so it works out on its
     * own whether anything changed.
     */
    @JvmField
    val lambda_1: ComposableLambda = composableLambdaInstance(
        521538946, false,
        { _: LazyItemScope, _: CalendarMonth, container: (Composer, Int) -> Unit, composer: Composer, changed: Int ->
            // Skip recomposition when the inputs are unchanged and the composer allows skipping
            if ((changed and 0x281) == 128 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                container(composer, 0)
            }
        })

    /**
     * Column-scope variant with the same skip-or-run logic as lambda_1, for content laid out in a
     * column.
     */
    @JvmField
    val lambda_2: ComposableLambda = composableLambdaInstance(
        248910802, false,
        { _: ColumnScope, _: CalendarMonth, content: (Composer, Int) -> Unit, composer: Composer, changed: Int ->
            // Skip recomposition when the inputs are unchanged and the composer allows skipping
            if ((changed and 0x281) == 128 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                content(composer, 0)
            }
        })
}
