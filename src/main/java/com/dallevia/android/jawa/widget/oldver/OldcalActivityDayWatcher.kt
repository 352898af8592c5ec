package com.dallevia.android.jawa.widget.oldver

import android.text.Editable
import android.text.TextWatcher

class OldcalActivityDayWatcher(private val activity: oldcalActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Tidak ada tindakan yang diperlukan sebelum teks diubah
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Two characters complete the day, e.g. "07", and focus jumps to the month field. cTgl
        // must be set, or !! throws.
        if (activity.cTgl!!.text.toString()
                .length == 2
        ) {
            activity.cBln?.requestFocus()
        }
    }

    override fun afterTextChanged(s: Editable) {
        // Tidak ada tindakan yang diperlukan setelah teks diubah
    }
}
