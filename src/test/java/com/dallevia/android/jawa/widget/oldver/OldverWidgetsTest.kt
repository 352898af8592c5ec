/*
 * Checks the older home-screen widgets through the WidgetHost shadow. Each widget is created with
 * its layout, and its main text is compared with Kalender.MasehiToJawa for the current date. Its
 * icon and body clicks are checked for the refresh broadcast and for opening oldcalActivity. dayAt
 * sets the default time zone so the local hour is known, and the zone saved when the instance is
 * built is restored after each test. The last test calls TanggalPenting directly on two providers.
 */
package com.dallevia.android.jawa.widget.oldver

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dallevia.android.jawa.widget.Kalender
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.WidgetHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WidgetHost::class])
class OldverWidgetsTest {

    /**
     * One row of the table: the provider, its layout, the id and expected text of the view that is
     * checked, whether it has a refresh icon, and the id of the view that opens the calendar, or
     * null if none does.
     */
    private class Widget(val type: Class<out AppWidgetProvider>, val layout: Int, val textId: Int, val text: String, val icon: Boolean, val body: Int?)

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Read when the instance is built, before any test changes the zone.
     */
    private val zone = TimeZone.getDefault()

    /** Sets a time zone where it is now [hour] o'clock (the widgets show the next day from 18:00 to 18:59) and gives that day plus [add]. */
    private fun dayAt(hour: Int, add: Int): Array<String> {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        /**
         * Picks the offset that puts the local time at hour: at 03 UTC and hour 12, (12 + 36 - 3)
         * % 24 - 12 = 9, so UTC+9 reads 12 o'clock. The +36 keeps the sum positive before %, and
         * the -12 keeps offsets between -12 and +11.
         */
        TimeZone.setDefault(SimpleTimeZone(((hour + 36 - utc) % 24 - 12) * 3600000, "test"))
        /**
         * The raw sum is passed as the day, so near a month's end it can pass the last day, for
         * example 31 plus 1 as 32.
         */
        return Calendar.getInstance().let { Kalender.MasehiToJawa(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH) + add) }
    }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun eachWidgetShowsTodayItsIconRefreshesAndItsBodyOpensTheCalendar() {
        val today = dayAt(12, 0)
        val host = shadowOf(AppWidgetManager.getInstance(app))
        // a full update replaces the views, as after a home-screen restart
        host.setAlwaysRecreateViewsDuringUpdate(true)
        val widgets = listOf(
            Widget(SampleWidgetProvider2_2::class.java, R.layout.widget_layout_2_2, R.id.widgetbanner, "${today[0]}  ${today[4]}", true, R.id.widget),
            Widget(SampleWidgetProvider4_1::class.java, R.layout.widget_layout_4_1, R.id.head1, "Hari :${today[0]}", true, R.id.widget),
            Widget(WidgetHijri::class.java, R.layout.widgethijri22, R.id.word_info, "${today[6]} ${today[7]} H", true, R.id.widget),
            Widget(widgetdayhijri::class.java, R.layout.widgetdayhij, R.id.TodayTextViewH, "${today[0]} ${today[4]}", false, null),
            Widget(widgetdayview::class.java, R.layout.widgetday, R.id.MonthTextView, "${today[1]} ${today[3]}", false, R.id.agendaDateView),
            Widget(widgetpin::class.java, R.layout.widget1, R.id.kalder1a, "${today[0]}  ${today[4]}", true, R.id.widget),
        )
        // All widgets share one host, so broadcasts and started activities pile up; the last
        // broadcast and the next started activity belong to the widget being checked.
        for (w in widgets) {
            val id = host.createWidget(w.type, w.layout)
            assertEquals(w.type.simpleName, w.text, host.getViewFor(id).requireViewById<TextView>(w.textId).text.toString())
            if (w.icon) {
                host.getViewFor(id).requireViewById<View>(R.id.icon).performClick()
                // The icon click broadcasts to the provider itself with this action; idling lets
                // the provider handle it before the next check.
                val refresh = shadowOf(app).broadcastIntents.last()
                assertEquals("ACTION_WIDGET_UPDATE_FROM_WIDGET", refresh.action)
                assertEquals(w.type.name, refresh.component!!.className)
                shadowOf(Looper.getMainLooper()).idle()
            }
            if (w.body != null) {
                host.getViewFor(id).requireViewById<View>(w.body).performClick()
                // The provider's simple name is the assertion message, so a failure names the
                // widget.
                assertEquals(w.type.simpleName, oldcalActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
            }
        }
    }

    @Test
    fun theHijriDayWidgetShowsTheNextDayAtSixInTheEvening() {
        // At 18:00 the Hijri day widget already shows tomorrow's date.
        val tomorrow = dayAt(18, 1)
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(widgetdayhijri::class.java, R.layout.widgetdayhij)
        assertEquals("${tomorrow[0]} ${tomorrow[4]}", shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).requireViewById<TextView>(R.id.TodayTextViewH).text.toString())
    }

    @Test
    fun startOfHijriMonthNotesMatchTheTwoDigitDay() {
        // Month 3 is April, so this is 10 April 2024, the first of a Hijri month.
        val idulFitri = Kalender.MasehiToJawa(2024, 3, 10)
        // Both providers must write the same note for this date into the builder.
        assertEquals("Awal bulan Sawal10 April : Idhul Fitri", StringBuilder().also { SampleWidgetProvider2_2.TanggalPenting(idulFitri, it) }.toString())
        assertEquals("Awal bulan Sawal10 April : Idhul Fitri", StringBuilder().also { WidgetHijri.TanggalPenting(idulFitri, it) }.toString())
    }
}
