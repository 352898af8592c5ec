/*
 * Handles a tap on a calendar day cell: it reads the day number from the first line of the cell's
 * text, converts that date to its Javanese date and wuku through Kalender, and writes the results
 * into the activity's toolbars and date display.
 */
package com.dallevia.android.jawa.widget.oldver

import android.view.View
import android.widget.TextView
import com.dallevia.android.jawa.widget.Kalender
import com.dallevia.android.jawa.widget.R
import java.util.regex.Matcher
import java.util.regex.Pattern

class OldcalActivityDisplayClickListener(private val activity: oldcalActivity,
                                         private val textView: TextView, private val kalender: Kalender, private val year: Int,
                                         private val month: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.iklan()
        if (textView.text !== " ") {
            val sequence: CharSequence = textView.text.toString()
            textView.setBackgroundResource(R.drawable.green)
            val regex = "\n"
            var pasangan: List<String> = emptyList()
            val pattern: Pattern = Pattern.compile(regex)
            val matcher: Matcher = pattern.matcher(sequence)
            // Splits the text on every newline by hand; text without a newline becomes a one-item
            // list.
            val lines: List<String> = if (matcher.find()) {
                val pieces = mutableListOf<String>()
                var lastEnd = 0
                do {
                    val nextString: String = sequence.subSequence(lastEnd, matcher.start()).toString()
                    pieces.add(nextString)
                    lastEnd = matcher.end()
                } while (matcher.find())
                val lastString: String = sequence.subSequence(lastEnd, sequence.length).toString()
                pieces.add(lastString)
                pieces
            } else {
                listOf(sequence.toString())
            }
            // Drop the trailing empty lines
            val iterator = lines.listIterator(lines.size)
            while (iterator.hasPrevious()) {
                if (iterator.previous().isNotEmpty()) {
                    // After previous(), nextIndex() is the index of that line, so +1 keeps it: for
                    // ["12", "x", ""] the loop stops at index 1 and keeps two lines.
                    pasangan = lines.take(iterator.nextIndex() + 1)
                    break
                }
            }
            // Only the first line is used as the day; toInt throws if it is not a whole number,
            // and indexing throws if pasangan is empty.
            val tanggal2 = pasangan.toTypedArray()[0].toString()
            val tanggal = tanggal2.toInt()

            val JawaDate = Kalender.MasehiToJawa(year, month, tanggal)
            val wuku = Kalender.cariWuku(year, month, tanggal)

            // Neptu is the day value plus the pasaran value, each looked up with both JawaDate[0]
            // and JawaDate[4].
            activity.wukuneptu = """
                        
                        Neptu  : ${JawaDate[0]}(${Kalender.CariNeptuHri(JawaDate[0], JawaDate[4])}) + ${JawaDate[4]}(${Kalender.CariNeptuPsr(JawaDate[0], JawaDate[4])}) = ${Kalender.CariNeptuHri(JawaDate[0], JawaDate[4]) + Kalender.CariNeptuPsr(JawaDate[0], JawaDate[4])}
                        Wuku  : $wuku
                        """.trimIndent()

            activity.collapsingToolbar?.title="Hari : ${JawaDate[0]} ${JawaDate[4]}"
            // toolbar must be set before any cell is clicked, or the lateinit read throws.
            activity.toolbar.title="Hari : ${JawaDate[0]} ${JawaDate[4]}"
            // Layout: day and pasaran, then JawaDate elements 2, 1, 3 and M, then elements 5, 6, 7
            // and H, then the neptu and wuku text.
            activity.mDateDisplay?.setText("${JawaDate[0]} ${JawaDate[4]}\n" +
                    "${""}" +
                    "${JawaDate[2]} " +
                    "${JawaDate[1]} " +
                    "${JawaDate[3]} M" +
                    "\n${JawaDate[5]} " +
                    "${JawaDate[6]} " +
                    "${JawaDate[7]} H " +
                    activity.wukuneptu)
            activity.DateView?.setTextSize(15F)
        }
    }
}
