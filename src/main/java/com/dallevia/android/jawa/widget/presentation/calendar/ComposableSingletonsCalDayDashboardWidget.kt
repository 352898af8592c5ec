/*
 * Holds one prebuilt composable lambda as a top-level JVM field, so callers share a single
 * instance that wraps a shared block object.
 */
@file:JvmName("ComposableSingletons\$CalDayDashboardWidgetKt")

package com.dallevia.android.jawa.widget.presentation.calendar

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambdaInstance

@JvmField
val lambda_1: ComposableLambdaImpl = composableLambdaInstance(
    key = -1107167863,
    tracked = false,
    block = `ComposableSingletons$CalendarScreenKt$lambda_1$1`.`INSTANCE$1`
)
