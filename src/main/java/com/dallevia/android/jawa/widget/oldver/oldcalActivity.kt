/*
 * Displays a month calendar for a chosen Gregorian date, with per-day text and styling taken from
 * Kalender conversions, plus a detail text, a list of notes and banner and interstitial ads. A
 * date reaches the screen through manual entry in CariManual, the DatePickerDialog listener, the
 * month buttons, swipes or a tap on a day cell, and every one of these paths ends in
 * updateDisplay. updateDisplay reads and rewrites the shared fields mYear, mMonth, mDay, showHij
 * and umur, and saves the mode through InfoData's preferences. Months are 0-based throughout, as
 * in Calendar and total_hari. umur chooses the detail layout: 1 for age, 2 for death-day
 * conversions, anything else for the plain date. Each redraw and each pause, resume or back press
 * passes through iklan, which counts calls and shows or loads an interstitial once the count
 * passes maxtampil.
 */
package com.dallevia.android.jawa.widget.oldver

import android.Manifest
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import com.dallevia.android.jawa.widget.Kalender
import com.dallevia.android.jawa.widget.R

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements SimpleGestureListener so that SimpleGestureFilter, fed every touch by
 * dispatchTouchEvent, can call back onSwipe and onDoubleTap.
 */
class oldcalActivity : AppCompatActivity(), SimpleGestureFilter.SimpleGestureListener {

    val TAG: String = "MainActivity"
    /**
     * Set by the first global-layout callback in onCreate, so that listener can start loadBanner
     * at most once.
     */
    val initialLayoutComplete = AtomicBoolean(false)
    /**
     * Makes initializeMobileAdsSdk run its body once, however many times it is called; getAndSet
     * returns the old value, so every call after the first returns early.
     */
    val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Assigned in onCreate before the layout listener that reads canRequestAds, so that listener
     * can rely on it.
     */
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Holds the banner; loadBanner empties it before adding a new AdView, so only one banner is
     * attached at a time.
     */
    var adviewcontainer: FrameLayout? = null

    var collapsingToolbar: CollapsingToolbarLayout? = null

    var detector: SimpleGestureFilter? = null

    lateinit var toolbar: Toolbar
    /**
     * Preference wrapper created in onCreate and used with !! in most methods, so none of them may
     * run before onCreate.
     */
    var SavedData: InfoData? = null
    var biklan2: Button? = null
    var image: ImageView? = null
    var selectThema: Button? = null
    /**
     * Grid mode from 0 to 3, restored from the "showHij" preference and cycled by onShowHij in the
     * order 0, 1, 2, 3 and back to 0.
     */
    var showHij: Int = 0
    var mDateDisplay2: Button? = null
    var showjawa: Button? = null
    var mInterstitialAd: InterstitialAd? = null
    var DateView: TextView? = null
    var bgpath: String? = null
    var btncariin: Button? = null
    var cTgl: EditText? = null
    /**
     * Detail layout selector for the next updateDisplay: 1 gives the age text, 2 the death text,
     * any other value the plain date; callers set it before opening the date picker so the
     * picker's listener renders the matching layout.
     */
    var umur: Int = 0

    var mPickDate: Button? = null
    var cBln: EditText? = null
    var vclik: View? = null
    var cThn: EditText? = null
    /**
     * Launch counter read from the "openx" preference and stored back incremented at the end of
     * onCreate.
     */
    var openx: Int = 0
    var minfoinput: TextView? = null
    /**
     * Counts redraws and lifecycle calls for iklan; CariManual and onShowHij also increment it, so
     * the number of steps between ads varies with the path taken.
     */
    var tampil: Int = 0
    /**
     * Threshold tampil must exceed before iklan acts; it rises from 4 to 10 after the first
     * interstitial is shown.
     */
    var maxtampil: Int = 4
    var bgstatus: Int = 0
    /**
     * When the stored "noiklan" value equals ceknoiklan, which holds today's day of year, iklan
     * shows no ad and onCreate hides biklan2.
     */
    var noiklan: Int = 0
    var ceknoiklan: Int = 0
    /**
     * Result of Kalender.tglmerah for the cell being drawn; 1 gives a red background, 2 blue text
     * and 3 cyan text.
     */
    var mrh: Int = 0

    /**
     * Checks the day, month and year fields and, only when no error message is left, redraws the
     * calendar in the plain layout with a 0-based month. The fields are expected to hold digits
     * only, since each non-empty field goes straight to Integer.parseInt.
     */
    fun CariManual() {
        val farTgl = cTgl?.text.toString()
        val farBln = cBln?.text.toString()
        val farThn = cThn?.text.toString()

        // An empty field counts as 0; the last empty field names the message
        var kosong: String
        val dataTgl: Int
        if (farTgl.isEmpty()) {
            cTgl?.requestFocus()
            kosong = "tgl kosong"
            dataTgl = 0
        } else {
            dataTgl = Integer.parseInt(farTgl)
            kosong = ""
        }
        val cbln: Int
        if (farBln.isEmpty()) {
            cBln?.requestFocus()
            kosong = "bln kosong"
            cbln = 0
        } else {
            cbln = Integer.parseInt(farBln)
        }
        val cthn: Int
        if (farThn.isEmpty()) {
            cThn?.requestFocus()
            kosong = "thn kosong"
            cthn = 0
        } else {
            cthn = Integer.parseInt(farThn)
        }

        // Builds the empty-field message in the order day, month, year, with each later zero field
        // overriding: a zero year gives "thn kosong", otherwise a zero month gives "bln kosong",
        // otherwise a zero day gives "tgl kosong". Otherwise kosong is carried through, and it is
        // "" when all three fields hold text.
        var salahTgl = "tgl kosong"
        if (dataTgl == 0) {
            cTgl?.requestFocus()
        } else {
            salahTgl = kosong
        }
        var salahBln = "bln kosong"
        if (cbln == 0) {
            cBln?.requestFocus()
        } else {
            salahBln = salahTgl
        }
        var salah = "thn kosong"
        if (cthn == 0) {
            cThn?.requestFocus()
        } else {
            salah = salahBln
        }

        // Range checks run only after the empty checks pass, and later checks override earlier
        // ones. Example: 31/2/2023 gives maxTgl = total_hari(2023, 1) = 28, so the message is "max
        // tgl 28 di bln 2". A year below 1921 replaces every other message, and a year above 20000
        // replaces the month and day messages.
        if (salah.isEmpty()) {
            var salahBulan = "bulan lebih dr 12"
            val maxTgl: Int
            if (cbln > 12) {
                cBln?.requestFocus()
                salah = "bulan lebih dr 12"
                maxTgl = 0
            } else {
                // total_hari takes a 0-based month, hence cbln - 1; a month over 12 skips this
                // lookup and keeps maxTgl at 0.
                maxTgl = total_hari(cthn, cbln - 1)
            }
            if (maxTgl < dataTgl) {
                salah = "tgl salah"
            }
            if (cbln > 12) {
                cBln?.requestFocus()
            } else if (dataTgl > maxTgl) {
                salahBulan = "max tgl $maxTgl di bln $cbln"
                cTgl?.requestFocus()
            } else {
                salahBulan = salah
            }
            if (cthn > 20000) {
                salah = "tahun ${cthn}salah"
                cThn?.requestFocus()
            } else {
                salah = salahBulan
            }
            if (cthn < 1921) {
                salah = "tahun ${cthn}salah max 1921"
                cThn?.requestFocus()
            }
        }

        // Both branches show the same text and call updateDisplay. tampil is only incremented when
        // it is not already equal to maxtampil, and updateDisplay's own call to iklan adds one
        // more.
        if (salah.isEmpty()) {
            umur = 0
            if (tampil == maxtampil) {
                minfoinput?.text = "Sedang di proses!"
                updateDisplay(cthn, cbln - 1, dataTgl, showHij)
            } else {
                minfoinput?.text = "Sedang di proses!"
                updateDisplay(cthn, cbln - 1, dataTgl, showHij)
                tampil++
            }
        } else {
            minfoinput?.text = "Salah!$salah"
        }
    }

