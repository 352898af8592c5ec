/*
 * Acts as a lifecycle observer that tints an activity's status bar with a given color while the
 * activity is started, and restores the primary_dark_material_dark color when it stops. Colors
 * above half luminance also switch the bar to dark icons on API 23 and later. The activity is held
 * weakly, and once onDestroy clears the reference, the start and stop handlers do nothing.
 */
package com.kizitonwose.calendar.sample.shared

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dallevia.android.jawa.widget.R
import java.lang.ref.WeakReference

class StatusBarColorLifecycleObserver(
    activity: Activity,
    @ColorInt private val color: Int
) : DefaultLifecycleObserver {

    /**
     * White has luminance 1.0 and counts as light; black at 0.0 does not.
     */
    private val isLightColor = ColorUtils.calculateLuminance(color) > 0.5
    /**
     * Read once at construction, so later resource or theme changes do not affect what onStop
     * restores.
     */
    private val defaultStatusBarColor =
        ContextCompat.getColor(activity, R.color.primary_dark_material_dark)

    // Held weakly and cleared in onDestroy so the observer does not keep the activity alive.
    private val activity: WeakReference<Activity?> = WeakReference(activity)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {
        activity.clear()
    }

    override fun onStart(owner: LifecycleOwner) {
        activity.get()?.window?.let {
            it.statusBarColor = color
            if (isLightColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        activity.get()?.window?.let {
            it.statusBarColor = defaultStatusBarColor
            // Writing 0 clears every system UI flag, not only the light status bar flag set in
            // onStart.
            if (isLightColor) {
                it.decorView.systemUiVisibility = 0
            }
        }
    }
}
