/*
 * Drives oldcalActivity under Robolectric through its real views. Helpers start the activity, read
 * or click views by id, list the adapter items of listview1 and collect the visible day cells of
 * the month table. Each test sets a date through the date picker dialog, through updateDisplay or
 * through the navigation methods. It then checks the header in dateDisplay, the info title, the
 * list of notable days or the grid. The mypreferences file holds the cell mode and the background
 * path, which a later start reads back.
 */
package com.dallevia.android.jawa.widget.oldver

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.app.SettingApp
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class OldcalActivityTest {

    /**
     * This is the same file the activity writes, so its saved values can be checked here.
     */
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("mypreferences", Context.MODE_PRIVATE)
    /**
     * start() sets this, so every helper reads from the activity started most recently.
     */
    private lateinit var activity: oldcalActivity

    private fun start() = Robolectric.buildActivity(oldcalActivity::class.java).setup().get().also { activity = it }
    private fun text(id: Int) = activity.requireViewById<TextView>(id).text.toString()
    private fun click(id: Int) = activity.requireViewById<View>(id).performClick()
    /**
     * Items are read through toString, so checks compare the text each adapter item yields.
     */
    private fun list() = activity.requireViewById<ListView>(R.id.listview1).adapter.let { a -> (0 until a.count).map { a.getItem(it).toString() } }
    private fun row(i: Int) = activity.requireViewById<TableLayout>(R.id.tableLayout).getChildAt(i) as TableRow
    /**
     * Rows 1 to 6 of the table hold seven cells each, 42 in all; the hidden ones are dropped, so
     * the count equals the days in the month.
     */
    private fun cells() = (1..6).flatMap { r -> (0..6).map { row(r).getChildAt(it) as TextView } }.filter { it.visibility == View.VISIBLE }

    /**
     * Takes the latest dialog, which must be the DatePickerDialog that the click before opened,
     * sets the date and presses OK; the idle then runs what that press posts to the main looper.
     */
    private fun pick(year: Int, month: Int, day: Int) {
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(year, month, day) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun datePickerShowsTheMonthGridAndItsNotableDays() {
        start()
        click(R.id.pickDate)
        // Months count from 0, so 3 is April.
        pick(2024, 3, 10)
        assertTrue(text(R.id.dateDisplay).startsWith("10 April 2024 M\n01 Sawal 1445 H"))
        // April 2024 has 30 days, so 30 cells stay visible.
        assertEquals(30, cells().size)
        // Day 1 sits in row 1, column 1.
        assertEquals("1\nPon", (row(1).getChildAt(1) as TextView).text.toString())
        assertEquals("INFO HARI PENTING", text(R.id.infobulanan))
        assertEquals(listOf("10 April : Idul Fitri (01 Sawal 1445 H)"), list())
    }

    @Test
    fun tappingADayShowsItsDetail() {
        start().updateDisplay(2024, 3, 10, 0)
        // The newline in the prefix limits the match to day 17, because a cell reads as the day, a
        // newline, and then more lines.
        cells().first { it.text.startsWith("17\n") }.performClick()
        val shown = text(R.id.dateDisplay)
        assertTrue(shown, shown.startsWith("17 April 2024 M\n08 Sawal 1445 H"))
        assertTrue(shown, shown.contains("Neptu  : Rabu(7) + Wage(4) = 11") && shown.contains("Wuku   : Marakeh"))
        assertEquals("Hari : Rabu Wage\n", activity.collapsingToolbar!!.title.toString())
    }

    @Test
    fun buttonsSwipesAndCheckinMoveTheMonth() {
        start().updateDisplay(2024, 0, 31, 0)
        // Down at x 600, a move to 400 and up at 200, 30 ms apart, make a leftward swipe; from 31
        // January it moves to the next month and gives 29 February, since 2024 is a leap year.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 600f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 200f).forEachIndexed { i, (action, x) ->
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 30L * i, action, x, 500f, 0))
        }
        assertTrue(text(R.id.dateDisplay).startsWith("29 Februari 2024 M"))
        // prevMonth lands on day 1, not on the day that was shown.
        activity.prevMonth(null)
        assertTrue(text(R.id.dateDisplay).startsWith("1 Januari 2024 M"))
        activity.updateDisplay(2024, 11, 5, 0)
        // From December, the next month rolls over into January of the next year.
        activity.nextMonth(null)
        assertTrue(text(R.id.dateDisplay).startsWith("1 Januari 2025 M"))
        // checkin also moves forward one month, here to 1 February 2025.
        activity.checkin(null)
        assertTrue(text(R.id.dateDisplay).startsWith("1 Februari 2025 M"))
        assertEquals("Info Ibadah Syahriyah Bagi Muslim", text(R.id.infobulanan))
    }

    @Test
    fun typedImpossibleDateGivesItsMessage() {
        start()
        activity.requireViewById<EditText>(R.id.puttgl).setText("31")
        activity.requireViewById<EditText>(R.id.putbln).setText("4")
        "2023".forEach { activity.requireViewById<EditText>(R.id.putthn).append(it.toString()) }
        click(R.id.btncariin)
        // April has 30 days, so day 31 gives this message and no date.
        assertEquals("Salah!max tgl 30 di bln 4", text(R.id.infoinput))
    }

    @Test
    fun cellModeCyclesAndIsSaved() {
        start().updateDisplay(2024, 3, 10, 0)
        // Each click moves to the next cell mode and saves it as showHij; the first click goes
        // from 0 to 1, labelled Hijri.
        click(R.id.setviewhij)
        assertEquals("Hijri", text(R.id.setviewhij))
        assertEquals(1, prefs.getInt("showHij", 0))
        assertTrue(cells().any { it.text.toString() == "10\nPahing\nSaw  01" })
        // Two more clicks bring the mode to 3.
        repeat(2) { click(R.id.setviewhij) }
        // with mode 3 saved, checkin's mode-2 cells keep readable text
        activity.checkin(null)
        assertTrue(cells().none { it.currentTextColor == 0x10000000 })
        // A further click wraps the mode from 3 back to 0, labelled TGL.
        click(R.id.setviewhij)
        assertEquals("TGL", text(R.id.setviewhij))
        assertEquals(0, prefs.getInt("showHij", -1))
    }

    @Test
    fun birthDateGivesAgeAndDeathDateTheCommemorationDays() {
        start().onShowAge(null)
        pick(1990, 0, 15)
        val age = text(R.id.dateDisplay)
        // The age is the current year minus 1990, so this check follows the clock.
        assertTrue(age, age.startsWith("Lahir Pada :") && age.contains("Sekarang Berumur : \n${Calendar.getInstance().get(Calendar.YEAR) - 1990} Tahun"))
        // After onShowAge, this button opens a second date picker whose date is read as a death
        // date.
        activity.onSetViewButtonClick(activity.findViewById(R.id.setviewhij))
        pick(2024, 0, 1)
        assertTrue(text(R.id.dateDisplay).startsWith("Meninggal Pada :"))
        assertEquals("Konversi Hari Kematian", text(R.id.infobulanan))
        val days = list()
        // There are seven commemoration days, counted with the death date as day one: the third
        // day is 2 days later, 3 January 2024, and day 365*2 is 729 days later, 30 December 2025.
        assertEquals(7, days.size)
        assertEquals("Hari ketiga    : Rabu Wage, 3 Januari 2024 / 21 JumadilAkhir 1445 H", days[0])
        assertTrue(days[6], days[6].startsWith("Mendak Pindo(365*2) : ") && days[6].contains(" 30 Desember 2025 / "))
    }

    @Test
    fun pickedBackgroundPictureIsSavedAndShownAgainOnTheNextStartAndTemaOpensTheSettings() {
        val file = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "bg.png")
        // An 80 by 80 picture written to app storage serves as the file the user picks.
        file.outputStream().use { Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        start()
        activity.setImage(activity.requireViewById(R.id.backdrop))
        // setImage starts a chooser for a result, and the picking intent travels inside it as
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
        // Returns the file's URI as the picked result, which the activity saves as bgpath.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        click(R.id.viewttema)
        assertEquals(SettingApp::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(file.path, prefs.getString("bgpath", null))
        // A second start reads bgpath and loads the file; the 80-pixel picture shows as 10 pixels
        // wide, so it is decoded scaled down by 8.
        start()
        assertEquals(10, (activity.requireViewById<android.widget.ImageView>(R.id.backdrop).drawable as BitmapDrawable).bitmap.width)
    }

    @Test
    fun bannerAndInterstitialPacingRunThroughTheStandIn() {
        start()
        // Idling runs the posted ad setup before the banner container is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.requireViewById<android.widget.FrameLayout>(R.id.ad_view_containerbanner).getChildAt(0) is AdView)
        // onCreate and onResume counted two steps; the fifth passes maxtampil 4
        repeat(3) { activity.nextMonth(null) }
        assertEquals("iklan show 5,0", ShadowToast.getTextOfLatestToast())
    }
}