    /**
     * Runs before any view sees the touch; detector is created in onCreate, so it must not be null
     * here.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val filter = detector!!
        // Let the gesture filter see the touch first and adjust the action by its mode
        if (filter.running) {
            val tapDetectorResponse = filter.detector.onTouchEvent(event)
            val mode = filter.mode
            // With mode 1 every event is turned into ACTION_CANCEL before the views receive it.
            // With mode 2, an action of -13 becomes ACTION_UP, an event the gesture detector
            // consumed is cancelled, and a pending tapIndicator is replayed once as ACTION_DOWN
            // and then cleared.
            if (mode == 1) {
                event.action = MotionEvent.ACTION_CANCEL
            } else if (mode == 2) {
                if (event.action == -13) {
                    event.action = MotionEvent.ACTION_UP
                } else if (tapDetectorResponse) {
                    event.action = MotionEvent.ACTION_CANCEL
                } else if (filter.tapIndicator) {
                    event.action = MotionEvent.ACTION_DOWN
                    filter.tapIndicator = false
                }
            }
        }

        return super.dispatchTouchEvent(event)
    }

    /**
     * Converts 5 dp to whole pixels for the grid cell margins; at a density of 2.0 this gives 10
     * px, and fractions are truncated.
     */
    fun getDpSize(): Int {
        val padding = 5f
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            padding, resources.displayMetrics
        )
        return px.toInt()
    }

    /**
     * Re-reads "noiklan" on every call, then increments tampil. Only when tampil passes maxtampil
     * and noiklan differs from today's day of year does it either show the held interstitial or
     * start a new load. tampil is reset to 0 in both cases. With maxtampil 4, the fifth call
     * triggers this.
     */
    fun iklan() {
        noiklan = SavedData!!.prefs.getInt("noiklan", 0)

        val noadss: Int = (noiklan)
        tampil += 1

        if (tampil > maxtampil && noadss != ceknoiklan) {
            Toast.makeText(this, "iklan show $tampil,${noiklan}", Toast.LENGTH_SHORT).show()
            if (mInterstitialAd != null) {
                mInterstitialAd?.show(this)
                // After the first interstitial is shown, the interval between ads stays at 10 for
                // the life of this activity instance.
                maxtampil = 10
            } else {
                val adRequest = AdRequest.Builder().build()

                InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                    OldcalActivityLoadCallback(this, 0))
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
            }
            tampil = 0
        }
    }

    fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Requests made from devices listed here receive test ads from the Mobile Ads SDK.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .setTestDeviceIds(listOf("ABCDEF012345"))
                .build()
        )

        // Initialize the Google Mobile Ads SDK on a background thread.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(this@oldcalActivity) {}
        }
    }

    /**
     * Builds an anchored adaptive banner as wide as the window in dp, then replaces whatever the
     * container held.
     */
    fun loadBanner() {
        // Create a new ad view.
        val adView = AdView(this)

        adView.adUnitId = "YOUR_BANNER_AD_UNIT_ID"

        val displayMetrics = resources.displayMetrics
        // From API 30 the current window bounds give the width; older versions fall back to the
        // display metrics. Dividing by density turns pixels into dp, so 1080 px at density 2.625
        // gives 411.
        val adWidthPixels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            displayMetrics.widthPixels
        }
        val adWidth = (adWidthPixels / displayMetrics.density).toInt()
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth))

        adviewcontainer?.removeAllViews()
        adviewcontainer?.addView(adView)

        // Create an ad request.
        val adRequest = AdRequest.Builder().build()

        // Start loading the ad in the background.
        adView.loadAd(adRequest)
    }

    /**
     * Handles only the read-storage permission, and only when external storage is mounted on API
     * 23 or later. It shows a rationale toast if the system asks for one, and otherwise requests
     * the permission with request code 100; it never opens an image picker.
     */
    fun onClicksetImage(view: View?) {
        val state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val result: Int = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                if (result != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        Toast.makeText(this, "Write External Storage permission allows us to read files. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show()
                    } else {
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 100)
                    }
                }
            }
        }
    }

    /**
     * The order of steps matters here. The gesture filter and SavedData are created before
     * anything that reads them, every view is looked up before the calls that fill them, and
     * updateDisplay comes last so the first redraw finds all fields assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_oldcal)

        this.detector = SimpleGestureFilter(this, this)

        SavedData = InfoData(applicationContext)

        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
            OldcalActivityLoadCallback(this, 0))

        // The interstitial load above completes asynchronously, so this safe call attaches the
        // callback only if an ad is already held at this point.
        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                mInterstitialAd = null
            }
        }

        adviewcontainer = findViewById<View>(R.id.ad_view_containerbanner) as FrameLayout

        // Log the Mobile Ads SDK version.
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion())

        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(applicationContext)
        // Starts consent gathering through OldcalActivityConsentListener; if consent already
        // allows ads, the SDK is initialized right away in the next step.
        googleMobileAdsConsentManager.gatherConsent(this, OldcalActivityConsentListener(this))

        if (googleMobileAdsConsentManager.canRequestAds) {
            initializeMobileAdsSdk()
        }

        // Load the banner once, after the first layout pass
        adviewcontainer?.viewTreeObserver?.addOnGlobalLayoutListener {
            // getAndSet runs before the consent check, so the flag is set on the first layout pass
            // whether or not ads may be requested; later passes never load the banner from this
            // listener.
            if (!initialLayoutComplete.getAndSet(true) && googleMobileAdsConsentManager.canRequestAds) {
                loadBanner()
            }
        }

        toolbar = findViewById<View>(R.id.toolbar) as Toolbar

        collapsingToolbar = findViewById(R.id.collapsing_toolbar)
        collapsingToolbar?.setTitle("")

        mDateDisplay = findViewById(R.id.dateDisplay)
        mPickDate = findViewById(R.id.pickDate)
        btncariin = findViewById(R.id.btncariin)

        mDateDisplay2 = findViewById(R.id.dateDisplayright)
        showjawa = findViewById(R.id.setviewhij)
        image = findViewById(R.id.backdrop)
        biklan2 = findViewById<View>(R.id.stopads) as Button?
        selectThema = findViewById(R.id.viewttema)
        cTgl = findViewById(R.id.puttgl)
        cBln = findViewById(R.id.putbln)
        cThn = findViewById(R.id.putthn)
        minfoinput = findViewById(R.id.infoinput)

        // A stored custom background (bgstatus 1) is decoded with inSampleSize 8, which reads one
        // pixel in 8 along each side, 1/64 of the pixels. If decoding fails, decodeFile returns
        // null and the image view is cleared.
        bgstatus = SavedData!!.prefs.getInt("bgstatus", 0)
        bgpath = SavedData!!.prefs.getString("bgpath", null)
        showHij = SavedData!!.prefs.getInt("showHij", 0)
        if (bgstatus == 1) {
            val options = BitmapFactory.Options()
            options.inSampleSize = 8
            val myBitmap: Bitmap? = BitmapFactory.decodeFile(bgpath, options)
            image!!.setImageBitmap(myBitmap)
        }
        // umur is reset right after the dialog opens. The date-set listener runs later, so a date
        // picked through this button uses the plain layout.
        mPickDate!!.setOnClickListener {
            showDialog(0)
            umur = 0
        }
        selectThema!!.setOnClickListener(OldcalActivityClickListener(this, 1))
        btncariin!!.setOnClickListener {
            CariManual()
        }
        // Clamps the day field while typing. An emptied field becomes "1". The first digit arms
        // cekcekx, and the second digit is then checked: a leading zero is dropped ("07" becomes
        // "7"), and a value over 31 is cut back to its first digit ("45" becomes "4") with the
        // check left armed. setText inside afterTextChanged runs this watcher again on the new
        // text.
        cTgl?.addTextChangedListener(object : TextWatcher {
            internal var cekcekx = 0

            override fun afterTextChanged(s: Editable) {

                if (cTgl?.length() == 0) {
                    cTgl?.setText("1")
                    cTgl?.setSelection(cTgl?.text!!.length)
                }
                if (cTgl?.length() == 1 && cekcekx == 0) {
                    cekcekx = 1
                } else if (cekcekx == 1 && cTgl!!.text.length > 1) {
                    var zeroDropped = 0
                    val isi = s.toString()
                    val huruf = isi.substring(0, 1)
                    if (huruf == "0") {
                        cTgl?.setText(isi.substring(1, 2))
                        cTgl?.setSelection(cTgl?.text!!.length)
                        zeroDropped = 1
                    }

                    // zeroDropped skips the over-31 test once the leading zero has been removed;
                    // isi still holds the old two-character text.
                    if (zeroDropped == 0 && isi.toFloat() > 31f) {

                        cTgl?.setText(huruf)
                        cTgl?.setSelection(cTgl?.text!!.length)
                        cekcekx = 1
                    } else {

                        cekcekx = 0
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // Works like the day watcher but with 12 as the limit, so "13" becomes "1". It needs no
        // zeroDropped flag, because a value starting with "0" can never be above 12.
        cBln?.addTextChangedListener(object : TextWatcher {
            internal var cekcekx = 0

            override fun afterTextChanged(s: Editable) {

                if (cBln?.length() == 0) {

                    cBln?.setText("1")
                    cBln?.setSelection(cBln?.text!!.length)

                }

                if (cBln!!.text.length == 1 && cekcekx == 0) {

                    cekcekx = 1
                } else if (cekcekx == 1 && cBln!!.text.length > 1) {
                    val isi = s.toString()
                    val huruf = isi.substring(0, 1)
                    if (huruf == "0") {
                        cBln?.setText(isi.substring(1, 2))
                        cBln?.setSelection(cBln?.text!!.length)
                    }
                    if (isi.toFloat() > 12f) {

                        cBln?.setText(huruf)
                        cBln?.setSelection(cBln?.text!!.length)
                        cekcekx = 1
                    } else {
                        cekcekx = 0
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        // Keeps the year field in range as it is typed. The leading-zero removal and the
        // empty-field reset to "1" work as in the day watcher.
        cThn?.addTextChangedListener(object : TextWatcher {
            internal var cekcekx = 0

            override fun afterTextChanged(s: Editable) {

                if (cThn?.length() == 0) {
                    cThn?.setText("1")
                    cThn?.setSelection(cThn?.text!!.length)

                }

                if (cThn!!.text.length == 1 && cekcekx == 0) {

                    cekcekx = 1
                } else if (cekcekx == 1 && cThn!!.text.length > 1) {
                    val isi = s.toString()
                    val huruf = isi.substring(0, 1)
                    if (huruf == "0") {
                        cThn?.setText(isi.substring(1, 2))
                        cThn?.setSelection(cThn?.text!!.length)
                    }

                    // An entry above 2100 is replaced by 2020 with the cursor at the end. A four-digit
                    // entry below 1930 is cut back to its first digit; shorter entries keep the
                    // check armed for the next digit.
                    if (isi.toFloat() > 2100f) {
                        cThn?.setText("2020")
                        cThn?.setSelection(4)
                        cekcekx = 1
                    } else if (isi.length == 4 && isi.toFloat() < 1930f) {
                        cThn?.setText(huruf)
                        cThn?.setSelection(cThn?.text!!.length)
                        cekcekx = 1
                    } else {

                        // A value from 1930 to 2100 disarms the check once it has four digits;
                        // with fewer digits the check stays armed, so "19" waits for the next
                        // digit.
                        cekcekx = if (isi.length < 4) 1 else 0
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        // On Done, an empty day field takes the focus instead of searching. Returning false lets
        // the default Done handling run, while true marks every other action as consumed.
        cThn?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (cTgl?.text!!.isEmpty()) {
                    cTgl?.requestFocus()
                } else {
                    CariManual()
                }
                return@OnEditorActionListener false
            }
            true
        })

        // Starts on today's date, with Calendar's 0-based month kept in mMonth.
        val c = Calendar.getInstance()
        mYear = c.get(Calendar.YEAR)
        mMonth = c.get(Calendar.MONTH)
        mDay = c.get(Calendar.DAY_OF_MONTH)
        yDay = c.get(Calendar.DAY_OF_YEAR)
        umur = 0
        // ceknoiklan is today's day of year. This and iklan() compare the stored "noiklan"
        // against it.
        ceknoiklan = yDay
        noiklan = SavedData!!.getSavedInt("noiklan", 0)
        val noadss: Int = (noiklan)
        // The launch counter is read before it is checked, and then stored incremented below.
        openx = SavedData!!.prefs.getInt("openx", 0)
        // The ad-stop button is only adjusted after more than five counted launches. It is hidden
        // with zero height when "noiklan" equals today's day of year, and otherwise shown with a
        // maximum height of one grid column, width / 7.
        if (openx > 5) {
            if (noadss == ceknoiklan) {
                biklan2!!.visibility = View.INVISIBLE
                biklan2!!.maxHeight = 0
            } else {
                biklan2!!.maxHeight = getScreenSize()
                biklan2!!.visibility = View.VISIBLE
            }
        }

        // commit() writes synchronously.
        val editor = SavedData!!.editor
        editor.putInt("openx", openx + 1)
        editor.commit()

        // display the current date
        updateDisplay(mYear, mMonth, mDay, showHij)
    }

    /**
     * Puts the next picked date into the death layout; umur is set before the dialog opens because
     * the date-set listener reads it later. view must not be null for the Snackbar.
     */
    fun onSetViewButtonClick(view: View?) {
        Snackbar.make(view!!, "konversi ada di list!", Snackbar.LENGTH_SHORT).show()

        umur = 2
        showDialog(0)
    }

    /**
     * Shows a held interstitial, advances the mode in the cycle 0, 1, 2, 3, 0, redraws the current
     * date and labels the button with the new mode's name. updateDisplay already saves the mode
     * under "showHij".
     */
    fun onShowHij(view: View?) {
        mInterstitialAd?.show(this)
        tampil++
        val viemode: String
        if (showHij == 1) {
            showHij = 2
            updateDisplay(mYear, mMonth, mDay, 2)
            viemode = "Bulan"
        } else if (showHij == 2) {
            showHij = 3
            updateDisplay(mYear, mMonth, mDay, 3)
            viemode = "Jawa"
        } else if (showHij == 3) {
            showHij = 0
            updateDisplay(mYear, mMonth, mDay, 0)
            viemode = "TGL"
        } else {
            showHij = 1
            updateDisplay(mYear, mMonth, mDay, 1)
            viemode = "Hijri"
        }

        showjawa!!.text = viemode

        SavedData!!.getSavedInt("viemode", showHij)
    }

    /**
     * Goes through the same permission check as onClicksetImage, but then opens the image picker
     * in every case. The result comes back to onActivityResult under request code 1.
     */
    fun setImage(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val result: Int = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            if (result != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, "Write External Storage permission allows us to read files. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show()
                } else {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 100)
                }
            }
        }
        val path: String
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1)
        path = Environment.getExternalStorageDirectory().absolutePath
        val dir = File(path + File.separator + "*.jpg")

        val picFile = getFileStreamPath("*.jpg")
        try {
            val inputStream = FileInputStream(picFile)
        } catch (e: FileNotFoundException) {
        }
    }

    /**
     * For a picked image (request code 1), the file path is read from MediaStore's DATA column,
     * and uri.path is used when the query returns no cursor or no rows. use closes the cursor. The
     * path and bgstatus 1 are saved with apply, which writes in the background, and the image is
     * decoded here at full size, unlike the sampled decode in onCreate.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == 1 && resultCode == RESULT_OK && uri != null) {
            bgpath = contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.path
            SavedData!!.editor.putString("bgpath", bgpath).putInt("bgstatus", 1).apply()
            image!!.setImageBitmap(BitmapFactory.decodeFile(bgpath))
        }
    }

    /**
     * Redraws everything for one date: year, 0-based month, day and grid mode. Mode 0 shows day
     * and jwa[4], 1 adds jwa[14] and jwa[5] in taller cells, 2 shows jwa[13], and 3 shows
     * moon-phase pictures. Every call counts toward ads through iklan and saves the mode with a
     * synchronous commit. Tapping a day cell calls this method again.
     */
    fun updateDisplay(year: Int, month: Int, day: Int, mode: Int) {
        iklan()
        minfoinput?.text = ""
        sb = java.lang.StringBuilder()
        sb2 = java.lang.StringBuilder()
        DateView = findViewById(R.id.dateDisplay2)

        val editor = SavedData!!.editor
        editor.putInt("showHij", mode)
        editor.commit()
        mYear = year
        mMonth = month
        mDay = day

        // jw holds the text parts for the selected date; jw[0] and jw[4] form the day title, and
        // jw[8] is read later as a number.
        val jw = Kalender.MasehiToJawa(year, month, day)

        collapsingToolbar?.setTitle("Hari : " + jw[0] + " " + jw[4] + "\n")

        val c = Calendar.getInstance()

        val thnini: Int = c.get(Calendar.YEAR)
        val blnini: Int = c.get(Calendar.MONTH)
        val tglini: Int = c.get(Calendar.DAY_OF_MONTH)
        var msgmati = ""
        var msg: String
        // Elapsed time from the given date to today, counted with 30-day months. Example: 15 March
        // 2000 (month 2) against 10 June 2024 (month 5) gives bln = 3; the day borrows, so hariini
        // = 15 + 10 = 25, giving "24 Tahun, 2 bulan, 25 Hari". A later month of the year reduces
        // the years by one; October 2000 against June 2024 gives 12 - 9 + 5 = 8 months.
        val umurthn = (thnini - year)
        if (month < blnini) {
            val bln = (blnini - month)
            val hariini: Int
            msg = if (tglini >= day) {
                hariini = tglini - day
                "$umurthn Tahun, $bln Bulan, $hariini Hari"
            } else {
                hariini = (30 - day) + tglini
                "$umurthn Tahun, ${bln - 1} bulan,  $hariini Hari"
            }
        } else if (month == blnini) {
            msg = if (day == tglini) "$umurthn Tahun, Hari ini adalah hari lahirnya" else ""
            if (day < tglini) {
                msg = "$umurthn Tahun,  lebih  ${tglini - day} Hari "
            }
            if (day > tglini) {
                msg = "$umurthn Tahun,  Kurang  ${day - tglini}Hari  "
            }
        } else {
            val thn = if (umurthn > 0) umurthn - 1 else umurthn
            val blnn: Int = (12 - month + blnini)
            msg = "$thn Tahun,  $blnn Bulan "
        }
        msg = msg + " "
        val msg2 = "$day/$month/$year"
        var msg4 = "$day/$month/$year"
        if (month > Calendar.getInstance().time.month) {
            msg4 = "$day/$month/${year + 1}"
        }
        val format: DateFormat = SimpleDateFormat("d/M/yyyy", Locale.ENGLISH)
        try {
            val dt1 = format.parse(msg2)
            val dt2 = format.parse(msg4)
            TimeUnit.DAYS.convert(dt2!!.time - dt1!!.time, TimeUnit.MILLISECONDS)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        Kalender.konversikematian(year, month, day, 7)

        val wukulist = Kalender.cariWuku(year, month, day)

        // Neptu is the sum of CariNeptuHri and CariNeptuPsr for jw[0] and jw[4]. trimIndent drops
        // the blank first and last lines and the common indent.
        wukuneptu = ("\n         \n         Neptu  : " + jw[0] + "("
                + Kalender.CariNeptuHri(jw[0], jw[4]) + ") + " + jw[4] + "(" + Kalender.CariNeptuPsr(jw[0], jw[4]) + ") = "
                + (Kalender.CariNeptuHri(jw[0], jw[4]) + Kalender.CariNeptuPsr(jw[0], jw[4]))
                + "\n         Wuku   : " + wukulist + "\n         ").trimIndent()

        // The age layout replaces the plain one. Every other umur value goes through the else
        // branch, and umur 2 then overwrites that text below, so the order of these blocks
        // matters.
        if (umur == 1) {
            mDateDisplay?.setText("Lahir Pada :\n    Hari : " + jw[0] + " " + jw[4] + "\n    "
                    + "  " + jw[2] + " " + jw[1] + " " + jw[3] + " " + "\n      " + jw[5] + " " + jw[6] + " " + jw[7] + " H" + "\nSekarang Berumur : \n" + msg +
                    ("\n        \n        \n        Neptu   : " + jw[0] + "("
                            + Kalender.CariNeptuHri(jw[0], jw[4]) + ") + " + jw[4] + "(" + Kalender.CariNeptuPsr(jw[0], jw[4]) + ") = "
                            + (Kalender.CariNeptuHri(jw[0], jw[4]) + Kalender.CariNeptuPsr(jw[0], jw[4]))
                            + "\n        ").trimIndent() + "\nWukunya  : " + wukulist)
        } else {
            if (mode == 3) {
                wukuneptu = ("\n \n Neptu  : " + jw[0] + "("
                        + Kalender.CariNeptuHri(jw[0], jw[4]) + ") + " + jw[4] + "(" + Kalender.CariNeptuPsr(jw[0], jw[4]) + ") = "
                        + (Kalender.CariNeptuHri(jw[0], jw[4]) + Kalender.CariNeptuPsr(jw[0], jw[4]))
                        + "\n Wuku  : " + wukulist + "\n ").trimIndent()
            }
            if (mode == 1) {
                wukuneptu = ("\n \n Neptu  : " + jw[0] + "("
                        + Kalender.CariNeptuHri(jw[0], jw[4]) + ") + " + jw[4] + "(" + Kalender.CariNeptuPsr(jw[0], jw[4]) + ") = "
                        + (Kalender.CariNeptuHri(jw[0], jw[4]) + Kalender.CariNeptuPsr(jw[0], jw[4]))
                        + "\n Wuku  : " + wukulist + "\n ").trimIndent()
            }
            mDateDisplay?.setText(jw[2] + " " + jw[1] + " " + jw[3] + " M\n" + jw[5] + " " + jw[6] + " " + jw[7] + " H"
                    + wukuneptu)
        }
        if (umur == 2) {
            mDateDisplay?.setText("Meninggal Pada :\n" + "Hari : " + jw[0] + " " + jw[4] + "\n" +
                    "  " + jw[2] + " " + jw[1] + " " + jw[3] + " " + "\n" + jw[5] + " " + jw[6]
                    + " " + jw[7] + " H  \n" + "\nUntuk perhitungannya ada di list bawah!  " + "\n\nCatatan : \nBagi Umat Islam ritual kematian adalah perkara ibadah, Maka harus sesuai tuntunan Rasululllah saw, bila tidak ada tidak perlu akan pelaksanaanya. ")
        }

        // Lists the day conversions for offsets 3, 7, 40, 100, 1000, 365 and 730; they are shown
        // only when umur is 2. trimIndent drops the first blank line and the trailing one, so each
        // piece adds exactly one newline and the list below gets one row per entry.
        msgmati += "Hari ketiga    : " + Kalender.konversikematian(year, month, day, 3)
        msgmati += ("\n\nHari Ketujuh  : " + Kalender.konversikematian(year, month, day, 7) + "\n").trimIndent()
        msgmati += ("\n\nHari ke 40    : " + Kalender.konversikematian(year, month, day, 40) + "\n").trimIndent()
        msgmati += ("\n\nHari ke 100   : " + Kalender.konversikematian(year, month, day, 100) + "\n").trimIndent()
        msgmati += ("\n\nHari ke 1000  : " + Kalender.konversikematian(year, month, day, 1000) + "\n").trimIndent()
        msgmati += ("\n\nMendak Pisan (365)  : " + Kalender.konversikematian(year, month, day, 365) + "\n").trimIndent()
        msgmati += ("\n\nMendak Pindo(365*2) : " + Kalender.konversikematian(year, month, day, 730) + "\n").trimIndent()

        mDateDisplay2!!.text = jw[6] + "  "

        mDateDisplay?.minHeight = getScreenSize()

        // The table is cleared and rebuilt on every redraw. A header row of the seven labels in
        // harimasehi_singkat comes first (ids 101 to 107), then six rows of day cells.
        val tableLayout = findViewById<View>(R.id.tableLayout) as TableLayout
        tableLayout.removeAllViews()
        tableLayout.setPadding(1, 40, 1, 40)
        // Six grid columns of height, one column being width / 7, keeps room for all six week
        // rows.
        tableLayout.minimumHeight = (getScreenSize() * 6)
        val tableRow = TableRow(this)
        tableRow.id = (100)
        tableRow.setBackgroundColor(Color.parseColor("#00000000"))
        tableLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        tableRow.gravity = Gravity.CENTER_HORIZONTAL
        for (i in 0..6) {

            val cradHeaderDay = CardView(this)

            val buttonIndex = TextView(this)

            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                buttonIndex.minHeight = getScreenSize() - 5
                buttonIndex.minWidth = getScreenSize() - 5
            }
            buttonIndex.setBackgroundResource(R.drawable.blankday)

            buttonIndex.gravity = Gravity.CENTER
            buttonIndex.setId(101 + i)
            buttonIndex.text = harimasehi_singkat[i]
            buttonIndex.setTypeface(null, Typeface.BOLD_ITALIC)

            if (harimasehi_singkat[i] == "Jum") {
                buttonIndex.setTextColor(Color.BLUE)
            }
            if (harimasehi_singkat[i] == "Min") {
                buttonIndex.setBackgroundResource(R.drawable.red)
            }
            buttonIndex.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            val params = TableRow.LayoutParams()
            val margin = getDpSize()
            params.setMargins(margin, margin, margin, margin)

            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                buttonIndex.maxWidth = getScreenSize() - 5
            }

            cradHeaderDay.isPressed = true

            tableRow.addView(buttonIndex, params)
        }

        tableLayout.addView(tableRow)
        // The grid treats jw[8] as the 1-based column where day 1 of the month falls.
        val Weekday = jw[8].toInt()
        val totalHari = total_hari(year, month)

        sb = java.lang.StringBuilder()
        sb2 = java.lang.StringBuilder()

        var sisa: CharSequence = ""
        var thedate = 1

        // Six rows of seven cells give 42 slots, enough for any month. count = thedate + k -
        // Weekday. Example: with Weekday 4, row 0 shows 1 at k = 4, and row 1 (thedate 8) starts
        // at 8 + 1 - 4 = 5. With 30 days and Weekday 7, row 5 shows 30 at k = 1 and hides the
        // rest.
        for (k2 in 0..5) {
            val tableRow1 = TableRow(this)
            tableRow1.id = (110 + k2)
            tableRow1.gravity = Gravity.CENTER_HORIZONTAL
            for (k in 1..7) {
                val button = TextView(this)

                button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                button.gravity = Gravity.CENTER
                button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)

                val count = thedate + k - Weekday

                // The first row starts at the weekday of the 1st; later rows stop at the month's last day
                val isDay = if (thedate == 1) k >= Weekday else count <= totalHari
                if (isDay) {
                    // jwa holds each cell's own parts. jwa[0] is compared with weekday names and
                    // jwa[5] with lunar day strings from "01" to "30".
                    val jwa = Kalender.MasehiToJawa(year, month, count)
                    mrh = 0
                    mrh = Kalender.tglmerah(0, jwa)

                    button.setBackgroundColor(Color.parseColor("#20000000"))
                    button.setBackgroundResource(R.drawable.blank)

                    val dayz = count.toString()

                    // Each mode sets its own text and size, and the selected day gets the blankday
                    // background in modes 0, 1 and 2.
                    if (mode == 0) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                        button.text = ("\n" + dayz + "\n" + jwa[4] + "\n").trimIndent()
                        if (count == day) {
                            button.setBackgroundResource(R.drawable.blankday)
                        }
                    }
                    if (mode == 2) {

                        button.text = ("\n" + dayz + "\n" + jwa[13] + "\n").trimIndent()
                        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                        button.setBackgroundResource(R.drawable.blank)
                        if (jwa[5] == "01") {
                            button.setBackgroundResource(R.drawable.m1)
                            button.setTextColor(Color.WHITE)
                        }
                        if (count == day) {
                            button.setBackgroundResource(R.drawable.blankday)
                        }
                    }
                    if (mode == 1) {
                        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                        button.text = dayz + "\n" + jwa[4] + "\n" + jwa[14] + "  " + jwa[5]
                        button.minHeight = getScreenSize() + 10
                        if (count == day) {
                            button.setBackgroundResource(R.drawable.blankday)
                        }
                    }
                    // The second tglmerah call receives the first result; its return value picks
                    // the cell's red background or blue or cyan text further down.
                    mrh = Kalender.tglmerah(mrh, jwa)
                    // Later colour assignments win: weekday colours come first, then jwa[5] == "1"
                    // and the mrh colours, then the mode 3 transparency, then yellow for the
                    // selected day, and finally jwa[5] == "1" again.
                    if (jwa[0] == "Jum'at") {
                        button.setTextColor(Color.BLUE)
                    }
                    if (jwa[0] == "Minggu") {
                        button.setTextColor(Color.RED)
                    }
                    val legendDisplay = findViewById<View>(R.id.legendDisplay) as TextView
                    legendDisplay.text = sb
                    if (jwa[5] == "1") {
                        button.setTextColor(Color.BLUE)
                    }
                    if (mrh == 1) {
                        button.setBackgroundResource(R.drawable.red)
                    }
                    if (mrh == 2) {
                        button.setTextColor(Color.BLUE)
                    }
                    if (mrh == 3) {
                        button.setTextColor(Color.CYAN)
                    }
                    if (mode == 3) {
                        button.setTextColor(Color.parseColor("#10000000"))
                    }
                    // In mode 3 the text is fully transparent so only the picture shows. A jwa[5]
                    // value outside "01" to "30" keeps the background set earlier.
                    if (mode == 3) {
                        // Moon phase picture for the lunar day
                        button.text = ("\n" + dayz + "\n" + jwa[5] + "\n").trimIndent()
                        button.setTextColor(Color.parseColor("#00000000"))
                        when (jwa[5]) {
                            "01" -> button.setBackgroundResource(R.drawable.m1)
                            "02" -> button.setBackgroundResource(R.drawable.m2)
                            "03" -> button.setBackgroundResource(R.drawable.m3)
                            "04" -> button.setBackgroundResource(R.drawable.m4)
                            "05" -> button.setBackgroundResource(R.drawable.m5)
                            "06" -> button.setBackgroundResource(R.drawable.m6)
                            "07" -> button.setBackgroundResource(R.drawable.m7)
                            "08" -> button.setBackgroundResource(R.drawable.m8)
                            "09" -> button.setBackgroundResource(R.drawable.m9)
                            "10" -> button.setBackgroundResource(R.drawable.m10)
                            "11" -> button.setBackgroundResource(R.drawable.m11)
                            "12" -> button.setBackgroundResource(R.drawable.m12)
                            "13" -> button.setBackgroundResource(R.drawable.m13)
                            "14" -> button.setBackgroundResource(R.drawable.m14)
                            "15" -> {
                                button.setBackgroundResource(R.drawable.m15full)
                                button.setTextColor(Color.BLUE)
                            }
                            "16" -> button.setBackgroundResource(R.drawable.m16)
                            "17" -> button.setBackgroundResource(R.drawable.m17)
                            "18" -> button.setBackgroundResource(R.drawable.m18)
                            "19" -> button.setBackgroundResource(R.drawable.m19)
                            "20" -> button.setBackgroundResource(R.drawable.m20)
                            "21" -> button.setBackgroundResource(R.drawable.m21)
                            "22" -> button.setBackgroundResource(R.drawable.m22)
                            "23" -> button.setBackgroundResource(R.drawable.m23)
                            "24" -> button.setBackgroundResource(R.drawable.m24)
                            "25" -> button.setBackgroundResource(R.drawable.m25)
                            "26" -> button.setBackgroundResource(R.drawable.m26)
                            "27" -> button.setBackgroundResource(R.drawable.m27)
                            "28" -> button.setBackgroundResource(R.drawable.m28)
                            "29" -> button.setBackgroundResource(R.drawable.m28)
                            "30" -> button.setBackgroundResource(R.drawable.m00)
                        }
                    }
                    Kalender.MasehiToJawa(year, month, count + 1)
                    if (count == day) {
                        button.setTextColor(Color.YELLOW)
                    }
                    // The notes list and its heading depend on the mode. Mode 2 passes sb to
                    // IbadahSyahriyah and the other modes pass it to AcaraPenting, and umur 2
                    // replaces both with msgmati. sisa is overwritten for every visible day, so
                    // the month's last day decides what remains after the loops.
                    val infoBulan = findViewById<View>(R.id.infobulanan) as TextView
                    if (mode == 2) {
                        if (jwa[0] == "Senin") {
                            button.setTextColor(Color.BLUE)
                        }
                        if (jwa[0] == "Kamis") {
                            button.setTextColor(Color.BLUE)
                        }
                        Kalender.IbadahSyahriyah(jwa, sb)
                        infoBulan.text = "Info Ibadah Syahriyah Bagi Muslim"
                        sisa = "" + sb
                    } else {
                        Kalender.AcaraPenting(jwa, sb)
                        sisa = sb.toString()
                        infoBulan.text = "INFO HARI PENTING"
                    }
                    if (umur == 2) {
                        sisa = "" + msgmati
                        infoBulan.text = "Konversi Hari Kematian"
                    }

                    legendDisplay.text = sisa
                    if (jwa[5] == "1") {
                        button.setTextColor(Color.BLUE)
                    }
                    if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        button.maxWidth = getScreenSize() - 10
                    }
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        button.minHeight = getScreenSize()
                        button.minWidth = getScreenSize() - 3
                    }

                    button.id = 200 + k2 + k + count
                } else {
                    // Cells outside the month are still added, but invisible, so the visible days
                    // stay under their weekday headers.
                    button.text = " "
                    button.visibility = View.INVISIBLE
                }
                tableRow1.addView(button)

                // Cells with no leading number, such as the blank ones, parse to null and do
                // nothing; a day redraws the same month with the current mode.
                button.setOnClickListener {
                    // The first line of a day cell holds the date
                    val tanggal = button.text.toString().trim().substringBefore("\n").trim().toIntOrNull()
                    if (tanggal != null) {
                        updateDisplay(year, month, tanggal, showHij)
                    }
                }
            }
            tableLayout.addView(tableRow1)
            thedate += 7
        }

        val terlihat = findViewById<View>(R.id.legendDisplay) as TextView
        val text = terlihat.text as String
        // One list row per line of sisa, with trailing empty lines dropped, so an empty sisa gives
        // an empty list.
        val results2 = sisa.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        val arrayAdapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, results2)

        val listView = findViewById<View>(R.id.listview1) as ListView
        listView.adapter = arrayAdapter

        minfoinput?.text = ""
        mDateDisplay?.requestFocus()
    }

    /**
     * Width of one grid column in pixels, the screen width split 7 ways; 1080 px gives 154. It
     * serves as the cell size and as the unit for several minimum heights.
     */
    fun getScreenSize(): Int {

        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)

        val width = dm.widthPixels
        val rowLabelCount = 7
        return width / rowLabelCount
    }

    /**
     * Moves one month forward and always draws in mode 2. updateDisplay then saves 2 as "showHij",
     * but the showHij field keeps its old value. Example: 31 January 2024 moves to 29 February,
     * since 2024 is a leap year.
     */
    fun checkin(view: View?) {
        mMonth += 1
        if (mMonth == 12) {
            mYear += 1
            mMonth = 0
        }
        // The day is clamped to the new month's length, as in nextMonth.
        val daysInMonth: Int = total_hari(mYear, mMonth)
        if (mDay > daysInMonth) {
            mDay = daysInMonth
        }
        updateDisplay(mYear, mMonth, mDay, 2)
    }

    /**
     * Moves one month forward in the current mode and layout, wrapping December to January of the
     * next year. It passes day 1, which updateDisplay stores into mDay, so the clamped day is
     * replaced.
     */
    fun nextMonth(view: View?) {
        if (mMonth == 11) {
            mYear++
            mMonth = 0
        } else {
            ++mMonth
        }
        umur = 0
        val daysInMonth: Int =
            total_hari(mYear, mMonth)
        // Tanggal disamakan dengan nilai maksimal hari di bulan tersebut

        if (mDay > daysInMonth) {
            mDay = daysInMonth
        }

        updateDisplay(mYear, mMonth, 1, showHij)
    }

    fun onClickstopiklan(view: View?) {
    }

    /**
     * Only id 0 is handled, and it returns a DatePickerDialog set to mYear, mMonth and mDay.
     * Activity.showDialog keeps the dialog after its first creation, so these starting values
     * apply to that first creation.
     */
    override fun onCreateDialog(id: Int): Dialog? {
        if (id == 0) {
            return DatePickerDialog(
                this@oldcalActivity, mDateSetListener, mYear, mMonth,
                mDay
            )
        }
        return null
    }

    /**
     * Redraws the picked date using whatever umur and showHij are set when the user confirms.
     */
    val mDateSetListener: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, month, day ->
            // Tanggal disamakan dengan nilai maksimal hari di bulan tersebut
            val daysInMonth: Int =
                total_hari(year, month)
            var clickhari = day
            if (day > daysInMonth) {
                clickhari = daysInMonth
            }
            updateDisplay(year, month, clickhari, showHij)
        }

    /**
     * The mirror of nextMonth: it wraps January back to December of the previous year and also
     * draws day 1.
     */
    fun prevMonth(view: View?) {
        if (mMonth == 0) {
            mYear--
            mMonth = 11
        } else {
            --mMonth
        }
        umur = 0
        val daysInMonth: Int =
            total_hari(mYear, mMonth)
        // Tanggal disamakan dengan nilai maksimal hari di bulan tersebut
        if (mDay > daysInMonth) {
            mDay = daysInMonth
        }

        updateDisplay(mYear, mMonth, 1, showHij)
    }

    /**
     * Puts the next picked date into the age layout; umur is read when the date-set listener calls
     * updateDisplay.
     */
    fun onShowAge(view: View?) {
        umur = 1
        showDialog(0)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back, pause and resume each count toward iklan, so leaving the app and coming back adds
        // two.
        iklan()
        super.onBackPressed()
    }

    override fun onPause() {
        iklan()
        super.onPause()
    }

    override fun onResume() {
        iklan()
        super.onResume()
    }

    // A left swipe moves to the next month, a right swipe to the previous one
    override fun onSwipe(direction: Int) {
        // Unlike nextMonth and prevMonth, swipes keep the clamped day. Example: 31 March swiped
        // left becomes 30 April.
        when (direction) {

            SimpleGestureFilter.SWIPE_LEFT -> {
                if (mMonth == 11) {
                    mYear++
                    mMonth = 0
                } else {
                    ++mMonth
                }
                umur = 0
                val daysInMonth: Int =
                    total_hari(mYear, mMonth)

                if (mDay > daysInMonth) {
                    mDay = daysInMonth
                }

                updateDisplay(mYear, mMonth, mDay, showHij)
            }
            SimpleGestureFilter.SWIPE_RIGHT -> {
                if (mMonth == 0) {
                    mYear--
                    mMonth = 11
                } else {
                    --mMonth
                }
                umur = 0
                val daysInMonth: Int =
                    total_hari(mYear, mMonth)

                if (mDay > daysInMonth) {
                    mDay = daysInMonth
                }

                updateDisplay(mYear, mMonth, mDay, showHij)
            }
            else -> return
        }
    }

    override fun onDoubleTap() {}

    /**
     * Returning true makes the inflated menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /**
     * Neptu and wuku text built by updateDisplay and reused for the plain layout.
     */
    var wukuneptu: String = ""
    /**
     * Recreated at the start of each updateDisplay and handed to the Kalender note routines.
     */
    var sb = java.lang.StringBuilder()
    var sb2 = java.lang.StringBuilder()

    var mDateDisplay: EditText? = null

    /**
     * 0-based month, set on each updateDisplay call and changed directly by the month-navigation
     * methods.
     */
    var mMonth = 0
    /**
     * Day of year captured in onCreate and copied into ceknoiklan.
     */
    var yDay = 0
    var mYear = 0
    var mDay = 0

    companion object {

        /**
         * Sunday-first labels; index i is header column i + 1, the same numbering Weekday uses.
         */
        @JvmField
        val harimasehi_singkat = arrayOf("Min", "Sen", "Sel", "Rab", "Kam", "Jum", "Sab")

        /**
         * Day count for a 0-based month. A month below 0 reads as January and one above 12 as
         * December. February gets 29 days under the Gregorian leap rule: 2000 and 2024 qualify,
         * 1900 does not.
         */
        @JvmStatic
        fun total_hari(year: Int, monthOfYear: Int): Int {
            var month = monthOfYear
            val totalhari = arrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
            if (month > 12) {
                month = 11
            }
            if (month < 0) {
                month = 0
            }

            val intEp = totalhari[month]

            val isLeap = year % 400 == 0 || year % 4 == 0 && year % 100 != 0

            return if (month == 1 && isLeap) {
                29
            } else {
                intEp
            }
        }
    }
}
