/*
 * Runs the manual search when the keyboard's Done action fires, showing a status text first.
 */
package com.dallevia.android.jawa.widget.oldver

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class OldcalActivityEditorActionListener(
    private val activity: oldcalActivity,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            (activity.minfoinput)?.text = "Di proses"
            activity.CariManual()
            // Returning true marks the action consumed; other actions return false for default
            // handling.
            return true
        }
        return false
    }
}
