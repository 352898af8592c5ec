/*
 * Holds three shared composable lambdas, each built once when the object is first used, whose
 * bodies come from the three getInstance functions of CalendarStateCompanionSaver1, so every
 * caller reuses the same instance.
 */
package com.dallevia.android.jawa.widget.presentation.calendarlib

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsCalendarViewContentKt {
    @JvmField
    val lambda_1: ComposableLambda = composableLambdaInstance(-683501271, false, CalendarStateCompanionSaver1.getInstance1())

    @JvmField
    val lambda_2: ComposableLambda = composableLambdaInstance(-1748468502, false, CalendarStateCompanionSaver1.getInstance2())

    @JvmField
    val lambda_3: ComposableLambda = composableLambdaInstance(-272071981, false, CalendarStateCompanionSaver1.getInstance3())
}
