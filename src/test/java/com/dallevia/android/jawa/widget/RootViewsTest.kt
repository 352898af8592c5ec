/*
 * Robolectric tests that drive the root package's activities and home-screen widget through their
 * views, menus and results, and check what they start, show and save. The SharedPreferences file
 * "mypreferences" carries state between screens. In it, key_name picks where the chooser forwards,
 * showHij holds the cell mode, and bgpath and bgstatus hold the backdrop. Robolectric gives each
 * test a fresh application, so those preferences start empty. started() consumes one launched
 * activity per call, so its asserts follow the order of launches.
 */
package com.dallevia.android.jawa.widget

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.DatePickerDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

/** The root package's screens and widget as the program joins them (jobs 1-9). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WidgetHost::class])
class RootViewsTest {

    /**
     * The application that every activity and the widget share in a test.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The tests read back through this object the keys that the screens write.
     */
    private val prefs = app.getSharedPreferences("mypreferences", Context.MODE_PRIVATE)
    /**
     * Compared with the targets of broadcasts and of alarm intents.
     */
    private val widget = ComponentName(app, SampleWidgetProvider4_1::class.java)

    /**
     * setup() runs the activity through create, start, resume and visible, so views and menus are
     * ready when it returns.
     */
    private inline fun <reified T : Activity> start(): T = Robolectric.buildActivity(T::class.java).setup().get()
    /**
     * Pops the next queued start. It is null when nothing has started since the last call, which
     * is how a test proves that a screen stayed put.
     */
    private fun started() = shadowOf(app).nextStartedActivity?.component?.className
    /**
     * The !! makes a missing view fail at the lookup rather than later.
     */
    private fun <T : View> Activity.at(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> View.at(id: Int): T = findViewById<T>(id)!!
    /**
     * Creates one 4x1 widget in the shadow manager and returns its view. A later broadcast to the
     * provider updates that view.
     */
    private fun home(): View = shadowOf(AppWidgetManager.getInstance(app)).run { getViewFor(createWidget(SampleWidgetProvider4_1::class.java, R.layout.widget_layout_4_1)) }
    private fun text(a: Activity, id: Int) = a.at<TextView>(id).text.toString()

    /** Types a date into the day, month and year fields; the fourth year digit runs the search. */
    private fun type(a: Activity, d: String, m: String, y: String) {
        // The year is set last, so the search runs with day and month already in place.
        a.at<EditText>(R.id.puttgl).setText(d)
        a.at<EditText>(R.id.putbln).setText(m)
        a.at<EditText>(R.id.putthn).setText(y)
    }

    private fun cell(a: Activity, day: String): TextView {
        val table = a.at<TableLayout>(R.id.tableLayout)
        // Row 0 is skipped and every other cell is read as a TextView. Only visible cells whose
        // first text line equals the day can match, and first() fails the test when none does.
        return (1 until table.childCount).flatMap { r -> (table.getChildAt(r) as TableRow).let { row -> (0 until row.childCount).map { row.getChildAt(it) as TextView } } }
            .first { it.visibility == View.VISIBLE && it.text.split("\n")[0] == day }
    }

    private fun pick(y: Int, m: Int, d: Int) {
        // The cast fails unless the latest dialog is the date picker just opened.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(y, m, d)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work that the positive click posted, before the test reads the screen.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun chooserRemembersTheViewAndForwardsToIt() {
        // No choice is saved yet, so the chooser starts nothing and asks with a toast.
        val chooser = start<MainActivity>()
        assertNull(started())
        assertEquals("Silahkan pilih Tema Tampilan", ShadowToast.getTextOfLatestToast())
        // Choosing the swipe view saves "terbaru", forwards to DetailActivity and finishes the
        // chooser.
        chooser.onclikSwipeView(chooser.findViewById(R.id.selectCheckbox))
        assertEquals(DetailActivity::class.java.name, started())
        assertEquals("terbaru", prefs.getString("key_name", null))
        assertTrue(chooser.isFinishing)
        // A new chooser reads "terbaru" and forwards at once, without a tap.
        start<MainActivity>()
        assertEquals(DetailActivity::class.java.name, started())
    }

    @Test
    fun chooserMenuResetAndProLink() {
        val chooser = start<MainActivity>()
        // Reset saves "ulang", and a chooser that reads it forwards nowhere.
        shadowOf(chooser).clickMenuItem(R.id.mainMenuResetWidget)
        assertEquals("ulang", prefs.getString("key_name", null))
        start<MainActivity>()
        assertNull(started())
        chooser.onProButtonClick(null)
        // The pro version opens through the market scheme.
        assertEquals("market://details?id=com.dallevia.android.jawa.pro", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun temaButtonClearsTheChoiceAndTheChooserAsksAgain() {
        // commit() writes synchronously, so the activity started next reads "old".
        prefs.edit().putString("key_name", "old").commit()
        // The tema button clears key_name to an empty string and returns to the chooser.
        start<KalenderLama>().at<View>(R.id.viewttema).performClick()
        assertEquals(MainActivity::class.java.name, started())
        assertEquals("", prefs.getString("key_name", null))
        start<MainActivity>()
        // An empty key counts as no choice, so the chooser asks again.
        assertNull(started())
        assertEquals("Silahkan pilih Tema Tampilan", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun kalenderLamaShowsATypedMonthTheTappedDayAndMovesOn() {
        val k = start<KalenderLama>()
        // The month is typed one-based as "08", unlike the zero-based Calendar constants used
        // elsewhere.
        type(k, "17", "08", "1945")
        assertTrue(text(k, R.id.dateDisplay).startsWith("Agustus 1945 M\n"))
        // Tapping the cell fills dateDisplay2 with that day, including its neptu as a sum of the
        // day and pasaran values.
        cell(k, "17").performClick()
        val detail = text(k, R.id.dateDisplay2)
        assertTrue(detail, detail.startsWith("Hari      : Jum'at Legi\nTgl        : 17 Agustus 1945"))
        assertTrue(detail, detail.contains("Neptu  : Jum'at(6) + Legi(5) = 11\nWuku  : "))
        // onSwipe(3) moves one month forward. onSwipe(1) moves one year forward and keeps
        // September.
        k.onSwipe(3)
        assertTrue(text(k, R.id.dateDisplay).startsWith("September 1945 M"))
        k.onSwipe(1)
        assertTrue(text(k, R.id.dateDisplay).startsWith("September 1946 M"))
    }

    @Test
    fun typedDateIsCheckedFirst() {
        val d = start<DetailActivity>()
        val shown = text(d, R.id.dateDisplay)
        // April has 30 days, so 31 is refused with a message in infoinput.
        type(d, "31", "04", "2024")
        assertEquals("Salah!max tgl 30 di bln 4", text(d, R.id.infoinput))
        // Changing only the year re-checks the whole date, and 1900 is refused.
        d.at<EditText>(R.id.putthn).setText("1900")
        assertEquals("Salah!tahun 1900salah max 1921", text(d, R.id.infoinput))
        // Neither refused date replaces the month shown at start.
        assertEquals(shown, text(d, R.id.dateDisplay))
    }

    @Test
    fun aRefusedPickedYearKeepsTheMonthOnScreen() {
        val d = start<DetailActivity>()
        d.at<View>(R.id.pickDate).performClick()
        // The first pick makes March 2024 the shown month.
        pick(2024, Calendar.MARCH, 10)
        d.at<View>(R.id.pickDate).performClick()
        // 1915 is refused with a toast. nextMonth then shows April, which proves that March 2024
        // was kept.
        pick(1915, Calendar.JUNE, 1)
        assertEquals("Tahun harus diatas 1920", ShadowToast.getTextOfLatestToast())
        d.nextMonth(null)
        assertTrue(text(d, R.id.dateDisplay).contains(" April 2024 M\n"))
    }

    @Test
    fun birthDateGivesTheAgeAndDeathDateTheCommemorationDays() {
        val d = start<DetailActivity>()
        // Age mode: the next picked date is read as a birth date.
        d.onShowAge(null)
        pick(1945, Calendar.AUGUST, 17)
        val birth = text(d, R.id.dateDisplay)
        assertTrue(birth, birth.startsWith("Lahir Pada :\nHari : Jum'at Legi"))
        // The age text is konversiumur's result for the same date, so both follow the run day.
        assertTrue(birth, birth.contains("Sekarang Berumur : \n" + Kalender.konversiumur(1945, Calendar.AUGUST, 17)))
        // Passing pickDate switches to death mode before the next pick.
        d.onSetViewButtonClick(d.findViewById(R.id.pickDate))
        pick(1945, Calendar.AUGUST, 17)
        assertTrue(text(d, R.id.dateDisplay).startsWith("Meninggal Pada :"))
        assertEquals("Konversi Hari Kematian", text(d, R.id.infobulanan))
        // Seven commemoration rows, the first of which is the third day, built by konversikematian
        // with 3.
        val rows = d.at<ListView>(R.id.listview1).adapter
        assertEquals(7, rows.count)
        assertEquals("Hari ketiga    : " + Kalender.konversikematian(1945, Calendar.AUGUST, 17, 3), rows.getItem(0))
    }

    @Test
    fun notableDaysOfTheMonthAndTheWorshipListInMode2() {
        val d = start<DetailActivity>()
        // Typing 10 April 2024 lists the month's notable days in the legend.
        type(d, "10", "04", "2024")
        assertTrue(text(d, R.id.legendDisplay).contains("10 April : Idul Fitri"))
        // Each onShowHij call moves the cell mode on and saves it. From a fresh 0, two calls reach
        // 2, which shows the worship list.
        d.onShowHij(null)
        d.onShowHij(null)
        assertEquals("Info Ibadah Syahriyah Bagi Muslim", text(d, R.id.infobulanan))
        assertEquals(2, prefs.getInt("showHij", -1))
    }

    @Test
    fun kalenderLamaRemembersTheCellMode() {
        start<KalenderLama>().onShowHij(null) // 0 → 1: day numbers only
        assertEquals(1, prefs.getInt("showHij", -1))
        // A new KalenderLama reads mode 1, so the cell holds only the day number, with no second
        // line.
        assertEquals("15", cell(start<KalenderLama>(), "15").text.toString())
    }

    @Test
    fun menusOpenTheOtherViews() {
        val k = start<KalenderLama>()
        // This menu saves "terbaru" and opens the detail view.
        shadowOf(k).clickMenuItem(R.id.mainMenuNew)
        assertEquals(DetailActivity::class.java.name, started())
        assertEquals("terbaru", prefs.getString("key_name", null))
        val d = start<DetailActivity>()
        // Reset in the detail view writes "old" and opens KalenderLama.
        shadowOf(d).clickMenuItem(R.id.mainMenuResetWidget)
        assertEquals(KalenderLama::class.java.name, started())
        assertEquals("old", prefs.getString("key_name", null))
        // This opens the MainActivity in presentation.main, not the root package's chooser of the
        // same name.
        shadowOf(k).clickMenuItem(R.id.mainMenuswift)
        assertEquals(com.dallevia.android.jawa.widget.presentation.main.MainActivity::class.java.name, started())
        shadowOf(d).clickMenuItem(R.id.mainMenuSetting)
        assertEquals(com.dallevia.android.jawa.widget.app.SettingApp::class.java.name, started())
    }

    @Test
    fun pickedBackgroundIsSampledSavedAndReloaded() {
        // Fresh preferences hold no background path, so the default "" comes back.
        assertEquals("", InfoData(app).getSavedString("bgpath", ""))
        val png = File.createTempFile("backdrop", ".png")
        // An 80x80 blank PNG. The screens shrink it to 10 wide, one eighth of its width.
        png.outputStream().use { Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val k = start<KalenderLama>()
        // Request code 0 goes to KalenderLama and 1 to DetailActivity. A file Uri gives a path,
        // which is saved along with bgstatus 1.
        k.onActivityResult(0, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        assertEquals(10, (k.at<ImageView>(R.id.backdrop).drawable as BitmapDrawable).bitmap.width)
        assertEquals(png.path, prefs.getString("bgpath", null))
        assertEquals(1, prefs.getInt("bgstatus", 0))
        val d = start<DetailActivity>()
        // DetailActivity loads the saved backdrop on start, without any pick.
        assertNotNull(d.at<ImageView>(R.id.backdrop).drawable)
        d.onActivityResult(1, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        assertEquals(10, (d.at<ImageView>(R.id.backdrop).drawable as BitmapDrawable).bitmap.width)
    }

    @Test
    fun pickerOffersTheGalleryAndAPictureWithoutAPathIsRefused() {
        // The gallery intent is read from EXTRA_INTENT of the chooser that setImage starts.
        fun offered() = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data
        val k = start<KalenderLama>().apply { setImage(null) }
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, offered())
        val d = start<DetailActivity>().apply { setImage(null) }
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, offered())
        // a documents provider answers with a name and no DATA column
        ShadowContentResolver.registerProviderInternal("docs", object : ContentProvider() {
            override fun onCreate() = true
            // Every query returns one row holding only a display name, so no file path can be read
            // from it.
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("photo.jpg")) }
            override fun getType(u: Uri) = "image/jpeg"
            override fun insert(u: Uri, v: ContentValues?) = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        val photo = Intent().setData(Uri.parse("content://docs/image/1"))
        // Both screens refuse this picture with the same toast and save nothing, which leaves
        // bgstatus at 0.
        k.onActivityResult(0, Activity.RESULT_OK, photo)
        assertEquals("tidak bisa mengakses gambar, Image anda = null", ShadowToast.getTextOfLatestToast())
        d.onActivityResult(1, Activity.RESULT_OK, photo)
        assertEquals("tidak bisa mengakses gambar, Image anda = null", ShadowToast.getTextOfLatestToast())
        assertEquals(0, prefs.getInt("bgstatus", 0))
    }

    @Test
    fun sendToWidgetReachesTheRootWidgetAndTheAlarmTargetsIt() {
        // The widget must exist first, so the send broadcast has an instance to update.
        val shown = home()
        val k = start<KalenderLama>()
        k.at<View>(R.id.btn_send_text).performClick()
        // The send button broadcasts explicitly to the widget's component.
        assertEquals(widget, shadowOf(app).broadcastIntents.last().component)
        // The update shows only after the looper idles.
        ShadowLooper.idleMainLooper()
        assertTrue(shown.at<TextView>(R.id.head1).text.startsWith("Hari :"))
        // The first toggle schedules an alarm whose operation targets the widget, and the second
        // toggle cancels it.
        k.at<View>(R.id.btn_alarm_toggle).performClick()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        assertEquals(widget, shadowOf(alarms.peekNextScheduledAlarm()!!.operation).savedIntent.component)
        k.at<View>(R.id.btn_alarm_toggle).performClick()
        assertNull(alarms.peekNextScheduledAlarm())
    }

    @Test
    fun widgetShowsTodayAndItsTapsOpenTheDetailViewAndRefresh() {
        val host = shadowOf(AppWidgetManager.getInstance(app))
        val id = host.createWidget(SampleWidgetProvider4_1::class.java, R.layout.widget_layout_4_1)
        // The update action goes straight to a new provider instance.
        SampleWidgetProvider4_1().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE))
        host.reconstructWidgetViewAsIfPhoneWasRotated(id) // the home screen builds it anew from the last views sent
        val view = host.getViewFor(id)
        val c = Calendar.getInstance()
        // The expected fields come from MasehiToJawa for the run day.
        val today = Kalender.MasehiToJawa(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        assertEquals("Hari :" + today[0], view.at<TextView>(R.id.head1).text.toString())
        // TglM joins the day, month name and year, then M.
        assertEquals("${today[2]} ${today[1]} ${today[3]} M", view.at<TextView>(R.id.TglM).text.toString())
        // A tap on the body opens the detail view, and a tap on the icon sends a refresh
        // broadcast.
        view.at<View>(R.id.widget).performClick()
        assertEquals(DetailActivity::class.java.name, started())
        view.at<View>(R.id.icon).performClick()
        val refresh = shadowOf(app).broadcastIntents.last()
        // The action and the component are compared together as one pair.
        assertEquals("ACTION_WIDGET_UPDATE_FROM_WIDGET" to widget, refresh.action to refresh.component)
    }
}
