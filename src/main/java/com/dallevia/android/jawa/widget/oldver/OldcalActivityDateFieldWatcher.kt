/*
 * Moves focus between the day, month and year fields while the user types or deletes, and runs the
 * manual search once the year reaches four characters. beforeTextChanged saves the old length so
 * afterTextChanged can tell a deletion from an insertion.
 */
package com.dallevia.android.jawa.widget.oldver

import android.text.Editable
import android.text.TextWatcher

// watchedField 0 is the month field, any other value the year field.
class OldcalActivityDateFieldWatcher(
    private val activity: oldcalActivity,
    private val watchedField: Int,
) : TextWatcher {
    private var previousLength = 0

    init {
        if (watchedField == 1) {
            activity.cThn?.text.toString()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        when (watchedField) {
            0 -> previousLength = s.length
            else -> previousLength = s.length
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (watchedField) {
            0 -> {
                activity.cBln?.text.toString()
                // Two characters complete the month, so focus moves on to the year field.
                if (s.length == 2) {
                    activity.cThn?.requestFocus()
                }
            }

            else -> {
                if (s.length == 4) {
                    activity.cBln?.requestFocus()
                    (activity.minfoinput)?.text = "proses.. "
                    activity.CariManual()
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
        when (watchedField) {
            0 -> {
                // Only an edit that shrinks the field to empty, e.g. length 1 to 0, moves focus
                // back to the previous field.
                if (previousLength > s.length && s.length < 1) {
                    activity.cTgl?.requestFocus()
                }
            }

            else -> {
                if (previousLength > s.length && s.length < 1) {
                    activity.cBln?.requestFocus()
                    previousLength = 0
                }
            }
        }
    }
}
