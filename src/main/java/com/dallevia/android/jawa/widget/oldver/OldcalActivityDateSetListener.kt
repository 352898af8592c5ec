/*
 * Copies the picked date into the activity and redraws the display only for years after 1920,
 * otherwise showing a short toast.
 */
package com.dallevia.android.jawa.widget.oldver

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.Toast

class OldcalActivityDateSetListener(private val activity: oldcalActivity) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, mYear: Int, mMonth: Int, mDay: Int) {
        // The fields are stored before the year check, so a rejected date still overwrites them.
        activity.mYear = mYear
        activity.mMonth = mMonth
        activity.mDay = mDay
        if (activity.mYear > 1920) {
            activity.updateDisplay(
                activity.mYear, activity.mMonth, activity.mDay, activity.showHij
            )
        } else {
            Toast.makeText(
                activity.applicationContext, "Tahun harus diatas 1920", Toast.LENGTH_SHORT
            ).show()
        }
    }
}
