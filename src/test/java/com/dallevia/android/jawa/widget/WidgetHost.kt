/*
 * Shadows AppWidgetManager on top of Robolectric's widget shadow. An update for a whole provider
 * goes to the per-id update for every id bound to that provider. A partial update reapplies its
 * actions to each id's existing view instead of replacing it.
 */
package com.dallevia.android.jawa.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.widget.RemoteViews
import androidx.test.core.app.ApplicationProvider
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

/**
 * A home screen for the tests and the start: it takes updates by provider name and merges partial updates, as the
 * system does (Robolectric drops both).
 */
@Implements(AppWidgetManager::class)
class WidgetHost : ShadowAppWidgetManager() {
    @Implementation
    protected fun updateAppWidget(provider: ComponentName, views: RemoteViews) = updateAppWidget(getAppWidgetIds(provider), views)

    /**
     * reapply keeps what earlier updates set and changes only the views these actions name.
     */
    @Implementation
    protected fun partiallyUpdateAppWidget(ids: IntArray, views: RemoteViews) =
        ids.forEach { views.reapply(ApplicationProvider.getApplicationContext(), getViewFor(it)) }
}
