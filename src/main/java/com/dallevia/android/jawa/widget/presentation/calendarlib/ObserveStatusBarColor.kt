/*
 * Attaches the status bar colour observer to the owner's lifecycle so it receives that lifecycle's
 * events; nothing here actually suspends.
 */
package com.dallevia.android.jawa.widget.presentation.calendarlib

import androidx.lifecycle.LifecycleOwner
import com.kizitonwose.calendar.sample.shared.StatusBarColorLifecycleObserver

suspend fun ObserveStatusBarColor(
    lifecycleOwner: LifecycleOwner,
    observer: StatusBarColorLifecycleObserver,
) {
    lifecycleOwner.lifecycle.addObserver(observer)
}
