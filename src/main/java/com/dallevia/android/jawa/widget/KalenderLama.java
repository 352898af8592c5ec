/*
 * Shows one Gregorian month as a seven-column table whose cells carry Javanese, Hijri or
 * moon-phase data from Kalender, with the chosen day's summary above the table and event lists
 * below it. The table is rebuilt only in updateDisplay, which every path reaches: the date picker,
 * the typed day/month/year fields through CariManual, the month buttons, swipes and the view-mode
 * button. updateDisplay stores the date it draws in mYear, mMonth and mDay, so the next navigation
 * starts from there. Settings such as showHij, the background image path and a launch counter
 * persist through InfoData, while the alarm flag lives in a separate SharedPreferences file. Most
 * user actions also pass through iklan, which counts them and now and then shows an interstitial
 * ad.
 */
package com.dallevia.android.jawa.widget;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;
import com.dallevia.android.jawa.widget.oldver.SimpleGestureFilter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements SimpleGestureListener so that SimpleGestureFilter, fed from dispatchTouchEvent, calls
 * onSwipe and onDoubleTap on this activity.
 */
public class KalenderLama  extends AppCompatActivity implements SimpleGestureFilter.SimpleGestureListener  {

	 
	
	/**
	 * Id passed to showDialog by the pick button, onShowAge and onSetViewButtonClick;
	 * onCreateDialog builds the DatePickerDialog for it and onPrepareDialog resets its date each
	 * time it opens.
	 */
	static final int DATE_DIALOG_ID = 0;

	private ImageView imgFreeApp = null;
	private TextView txtFreeApp = null;
	private int mrh = 0;
	/**
	 * Counts actions for iklan, which raises it on each call, with extra increments in CariManual
	 * and nextMonth; iklan shows an ad once it exceeds maxtampil and then resets it to 0.
	 */
	private int tampil = 0;
	/**
	 * With 15, the sixteenth counted call to iklan after a reset is the first to reach the ad
	 * branch.
	 */
	private int maxtampil =15;
	private int klikx = 0;
	private int showiklandur = 0;
	/**
	 * umur chooses the text updateDisplay writes into mDateDisplay2: 1 (set by onShowAge) adds the
	 * konversiumur result, 2 (set by onSetViewButtonClick) writes the alternate text and swaps the
	 * bottom list for the konversikematian offsets, and 0 gives the plain day summary. Navigation
	 * handlers reset it to 0. showHij is the grid mode cycled by onShowHij and saved under
	 * "showHij".
	 */
	private int  umur = 0, Bid = 0, showHij = 0;
	
	static final String[] bulanmasehi = new String[]{ "Januari", "Februari",
			"Maret", "April", "Mei", "Juni", "Juli", "Agustus", "September",
			"Oktober", "November", "Desember" };

	static final String[] harimasehi = new String[] { "Minggu", "Senin",
			"Selasa", "Rabu", "Kamis", "Jum'at", "Sabtu" };
	
	/**
	 * Header labels for the seven columns; column c of each date row (1 to 7) sits under entry
	 * c-1, so this order must match the column numbering that Kalender reports for day 1.
	 */
	static final String[] harimasehi_singkat = new String[] { "Min", "Sen",
			"Sel", "Rab", "Kam", "Jum", "Sab" };

	/**
	 * Converter used by getPendingIntentForAlarm; updateDisplay builds its own Kalender instances.
	 */
	final Kalender kal3 = new Kalender();
	private EditText cTgl, cBln, cThn;
	private Toolbar toolbar;
	private TextView mDateDisplay, mDateDisplay2, minfoinput;
	private Button mPickDate, biklan2,btnSendText, btnAlarmToggler, showjawa,motionview,selectThema,btncariin;
	final Activity activity = this;
	/**
	 * mYear, mMonth and mDay are the date on screen: updateDisplay overwrites them, and the swipe,
	 * month-button, dialog and alarm code read them. yDay is the day of the year at creation, 1 to
	 * 366.
	 */
	private int mYear,yDay,sDay;
	/**
	 * mMonth is zero-based like Calendar.MONTH, so 0 is the first month and 11 the last.
	 * ceknoiklan is compared with the saved "noiklan" value, and a match hides the stop-ads button
	 * and keeps iklan from showing the interstitial.
	 */
	private int mMonth,ceknoiklan,noiklan;
	private int mDay,openx;
	private Calendar c;
	private String wukuneptu;
	/**
	 * InfoData store, built in onCreate, holding the persistent ints and strings used here:
	 * showHij, bgstatus, bgpath, noiklan, openx and key_name.
	 */
	private InfoData SavedData;
	/**
	 * Stays 0 after onCreate and is passed on to updateDisplay by the navigation handlers;
	 * CariManual passes showHij in that argument instead.
	 */
	private int viewmode;
	private int viewmodeon ;
	private int cekversi =0;
	TextView output;
	private Bundle savedInstanceState;

	private CollapsingToolbarLayout collapsingToolbar;
	private int showiklandur0 = 0;
	private InterstitialAd mInterstitialAd;
	private AlarmManager alarmManager;
	/**
	 * The "mypreferences" file, which holds only ALARM_STATUS here and is kept apart from the
	 * InfoData store.
	 */
	private SharedPreferences prefs;
	private ImageView image;
	private SimpleGestureFilter detector;

	/**
	 * Returns one seventh of the display width in pixels; updateDisplay uses it, less 5, as the
	 * minimum cell size in landscape. For a width of 1080 px that gives 154, and 149 after the
	 * subtraction.
	 */
	public int getScreenSize() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int ukuranlayarx = metrics.widthPixels / 15;
		int mWidthPixels = metrics.widthPixels;
		int mHeightPixels = metrics.heightPixels;
		int ini_density = metrics.densityDpi;

		// x and y are the squared width and height in inches (pixels divided by dots per inch),
		// and screenInches is the diagonal by Pythagoras; for 1080 x 1920 at 480 dpi, 2.25 and 4
		// give a diagonal of about 4.59 inches.
		double x = Math.pow((double) mWidthPixels / metrics.densityDpi, 2);

		double y = Math.pow((double) mHeightPixels / metrics.densityDpi, 2);

		double screenInches = Math.sqrt(x + y);
		// cell size: one seventh of the screen width
		int ukurantgl = mWidthPixels / 7;

		// Divides by the system density factor to get the width in dp; 1080 px at density 3.0 is
		// 360 dp.
		mWidthPixels = (int) (metrics.widthPixels / Resources.getSystem().getDisplayMetrics().density);
		int width_dp = mWidthPixels;
		return ukurantgl;
	}
 
	/**
	 * Converts dp to pixels with this activity's display metrics; at density 2.0, 12 dp returns
	 * 24. The cast truncates any fraction.
	 */
	public   int getDpSize(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}
	
	/**
	 * Vibrates for durasi milliseconds through the system vibrator service; DayClickListener
	 * passes 50 for a short tap feedback.
	 */
	public void vibrate(int durasi) {
		((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(durasi);
	}

	
 
 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		
		
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		
		// super.onCreate has to run before setContentView and the view lookups that follow.
		super.onCreate(savedInstanceState);
		 prefs = getSharedPreferences("mypreferences", MODE_PRIVATE);
		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// The layout must be set before any findViewById; every view field below comes from it,
		// and updateDisplay later looks up more views in the same layout.
		setContentView(R.layout.activity_dark);
		// InfoData is created before any saved value is read; showHij, bgstatus, bgpath, noiklan
		// and openx all come from it.
		SavedData = new InfoData(KalenderLama.this
				.getApplicationContext());

		
		// TERDETEKSI SWIPE
		detector = new SimpleGestureFilter(this, this);

		collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
		collapsingToolbar.setTitle("");
		biklan2 = (Button) findViewById(R.id.stopads);
		biklan2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		mDateDisplay = (TextView) findViewById(R.id.dateDisplay);
		mPickDate = (Button) findViewById(R.id.pickDate);
		mDateDisplay2 = (TextView) findViewById(R.id.dateDisplay2);
		showjawa = (Button) findViewById(R.id.setviewhij);
		motionview = (Button) findViewById(R.id.motionview);
		motionview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		Button btnSetViewHij = (Button) findViewById(R.id.setviewhij);
		btnSetViewHij.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		image = (ImageView) findViewById(R.id.backdrop);
		btncariin = (Button) findViewById(R.id.btncariin);
		cTgl = (EditText) findViewById(R.id.puttgl);
		cBln = (EditText) findViewById(R.id.putbln);
		cThn = (EditText) findViewById(R.id.putthn);
		selectThema = (Button) findViewById(R.id.viewttema);
		minfoinput = (TextView) findViewById(R.id.infoinput);
		showHij = SavedData.getSavedInt("showHij", 0);

		// The screen opens on today's date, with mMonth taken zero-based from Calendar as
		// updateDisplay expects.
		c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		sDay = c.get(Calendar.DAY_OF_WEEK);
		 yDay = c.get(Calendar.DAY_OF_YEAR);

		bgstatus = SavedData.getSavedInt("bgstatus", 0);
		bgpath = SavedData.getSavedString("bgpath", "");
		// bgstatus 1 means onActivityResult stored a picture earlier, so its path is decoded again
		// on every start. inSampleSize 8 keeps every eighth pixel each way: a 4000 x 3000 photo
		// loads as 500 x 375, a sixty-fourth of the memory. If the file cannot be decoded,
		// decodeFile returns null and setImageBitmap leaves the view empty.
		if (bgstatus == 1) {

			BitmapFactory.Options bmOptions;
			bmOptions = new BitmapFactory.Options();
			bmOptions.inSampleSize = 8;
			Bitmap bitmap = BitmapFactory.decodeFile(bgpath, bmOptions);
			image.setImageBitmap(bitmap);
		}

		// iklan pop up
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

		// The interstitial is requested once here and again by AdCloseListener after each close;
		// iklan shows it only when isLoaded reports true.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		
		 mAdView = (AdView) findViewById(R.id.adView);
	        AdRequest adRequest = new AdRequest.Builder().build();
	        mAdView.loadAd(adRequest);
		// iklan end here

		mInterstitialAd.setAdListener(new AdCloseListener());
		mInterstitialAd.isLoaded();
		// ceknoiklan is fixed for this activity instance to the day of the year at creation, and
		// the saved "noiklan" is compared with it both here and in iklan.
		ceknoiklan = yDay;
		noiklan = SavedData.getSavedInt("noiklan", 0);
		if (openx > 4) {

			if (noiklan == ceknoiklan) {
				biklan2.setVisibility(View.INVISIBLE);

			} else {
				biklan2.setVisibility(View.VISIBLE);

			}
		}

		// Listeners go on before the first updateDisplay. The watchers pass focus from the day
		// field to the month field and then to the year field, and a complete year runs
		// CariManual.
		mPickDate.setOnClickListener(new PickDateClickListener());
		selectThema.setOnClickListener( new ThemeClickListener());
		btncariin.setOnClickListener(new SearchClickListener());
		cTgl.addTextChangedListener(new TglWatcher());
		cBln.addTextChangedListener(new BlnWatcher());
		cThn.addTextChangedListener(new ThnWatcher());
		cThn.setOnEditorActionListener(new ThnEditorListener());
	
		// viewmode and umur start at 0, so the first draw shows the plain summary in the grid mode
		// saved as showHij.
		viewmodeon = 0;
		viewmode =0;
		showHij = SavedData.getSavedInt("showHij", 0);
		umur = 0;
		updateDisplay(mYear, mMonth, mDay, viewmode);
		
		mDateDisplay.setTextColor(Color.WHITE);
		noiklan = SavedData.getSavedInt("noiklan", 0);
		if (noiklan == ceknoiklan) {
			biklan2.setVisibility(View.INVISIBLE);

		}
		 

		// Launch counter: the stored openx is read and written back one higher on each onCreate.
		openx = SavedData.getSavedInt("openx", 0);
		saveNameData("openx", openx + 1);

	}
	/**
	 * Background flag and image path, read in onCreate and written in onActivityResult; the
	 * mainMenuWidget item sets bgstatus back to 0.
	 */
	private int bgstatus;
	private String bgpath;

	/**
	 * An interstitial can be shown only once per load, so a fresh request goes out as soon as the
	 * user closes it, keeping an ad ready for the next time iklan reaches its threshold.
	 */
	class AdCloseListener extends AdListener {
		@Override
		public void onAdClosed() {
			// load the next interstitial once the current one is closed
			mInterstitialAd.loadAd(new AdRequest.Builder().build());
		}
	}

	/**
	 * Clears key_name, opens MainActivity by class name and finishes this activity so that back
	 * does not return here. A ClassNotFoundException, raised only if that class is absent from the
	 * app, is rethrown as NoClassDefFoundError.
	 */
	private void setTema(View v) {
		String namafile = "com.dallevia.android.jawa.widget.MainActivity";
		SavedData.SavedString("key_name", "");

		Class ourClass;
		try {
			ourClass = Class.forName(namafile);
			Intent ourIntent = new Intent(KalenderLama.this, ourClass);
			startActivity(ourIntent);
			finish();
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}

	}

	/**
	 * Wraps text in an HTML font tag; ("Senin", "#FF0000") returns <font
	 * color=#FF0000>Senin</font>. The colour is inserted unquoted and unchecked.
	 */
	private String getColoredSpanned(String text, String color) {
		String input = "<font color=" + color + ">" + text + "</font>";
		return input;
	}

	/**
	 * Checks the three fields and writes corrected values back into them: an empty or zero day
	 * becomes 1, an empty or zero month becomes 1, a month over 12 becomes 12, and a day past the
	 * month's end becomes that last day. toclear records which field gets focus (1 day, 2 month),
	 * and minfoinput shows the message. The year and any non-empty field are read with
	 * Integer.parseInt, so they must hold digits.
	 */
	public void ceksalahinput() {
		int bulan, hari, tahun, toclear = 0;
		String errmsg = "";

		String mBln = "";
		String mDay = "";
		String mYear = "";
		mBln = cBln.getText().toString();
		mDay = cTgl.getText().toString();
		mYear = cThn.getText().toString();
		hari = 0;
		bulan = 0;
		tahun = Integer.parseInt(mYear);
		int[] DayArray = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

		if (mDay.length() == 0) {
			hari = 0;
			errmsg = "tgl kosong";
			toclear = 1;
		} else {
			hari = Integer.parseInt(mDay);
		}

		if (mBln.length() == 0) {
			toclear = 2;
			errmsg = "bln kosong Sing bener wae";
			cBln.setText("1");
		} else {
			bulan = Integer.parseInt(mBln);
		}

		if (hari == 0) {
			errmsg = "tgl kosong";
			toclear = 1;
			cTgl.setText("1");
		}
		if (bulan == 0) {
			errmsg = "bln kosong";
			toclear = 2;
			cBln.setText("1");
		}

		// The range checks run only when both fields were present and non-zero. Example: day 31
		// and month 4 give maxDay 30, so the day field is set to 30 and focused.
		if (errmsg.length() == 0) {
			int maxDay = 0;
			if (Integer.parseInt(mBln) > 12) {
				errmsg = "bulan lebih dr 12";
				toclear = 2;
				cBln.setText("12");
			} else {
				maxDay = DayArray[Integer.parseInt(mBln) - 1];
			}
			if (Integer.parseInt(mBln) == 2) // 2 February
			{
				// Gregorian leap rule: 2024 and 2000 give 29 days, while 1900 and 2023 keep 28.
				if (tahun % 400 == 0 || (tahun % 4 == 0 && tahun % 100 != 0))
					maxDay = 29;
			}

			if (Integer.parseInt(mDay) < 1) {
				toclear = 1;
				hari = Integer.parseInt(mDay);
				errmsg = "tgl kurang " + hari;

				cTgl.setText("1");
			}

			// maxDay stays 0 when the month was over 12, so the day limit is skipped in that case.
			if (maxDay > 0) {

				if (Integer.parseInt(mDay) > maxDay) {
					toclear = 1;
					errmsg = "tgl lebih dr " + maxDay + ""
							+ "hehe \n lagi banyak utang ya";

					cTgl.setText("" + maxDay);
				}
			}

		}

		// Each failing check overwrites toclear and errmsg, so the last failure decides the
		// message and which field is focused; with day and month both empty, the month check comes
		// last and the month field wins.
		if (toclear == 2) {
			minfoinput.setText("Kesalahan " + errmsg);
			cBln.requestFocus();
			errmsg = "";
		}
		if (toclear == 1) {
			minfoinput.setText("Kesalahan " + errmsg);
			cTgl.requestFocus();

		}

	}

	/**
	 * Validates the typed date and, if it passes, redraws the calendar on it. Every check writes
	 * errmsg and requests focus, so when several fail the last one's message and focus win; unlike
	 * ceksalahinput, it leaves the fields unchanged. Example: 29 / 2 / 2023 first sets "tgl salah"
	 * against maxDay 28, then the message is replaced by one naming 28 and month 2.
	 */
	public void CariManual() {

		int bulan, hari, tahun;
		String errmsg = "";

		String mBln = "";
		String mDay = "";
		String mYear = "";
		mBln = cBln.getText().toString();
		mDay = cTgl.getText().toString();
		mYear = cThn.getText().toString();
		hari = 0;
		bulan = 0;
		tahun = 0;
		int[] DayArray = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
 
		if (mDay.length() == 0) {
			hari = 0;
			errmsg = "tgl kosong";
			cTgl.requestFocus();
		} else {
			hari = Integer.parseInt(mDay);
		}
		if (mBln.length() == 0) {
			errmsg = "bln kosong";
			cBln.requestFocus();
		} else {
			bulan = Integer.parseInt(mBln);
		}
		if (mYear.length() == 0) {
			errmsg = "thn kosong";
			cThn.requestFocus();
		} else {
			tahun = Integer.parseInt(mYear);
		}

		if (hari == 0) {
			errmsg = "tgl kosong";
			cTgl.requestFocus();
		}
		if (bulan == 0) {
			errmsg = "bln kosong";
			cBln.requestFocus();
		}
		if (tahun == 0) {
			errmsg = "thn kosong";
			cThn.requestFocus();
		}

		// Reached only when all three fields are filled and non-zero. For a month over 12, maxDay
		// stays 0, so the day is flagged first and the month message then replaces it.
		if (errmsg.length() == 0) {
			int maxDay = 0;
			if (Integer.parseInt(mBln) > 12) {
				errmsg = "bulan lebih dr 12";
				cBln.requestFocus();
			} else {
				maxDay = DayArray[Integer.parseInt(mBln) - 1];
				// February has 29 days in a leap year
				if (bulan == 2 && (tahun % 400 == 0 || (tahun % 4 == 0 && tahun % 100 != 0)))
					maxDay = 29;
			}
			if (maxDay < hari) {
				errmsg = "tgl salah";
			}

			if (bulan > 12) {
				errmsg = "bulan lebih dr 12";
				cBln.requestFocus();
			} else if (Integer.parseInt(mDay) > maxDay) {
				errmsg = "max tgl " + maxDay + " di bln " + bulan;

				cTgl.requestFocus();
			}

			// Only years from 1921 to 20000 pass; 1900, for example, fails the lower bound.
			if (Integer.parseInt(mYear) > 20000) {
				errmsg = "tahun " + tahun + "salah";
				cThn.requestFocus();
			}
			if (Integer.parseInt(mYear) < 1921) {
				errmsg = "tahun " + tahun + "salah max 1921";
				cThn.requestFocus();
			}

		}

		// On success umur returns to 0 so the plain summary is shown, and tampil gets a further
		// increment here unless it already equals maxtampil.
		if (errmsg.length() == 0) {
			umur = 0;
			if (tampil == maxtampil) {
				minfoinput.setText("Sedang di proses!");

				// The month goes from the typed 1 to 12 to Calendar's 0 to 11, so typing 3 draws
				// mMonth 2.
				updateDisplay(Integer.parseInt(mYear),
						Integer.parseInt(mBln) - 1, Integer.parseInt(mDay),
						showHij);
			} else {
				minfoinput.setText("Sedang di proses!");

				updateDisplay(Integer.parseInt(mYear),
						Integer.parseInt(mBln) - 1, Integer.parseInt(mDay),
						showHij);
				tampil++;
			}
		} else {
			minfoinput.setText("Salah!" + errmsg);

		}

	}

	/**
	 * Request code for the picture chooser, matched in onActivityResult; nothing assigns it, so it
	 * keeps the default 0.
	 */
	private int SELECT_PICTURE;
 
	private AdView mAdView;
 

	/**
	 * On API 23 and later it asks for image read permission when that is missing, then opens a
	 * chooser over an ACTION_PICK on the external images collection; the chosen image returns
	 * through onActivityResult under SELECT_PICTURE.
	 */
	public void setImage(View view) {
		// on below line we are creating an intent to pick image from gallery.
	 
		
		
		   if (Build.VERSION.SDK_INT >= 23) {
	        if (!checkPermission()) {
	            requestPermission();
	        }
	    }
		 
		Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		Intent i = new Intent(Intent.ACTION_PICK, uri);
		 startActivityForResult(Intent.createChooser(i, "Select Picture"), SELECT_PICTURE);
		final String W = Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		String	directoryPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + File.separator + "*.jpg";
		final File file = new java.io.File(directoryPath);
		String fileName = "*.jpg";
		File fileee = getFileStreamPath(fileName);
		
		FileInputStream fis = null;
		try {
		 
		    fis = new FileInputStream (fileee); 
		   
		}
		catch (FileNotFoundException e) {
		  
			 
		}
	}
 
	// path of the selected image
	private String selectedImagePath;

	// on below line we are overriding on activity result
	// method to set the image to our image view.
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// this line is used to check if result code is ok
		if (resultCode == RESULT_OK) {
			// in this line we are checking the request code.
			if (requestCode == SELECT_PICTURE) {
				// The content URI of the chosen picture; getPath turns it into a file path,
				// because the background is stored and reloaded by path.
				Uri selectedImageUri = data.getData();
				 
				selectedImagePath = getPath(selectedImageUri);

				if (selectedImagePath == null) {
					iklan();
					Toast.makeText(
							getApplicationContext(),
							"tidak bisa mengakses gambar, Image anda = "
									+ selectedImagePath, Toast.LENGTH_SHORT)
							.show();
				} else {
					// Saving the path with bgstatus 1 makes onCreate decode this image again on
					// later starts; this call shows it at once.
					SavedData.SavedString("bgpath", selectedImagePath);
					SavedData.SavedInt("bgstatus", 1);

					// Sampled as onCreate reloads it, 1/8 of the width and height.
					BitmapFactory.Options bmOptions = new BitmapFactory.Options();
					bmOptions.inSampleSize = 8;
					Bitmap bitmap = BitmapFactory.decodeFile(selectedImagePath, bmOptions);
				 
					
					iklan();
					image.setImageBitmap(bitmap);

				}
			}

		}

	}

	// on below line we are creating a method for get path
	// of the uri of the image.
	public String getPath(Uri uri) {

		if (uri == null) {
			return null;
		}// on below line we are finding path for our uri.
		// Asks only for the DATA column, which holds the file-system path of a media row.
		String[] projection = { MediaStore.Images.Media.DATA };
		// managedQuery ties the cursor to the activity lifecycle. A cursor with no DATA column or
		// no row gives null.
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		if (cursor != null) {

			int column_index = cursor
					.getColumnIndex(MediaStore.Images.Media.DATA);
			return column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
		}
		// without a cursor fall back to the path of the uri.
		return uri.getPath();
	}
	/**
	 * Only requests image read permission, and only when external storage is mounted and the API
	 * level is 23 or later; it opens no picker.
	 */
	public void onClicksetImage(View v) {
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {

			if (Build.VERSION.SDK_INT >= 23) {
			        if (!checkPermission()) {
				            requestPermission();
				        }
				    }
			
		}
	}
	/**
	 * Request code for the permission dialog; onRequestPermissionsResult reacts only to this
	 * value.
	 */
	private static final int PERMISSION_REQUEST_CODE = 0;
	// From API 33 a picked image is read by its path only with READ_MEDIA_IMAGES; READ_EXTERNAL_STORAGE is no longer granted there.
	private static final String READ_EXTERNAL_STORAGE = Build.VERSION.SDK_INT >= 33 ? android.Manifest.permission.READ_MEDIA_IMAGES : android.Manifest.permission.READ_EXTERNAL_STORAGE;

	 /**
	  * True only when the permission chosen in READ_EXTERNAL_STORAGE for this API level is already
	  * granted.
	  */
	 private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(KalenderLama.this, READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }
	 /**
	  * Both branches send the same request; when the system says a rationale should be shown, a
	  * long toast appears first. The answer arrives later in onRequestPermissionsResult.
	  */
	 private void requestPermission() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE)) {
            Toast.makeText(KalenderLama.this, "Write External Storage permission allows us to read files. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
            ActivityCompat.requestPermissions(KalenderLama.this, new String[]{READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(KalenderLama.this, new String[]{READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }
	 /**
	  * Only logs the outcome; an empty grantResults, which the system delivers when the request is
	  * interrupted, counts as denied.
	  */
	 @Override
	    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	        switch (requestCode) {
	            case PERMISSION_REQUEST_CODE:
	                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	                    Log.e("value", "Permission Granted, Now you can use local drive .");
	                } else {
	                    Log.e("value", "Permission Denied, You cannot use local drive .");
	                }
	                break;
	        }
	    }
	/**
	 * Thin wrappers that write through InfoData: saveStringData stores a string and saveNameData
	 * an int under the given key.
	 */
	private void saveStringData(String nama, String value) {

		SavedData.SavedString(nama, value);

	}

	private void saveNameData(String nama, int value) {

		SavedData.SavedInt(nama, value);

	}

 

	/**
	 * Counts an action and, past maxtampil, shows the interstitial unless the saved noiklan equals
	 * ceknoiklan. Starting from 0, calls 1 to 15 only count; call 16 shows a toast with the count
	 * and noiklan, shows the ad if it is loaded, and resets tampil to 0. When noiklan matches,
	 * tampil is not reset. updateDisplay, day clicks, onResume and back presses all call it.
	 */
	public void iklan() {

		noiklan = SavedData.getSavedInt("noiklan", 0);
		tampil++;
		if (tampil > maxtampil) {
			if (noiklan != ceknoiklan) {

				Toast.makeText(
						getApplicationContext(),
						"iklan show " + tampil + "," + noiklan,
						Toast.LENGTH_SHORT).show();
				// show() is called only on a loaded ad; otherwise this turn is skipped, the
				// counter still resets, and the next attempt comes 16 calls later.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					mInterstitialAd.isLoaded();
					Log.d("TAG", "The interstitial wasn't loaded yet.");
				}
				tampil = 0;
			}
		}

	}

	 

	/**
	 * Setting umur to 2 before the picker opens makes the picked date draw with the alternate text
	 * and the konversikematian list.
	 */
	public void onSetViewButtonClick(View v) {
		umur = 2;

		showDialog(DATE_DIALOG_ID);

	}

	/**
	 * Opens the store page for a fixed package id, first with the market scheme and, when no app
	 * handles that, with the store's web address.
	 */
	public void onGameButtonClick(View v) {

		String packagename = "com.example.meonggarong";
		Uri uri;
		packagename = getPackageName();
		packagename = "com.example.meonggarong";
		try {
			uri = Uri.parse("market://details?id=" + packagename);
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (ActivityNotFoundException anfe) {
			uri = Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ packagename);
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}

	}

	/**
	 * One listener instance shared by the DatePickerDialog that onCreateDialog builds.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DateSetListener();

	private class DateSetListener implements DatePickerDialog.OnDateSetListener {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			// Stores the picked date, month zero-based as DatePicker reports it, and redraws. umur
			// keeps whatever the caller set before showDialog, so the same dialog serves the
			// normal, age and alternate flows.
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			// c is rebuilt on the picked date; updateDisplay reads only its arguments.
			c = Calendar.getInstance();
			c.set(Calendar.YEAR, mYear);
			c.set(Calendar.MONTH, mMonth);
			c.set(Calendar.DAY_OF_MONTH, mDay);

			updateDisplay(mYear, mMonth, mDay, viewmode);

		}
	}

	/**
	 * Steps one month forward, rolling month 11 into month 0 of the next year, and always draws
	 * day 1 of the new month, which moves the highlighted day to 1. tampil is raised here as well
	 * as inside iklan.
	 */
	public void nextMonth(View view) {
		tampil++;
		if (mMonth == 11) {
			mYear++;
			mMonth = 0;
		} else
			mMonth = mMonth + 1;

		umur = 0;
		updateDisplay(mYear, mMonth, 1, viewmode);
	}

	/**
	 * Counterpart of nextMonth without the extra tampil increment: month 0 rolls back to month 11
	 * of the previous year, and day 1 is drawn.
	 */
	public void prevMonth(View view) {
		if (mMonth == 0) {
			mYear--;
			mMonth = 11;
		} else
			mMonth = mMonth - 1;
		umur = 0;
		updateDisplay(mYear, mMonth, 1, viewmode);
	}

	/**
	 * Resets umur so the picked date shows the plain summary; onPrepareDialog opens the dialog on
	 * the date on screen.
	 */
	class PickDateClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			umur = 0;
			iklan();
			showDialog(DATE_DIALOG_ID);
		}
	}

	/**
	 * Counts an ad action, then leaves for MainActivity through setTema.
	 */
	class ThemeClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			iklan();
			setTema(v);
		}
	}

	/**
	 * Runs CariManual on the three fields on demand, the same check the year watcher and the Done
	 * key trigger.
	 */
	class SearchClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			
			CariManual();
		}
	}

	/**
	 * Moves focus to the month field once the day field holds two characters, as after typing "0"
	 * then "7"; a one-digit day such as "7" keeps focus until the user moves on.
	 */
	class TglWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			String tNext = cTgl.getText().toString();
			if (tNext.length() == 2) {
				cBln.requestFocus();

			}

		}

	}

	/**
	 * beforeTextChanged records the length before each edit, so afterTextChanged can tell a
	 * deletion (shorter text) from typing; deleting the last character sends focus back to the day
	 * field. Two characters send focus on to the year field.
	 */
	class BlnWatcher implements TextWatcher {
		String tBln;
		private boolean backSpace;
		private int previousLength;

		@Override
		public void afterTextChanged(Editable s) {

			backSpace = previousLength > s.length();

			if (backSpace) {
				if (s.length() < 1) {

					cTgl.requestFocus();

				}

			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			previousLength = s.length();

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			tBln = cBln.getText().toString();
			if (tBln.length() == 2) {
				cThn.requestFocus();
			}

		}

	}

	/**
	 * Same deletion check, going back to the month field, with previousLength reset to 0 after
	 * that jump. When the year reaches four characters, focus moves to the month field and
	 * CariManual runs, so finishing "2024" redraws without a button press.
	 */
	class ThnWatcher implements TextWatcher {
		private boolean backSpace;
		private int previousLength;
		String tThn = cThn.getText().toString();

		@Override
		public void afterTextChanged(Editable s) {

			backSpace = previousLength > s.length();

			if (backSpace) {
				if (s.length() < 1) {
					cBln.requestFocus();
					previousLength = 0;
				}

			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

			previousLength = s.length();

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			if (s.length() == 4) {
				cBln.requestFocus();

				minfoinput.setText("proses.. ");
				CariManual();

			}

		}

	}

	/**
	 * Returning true for IME_ACTION_DONE consumes the action, so the framework's default handling
	 * for Done does not run; other actions return false and keep their default.
	 */
	class ThnEditorListener implements TextView.OnEditorActionListener {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

			boolean handled = false;

			if (actionId == EditorInfo.IME_ACTION_DONE) {

				minfoinput.setText("Di proses");
				 
				CariManual();
				handled = true;
			}
			return handled;
		}

	}

	/**
	 * umur 1 makes the next picked date draw with the konversiumur text in mDateDisplay2.
	 */
	public void onShowAge(View v) {

		umur = 1;
		// Show the dialog
		showDialog(DATE_DIALOG_ID);

	}

	/**
	 * Cycles the grid mode 0, 1, 2, 3 and back to 0, saving and redrawing at each step; any other
	 * stored value falls into the last branch and becomes 1. The button text names the mode just
	 * chosen.
	 */
	public void onShowHij(View v) {

		if (showHij == 1) {
			showHij = 2;
			saveNameData("showHij", 2);
			updateDisplay(mYear, mMonth, mDay, viewmode);
			showjawa.setText("Bulan");

		} else {
			if (showHij == 2) {
				showHij = 3;
				saveNameData("showHij", 3);
				updateDisplay(mYear, mMonth, mDay, viewmode);
				showjawa.setText("Jawa");
			} else {
				if (showHij == 3) {
					showHij = 0;
					saveNameData("showHij", 0);
					updateDisplay(mYear, mMonth, mDay, viewmode);
					showjawa.setText("TGL");
				} else {
					showHij = 1;
					saveNameData("showHij", 1);
					updateDisplay(mYear, mMonth, mDay, viewmode);
					showjawa.setText("Hijri");
				}

			}
		}

	}

	/**
	 * Counts an ad action, stores the date in mYear, mMonth and mDay, and fills the two summary
	 * views and the toolbar title from MasehiToJawa fields. It then rebuilds the table: one header
	 * row and six rows of seven cells, which fits a 31-day month whose first day falls in the last
	 * column (6 blanks + 31 = 37 of 42). Last, it reattaches the reset and alarm listeners and
	 * fills listexpand2 from setTgl.
	 */
	private void updateDisplay(int year, int month, int day, int viewmode1) {
		String setTgl = "";
		iklan();
		mYear = year;
		mMonth = month;
		mDay = day;
		String info[], infoStart[], infoEnd[];

		Kalender kal = new Kalender();
		info = kal.MasehiToJawa(year, month, day);
		// Day 1 and day 28 supply the Hijri range in the header; day 28 exists in every month.
		infoStart = kal.MasehiToJawa(mYear, mMonth, 1);
		infoEnd = kal.MasehiToJawa(mYear, mMonth, 28);
		mDateDisplay.setText(new StringBuilder().append(
				new StringBuffer().append(info[1]).append(" ").toString())
				.append(
						new StringBuffer().append(info[3]).append(" M")
								.toString()).append("\n").append(
						infoStart[6]
								+ new StringBuffer().append(
										new StringBuffer().append(" - ")
												.append(infoEnd[6]).toString())
										.append(" ").toString())
						.append(
								new StringBuffer().append(infoEnd[7]).append(
										".H ").toString()));

		mDateDisplay
				.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

		collapsingToolbar
				.setTitle(new StringBuilder().append(
						new StringBuffer()
								.append(
										new StringBuffer().append("Hari : ")
												.append(info[0]).toString())
								.append(" ").toString()).append(
								info[4] + "\n").toString());

		// wukuneptu is an instance field shared with DayClickListener, which overwrites it on each
		// cell click.
		String sekarang = kal.konversiumur(mYear, mMonth, day);
		String wukuselapanan = kal.cariWuku(mYear, mMonth, day);
		wukuneptu = "\nNeptu  : " + info[0] + "("
				+ kal.CariNeptuHri(info[0], info[4]) + ") + " + info[4]
				+ "(" + kal.CariNeptuPsr(info[0], info[4]) + ") = "
				+ kal.CariNeptu(info[0], info[4]) + "\nWuku  : "
				+ wukuselapanan;

		// umur 1 replaces the plain summary; umur 2 takes the else branch first, and its text is
		// then overwritten below.
		if (umur == 1) {

			mDateDisplay2.setText("Lahir Pada :\nHari      : " + info[0]
					+ " " + info[4] + "\n" + "Tgl        : " + info[2] + " "
					+ info[1] + " " + info[3] + " " + "\nTgl        : "
					+ info[5] + " " + info[6] + " " + info[7] + " H."
					+ "\nSekarang Berumur \t: \n      " + sekarang
					+ "Neptu   : " + info[0] + "("
					+ kal.CariNeptuHri(info[0], info[4]) + ") + " + info[4]
					+ "(" + kal.CariNeptuPsr(info[0], info[4]) + ") = "
					+ kal.CariNeptu(info[0], info[4]) + "\nWukunya  : "
					+ wukuselapanan);

		} else {
			if (viewmode1 == 3) {
				wukuneptu = "\nNeptu  : " + info[0] + "("
						+ kal.CariNeptuHri(info[0], info[4]) + ") + "
						+ info[4] + "(" + kal.CariNeptuPsr(info[0], info[4])
						+ ") = " + kal.CariNeptu(info[0], info[4])
						+ "\nWuku  : " + wukuselapanan;
			}

			if (viewmode1 == 1) {
				wukuneptu = "\nNeptu  : " + info[0] + "("
						+ kal.CariNeptuHri(info[0], info[4]) + ") + "
						+ info[4] + "(" + kal.CariNeptuPsr(info[0], info[4])
						+ ") = " + kal.CariNeptu(info[0], info[4])
						+ "\nWuku  : " + wukuselapanan;
			}

			mDateDisplay2.setText("Hari      : " + info[0] + " " + info[4]
					+ "\n" + "Tgl        : " + info[2] + " " + info[1] + " "
					+ info[3] + " " + "\nTgl        : " + info[5] + " "
					+ info[6] + " " + info[7] + " H." + wukuneptu);

		}

		if (umur == 2) {

			mDateDisplay2.setText("Meninggal Pada :\nHari : " + info[0] + " "
					+ info[4] + "\n" + "  " + info[2] + " " + info[1] + " "
					+ info[3] + " " + "\n  " + info[5] + " " + info[6] + " "
					+ info[7] + " H"
					+ "\n\nCatatan : \n"
					+ "Bagi Umat Islam ritual kematian adalah perkara ibadah, "
					+ "Maka harus sesuai tuntunan Rasululllah saw, bila tidak ada maka tidak perlu pelaksanaanya.");

		}

		// Offsets in days from the shown date: 3, 7, 40, 100, 1000, 365 and 730.
		String konversiKematian = "Hari ketiga    : "
				+ kal.konversikematian(mYear, mMonth, mDay, 3)
				+ "\nHari Ketujuh  : "
				+ kal.konversikematian(mYear, mMonth, mDay, 7)
				+ "\nHari ke 40    : "
				+ kal.konversikematian(mYear, mMonth, mDay, 40)
				+ "\nHari ke 100   : "
				+ kal.konversikematian(mYear, mMonth, mDay, 100)
				+ "\nHari ke 1000  : "
				+ kal.konversikematian(mYear, mMonth, mDay, 1000)
				+ "\nMendak Pisan (365)  : "
				+ kal.konversikematian(mYear, mMonth, mDay, 365)
				+ "\nMendak Pindo(365*2) : "
				+ kal.konversikematian(mYear, mMonth, mDay, 730);

		// removeAllViews drops the previous month's rows, so each call rebuilds the table from
		// scratch rather than adding to it.
		final TableLayout tblLayout = (TableLayout) findViewById(R.id.tableLayout);
		tblLayout.removeAllViews();
		tblLayout.setPadding(1, 1, 1, 1);

		final TableRow row = new TableRow(this);
		// Fixed ids: 100 for the header row, 101 to 107 for its labels and 110 to 115 for the six
		// date rows, set again on every redraw.
		row.setId(100);

		row.setBackgroundColor(Color.parseColor("#40000000"));
		// looping columns
 
		 

		for (int i = 0; i < 7; i++) {

			final TextView b = new TextView(this);
			b.setBackgroundResource(R.drawable.btntgltransfaran);

			 
			b.setGravity(Gravity.CENTER);
			// In landscape each label gets a minimum size of one seventh of the width less 5 px; a
			// width of 2340 px gives 334 - 5 = 329 px per side.
			int orientation = this.getResources().getConfiguration().orientation;
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				b.setMinHeight(getScreenSize() - 5);
				b.setMinWidth(getScreenSize() - 5);
			}

			 

			b.setTextColor(Color.WHITE);
			b.setId(i + 101);

			b.setText(harimasehi_singkat[i]);
			b.setTypeface(null, Typeface.BOLD_ITALIC);
			// The header follows the same weekday colours as the date cells: green for "Jum", red
			// for "Min".
			if (harimasehi_singkat[i].equalsIgnoreCase("Jum")) {
				b.setTextColor(Color.GREEN);
			}
			if (harimasehi_singkat[i].equalsIgnoreCase("Min")) {
				b.setTextColor(Color.RED);
			}

			b.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
					12);

			row.addView(b);
		}
		tblLayout.addView(row);

		int nSpace = 0;
		 
		int nTgl = 1; // Start counter Day
		Boolean isBlank = new Boolean(true); // Define is blank

		// The Kalender field read here is the 1-based column holding day 1, and the blank test and
		// the nJwrep formula below depend on that meaning.
		int nSpace1 = Integer.parseInt(info[8]); // mencari index
		// total_hari takes the zero-based month, so the last row stops at day 28, 29, 30 or 31.
		int nMaxTgl = total_hari(mYear, mMonth); // jumlah hari di bulan ini

		if (((nMaxTgl - nSpace1) % 6) != 0 && mMonth == 1) {
		}

		// sb and acaraPenting are passed through every cell: each Kalender call receives the
		// builder and returns it, so after the loop they hold entries for the whole month.
		StringBuilder sb = new StringBuilder();
	
		StringBuilder acaraPenting = new StringBuilder();
		for (int r = 0; r < 6; r++) {
			final TableRow rows = new TableRow(this);
			rows.setId(110 + r);

			// looping columns row
			for (int c = 1; c < 8; c++) {
				final TextView label = new TextView(this);
				label.setGravity(Gravity.CENTER);
				label.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
						15);

				nSpace = nSpace1;
				// Day number for column c is (c + nTgl) - nSpace. With nSpace 3, columns 1 and 2
				// of the first row stay blank, column 3 shows 1, and the second row (nTgl 8)
				// starts at 8 + 1 - 3 = 6.
				final int nJwrep = (c + nTgl) - nSpace; // Calculate index of
														// month
				Kalender kalHari = new Kalender();
				isBlank = new Boolean(true);
				// The first row blanks only the columns before day 1, and later rows blank only
				// cells past the last day. A 30-day month starting in column 7 puts 1 alone in row
				// 1 and 23 to 29 in row 5, then shows only 30 in row 6, column 1.
				if (nTgl == 1) {
					if (c < nSpace) {
						isBlank = new Boolean(true);
					} else {
						isBlank = new Boolean(false);
					}
				} else {
					if (nJwrep <= nMaxTgl)
						isBlank = new Boolean(false);
					else
						isBlank = new Boolean(true);
				}
				// Every mode puts the Gregorian day number on the first line of the label;
				// DayClickListener parses that line back, so this order must be kept.
				if (!isBlank) {

					// adding day to field
					String[] jawa = kalHari.MasehiToJawa(mYear, mMonth, nJwrep);
					label.setBackgroundColor(Color.parseColor("#60000000"));
					label.setBackgroundResource(R.drawable.btntgltransfaran);
					label.setTextColor(Color.WHITE);

					String cacahhijri = String.valueOf(nJwrep);

					if (showHij == 0) {
						label.setText(cacahhijri + "\n" + jawa[4] + "\n"
								+ jawa[14] + "  " + jawa[5]);
						label.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
								11);
						if (nJwrep == mDay) {
							label.setBackgroundResource(R.drawable.btntgltransfaranset);
						}
					}
					// Mode 2 shows jawa[13] under the day number, gives cells whose jawa[5] is
					// "01" the m1 drawable, and marks the shown day with the set background and
					// yellow text.
					if (showHij == 2) {
						label.setText(new StringBuffer().append(
								new StringBuffer().append(
										cacahhijri + "\n")
										.toString()).append(
								jawa[13]).toString());
						label.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
								15);
						label.setBackgroundResource(R.drawable.btntgltransfaranhij);
						if (jawa[5].equals("01")) {
							label.setBackgroundResource(R.drawable.m1);
							label.setTextColor(Color.WHITE);

						}
						if (nJwrep == mDay) {
							label.setBackgroundResource(R.drawable.btntgltransfaranset);
							label.setTextColor(Color.YELLOW);
						}
					}
					if (showHij == 1) {
						label.setText(String.valueOf(nJwrep));
						if (nJwrep == mDay) {
							label.setBackgroundResource(R.drawable.btntgltransfarannow);
						}
					}
					// Mode 3 picks the background drawable from the two-digit value in jawa[5],
					// "01" to "30". The text colour #10000000 has alpha 0x10 (about 6 percent), so
					// the numbers are barely visible over the drawable.
					if (showHij == 3) {
						label.setText(new StringBuffer().append(
								new StringBuffer().append(
										cacahhijri + "\n")
										.toString()).append(
								jawa[5]).toString());
						label.setTextColor(Color.parseColor("#10000000"));
						if (jawa[5].equals("01")) {
							label.setBackgroundResource(R.drawable.m1);
						}
						if (jawa[5].equals("02")) {
							label.setBackgroundResource(R.drawable.m2);
						}
						if (jawa[5].equals("03")) {
							label.setBackgroundResource(R.drawable.m3);
						}
						if (jawa[5].equals("04")) {
							label.setBackgroundResource(R.drawable.m4);
						}
						if (jawa[5].equals("05")) {
							label.setBackgroundResource(R.drawable.m5);
						}
						if (jawa[5].equals("06")) {
							label.setBackgroundResource(R.drawable.m6);
						}
						if (jawa[5].equals("07")) {
							label.setBackgroundResource(R.drawable.m7);
						}
						if (jawa[5].equals("08")) {
							label.setBackgroundResource(R.drawable.m8);
						}
						if (jawa[5].equals("09")) {
							label.setBackgroundResource(R.drawable.m9);
						}
						if (jawa[5].equals("10")) {
							label.setBackgroundResource(R.drawable.m10);
						}
						if (jawa[5].equals("11")) {
							label.setBackgroundResource(R.drawable.m11);
						}
						if (jawa[5].equals("12")) {
							label.setBackgroundResource(R.drawable.m12);
						}
						if (jawa[5].equals("13")) {
							label.setBackgroundResource(R.drawable.m13);
						}
						if (jawa[5].equals("14")) {
							label.setBackgroundResource(R.drawable.m14);
						}
						if (jawa[5].equals("15")) {
							label.setBackgroundResource(R.drawable.m15full);
						}
						if (jawa[5].equals("16")) {
							label.setBackgroundResource(R.drawable.m16);
						}
						if (jawa[5].equals("17")) {
							label.setBackgroundResource(R.drawable.m17);
						}
						if (jawa[5].equals("18")) {
							label.setBackgroundResource(R.drawable.m18);
						}
						if (jawa[5].equals("19")) {
							label.setBackgroundResource(R.drawable.m19);
						}
						if (jawa[5].equals("20")) {
							label.setBackgroundResource(R.drawable.m20);
						}
						if (jawa[5].equals("21")) {
							label.setBackgroundResource(R.drawable.m21);
						}
						if (jawa[5].equals("22")) {
							label.setBackgroundResource(R.drawable.m22);
						}
						if (jawa[5].equals("23")) {
							label.setBackgroundResource(R.drawable.m23);
						}
						if (jawa[5].equals("24")) {
							label.setBackgroundResource(R.drawable.m24);
						}
						if (jawa[5].equals("25")) {
							label.setBackgroundResource(R.drawable.m25);
						}
						if (jawa[5].equals("26")) {
							label.setBackgroundResource(R.drawable.m26);
						}
						if (jawa[5].equals("27")) {
							label.setBackgroundResource(R.drawable.m27);
						}
						if (jawa[5].equals("28")) {
							label.setBackgroundResource(R.drawable.m28);
						}
						if (jawa[5].equals("29")) {
							label.setBackgroundResource(R.drawable.m28);
						}
						if (jawa[5].equals("30")) {
							label.setBackgroundResource(R.drawable.m00);
						}

					}

					kal.MasehiToJawa(mYear, mMonth, nJwrep + 1);
					if (nJwrep == mDay) {
						label.setTextColor(Color.YELLOW);
					}

					// mrh goes into the Kalender calls as 0 for every cell and comes back from
					// tglmerah below; the infobulanan title is set only in mode 2 or when umur is
					// 2.
					TextView info2 = (TextView) findViewById(R.id.infobulanan);
					mrh = 0;
					if (showHij == 2) {
						if (jawa[0].equals("Senin")) {
							label.setTextColor(Color.GREEN);

						}
						if (jawa[0].equals("Kamis")) {
							label.setTextColor(Color.GREEN);

						}
						// In mode 2 the month list comes from IbadahSyahriyah, otherwise from
						// AcaraPenting; setTgl takes the text built so far, so after the last cell
						// it holds the whole month.
						sb = kalHari.IbadahSyahriyah(jawa, sb, mrh);
						info2.setText("Info Ibadah Syahriyah");
						setTgl = "" + sb;
					}

					else  {
						sb = kalHari.AcaraPenting(jawa, sb, mrh);
						setTgl = "" + sb;
					}

					// With umur 2, the bottom list shows the konversikematian offsets computed
					// above instead of the month's entries.
					if (umur == 2) {
						setTgl = "" + konversiKematian;
						info2.setText("Konversi Hari Kematian");
					}
					// tglmerah returns the colour class applied below: 1 red, 2 blue, 3 cyan, and
					// any other value keeps the colour already set.
					mrh = kalHari.tglmerah(jawa, mrh);

					// Each setTextColor overrides the ones before it. The order is mode colour,
					// today's yellow, weekday colours, blue for jawa[5] "01", the tglmerah class,
					// and last the faint mode-3 colour, which always wins when showHij is 3.
					if (jawa[0].equals("Jum'at")) {
						label.setTextColor(Color.GREEN);
					}
					if (jawa[0].equals("Minggu")) {
						label.setTextColor(Color.RED);

					}

					// legendDisplay and legendDisplay2 are rewritten for every non-blank cell; the
					// last write, holding the full builders, is what stays on screen.
					TextView infobox = (TextView) findViewById(R.id.legendDisplay);
					infobox.setText(sb);

					if (jawa[5].equals("01")) {
						label.setTextColor(Color.BLUE);

					}

					acaraPenting = kalHari.KajianPenting(jawa, acaraPenting,
							mrh);

					String worli = "Hari Penting"
							+ acaraPenting.toString();

					TextView infobox2 = (TextView) findViewById(R.id.legendDisplay2);
					infobox2.setText(worli);

					if (mrh == 1)
						label.setTextColor(Color.RED);

					if (mrh == 2)
						label.setTextColor(Color.BLUE);

					if (mrh == 3)
						label.setTextColor(Color.CYAN);
					if (showHij == 3)
						label.setTextColor(Color.parseColor("#10000000"));

					int orientation = this.getResources().getConfiguration().orientation;
					if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
						label.setMinHeight(getScreenSize() - 5);
						label.setMinWidth(getScreenSize() - 5);
					}

				} else {

					label.setText(" ");
					label.setVisibility(View.INVISIBLE);
				}

				// Every cell, blank or not, gets a DayClickListener bound to the month drawn;
				// blank cells are INVISIBLE, so they receive no touches.
				rows.addView(label);
				// click

				label.setOnClickListener(new DayClickListener(label, kal, mYear, mMonth));

			}
			// end loop columns row

			nTgl = nTgl + 7;
			tblLayout.addView(rows);
		}
		// end loop rows table

		btnSendText = (Button) findViewById(R.id.btn_send_text);

		btnAlarmToggler = (Button) findViewById(R.id.btn_alarm_toggle);
		// The reset button sends the widget a timestamped text through sendTextToWidget, and the
		// alarm button toggles the repeating broadcast; both listeners are set again on each
		// redraw.
		btnSendText.setText("Reset");

		btnSendText.setOnClickListener(new ResetClickListener());

		btnAlarmToggler.setOnClickListener(new AlarmClickListener());

		TextView infobox = (TextView) findViewById(R.id.legendDisplay);
		String longmsg = (String) infobox.getText();

		// setTgl holds one entry per line, and splitting on the newline gives the rows of
		// listexpand2.
		final String[] strings = setTgl.split("\n");

		MyAdapter2 adapter2 = new MyAdapter2(this, strings);

		ListView listexpand2 = (ListView) findViewById(R.id.listexpand2);
		listexpand2.setAdapter(adapter2);

		mDateDisplay.setFocusable(true);

	}

	/**
	 * Holds the cell, a Kalender and the year and month at creation, so a click converts within
	 * the month that was drawn. It parses the first line of the cell as the day ("17\n..." gives
	 * 17) and rewrites mDateDisplay2 with that day's summary, without redrawing the grid or
	 * changing mDay.
	 */
	class DayClickListener implements View.OnClickListener {
		private final TextView label;
		private final Kalender kal;
		private final int yy;
		private final int mm;

		@Override
		public void onClick(View mView) {
			// click kalender hasil konversi
			iklan();
			if (this.label.getText() != " ") {

				vibrate(50);
				String cellText = new StringBuffer().append(label.getText()).toString();
				String[] lines = cellText.split("\n");

				// Integer.parseInt needs the first line to be digits, which holds because every
				// mode writes the day number there.
				int tgl = Integer.parseInt(lines[0].toString());

				String[] konvJawa = kal.MasehiToJawa(yy, mm, tgl);

				String capmakasih = konvJawa[0] + " " + konvJawa[4] + ", "
						+ konvJawa[5] + " " + konvJawa[6] + " " + konvJawa[7]
						+ "H";

				String wukuselapanan = kal.cariWuku(yy, mm, tgl);
				wukuneptu = "\nNeptu  : " + konvJawa[0] + "("
						+ kal.CariNeptuHri(konvJawa[0], konvJawa[4]) + ") + "
						+ konvJawa[4] + "("
						+ kal.CariNeptuPsr(konvJawa[0], konvJawa[4]) + ") = "
						+ kal.CariNeptu(konvJawa[0], konvJawa[4])
						+ "\nWuku  : " + wukuselapanan;

				mDateDisplay2 = (TextView) findViewById(R.id.dateDisplay2);

				mDateDisplay2.setText("Hari      : " + konvJawa[0] + " "
						+ konvJawa[4] + "\n" + "Tgl        : " + konvJawa[2]
						+ " " + konvJawa[1] + " " + konvJawa[3] + " "
						+ "\nTgl        : " + konvJawa[5] + " " + konvJawa[6]
						+ " " + konvJawa[7] + " H." + wukuneptu);
				mDateDisplay2.setTextColor(Color.WHITE);
				mDateDisplay2.setBackgroundColor(Color.parseColor("#60000000"));
			}

		}

		DayClickListener(TextView label, Kalender kal, int yy, int mm) {
			this.label = label;
			this.kal = kal;
			this.yy = yy;
			this.mm = mm;
		}

	}

	/**
	 * Days in a zero-based month with the Gregorian leap rule: (2024, 1) gives 29, (2023, 1) and
	 * (1900, 1) give 28, and (2023, 0) gives 31. m must be 0 to 11 to index DayArray.
	 */
	private int total_hari(int y, int m) {
		int[] DayArray = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

		int mDaysInMonth = DayArray[m]; // month is zero based
		// February has 29 days in a leap year
		if (m == 1) // 2 February
		{
			if (y % 400 == 0 || (y % 4 == 0 && y % 100 != 0))
				mDaysInMonth = 29;
		}
		return mDaysInMonth;
	}

	class ResetClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			sendTextToWidget(KalenderLama.this);
			btnSendText.setText("Reset");
		}
	}

	class AlarmClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			toggleAlarm();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Schedules a repeating RTC_WAKEUP broadcast through getPendingIntentForAlarm and records
	 * ALARM_STATUS true; commit writes synchronously, so toggleAlarm sees the new value at once.
	 */
	public void startAlarm() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.add(Calendar.SECOND, 100000000);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(), 200, getPendingIntentForAlarm());
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("ALARM_STATUS", true);
		editor.commit();
	}

	/**
	 * Decides from the stored flag, so the flag and the alarm stay in step only through startAlarm
	 * and stopAlarm.
	 */
	private void toggleAlarm() {
		if (isAlarmEnabled()) {
			stopAlarm();
		} else {
			startAlarm();
		}
	}

	private boolean isAlarmEnabled() {
		return prefs.getBoolean("ALARM_STATUS", false);
	}

	/**
	 * Extras take no part in Intent matching. With the same action and request code 0,
	 * getBroadcast returns the PendingIntent already registered, which lets stopAlarm cancel the
	 * alarm even after the shown date has changed. FLAG_UPDATE_CURRENT gives it the current
	 * extras. The intent names the widget provider, since a manifest receiver gets no implicit
	 * broadcast.
	 */
	private PendingIntent getPendingIntentForAlarm() {
		Intent mIntent = new Intent("ACTION_WIDGET_UPDATE_FROM_ALARM").setClass(this, SampleWidgetProvider4_1.class);
		// The widget text comes from the date on screen at the time of the call, using the same
		// jawa fields as the day-click caption.
		String[] jawa = kal3.MasehiToJawa(mYear, mMonth, mDay);
		String widgetText = jawa[0] + " " + jawa[4] + ", " + jawa[5] + " "
				+ jawa[6] + " " + jawa[7];
		mIntent.putExtra("INTENT_EXTRA_WIDGET TEXT", widgetText + "\n");
		return PendingIntent.getBroadcast(this, 0, mIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * Cancel needs a PendingIntent that matches the scheduled one, which getPendingIntentForAlarm
	 * rebuilds; the flag is then cleared.
	 */
	public void stopAlarm() {
		alarmManager.cancel(getPendingIntentForAlarm());
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("ALARM_STATUS", false);
		editor.commit();
	}

	/**
	 * showDialog calls this once per id; any id other than DATE_DIALOG_ID gets null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);
		}
		return null;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// The dialog is made once and kept, so each open sets it to the date on screen.
		if (id == DATE_DIALOG_ID) ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	/**
	 * Each resume counts as an ad action. Opening the screen therefore calls iklan twice: once
	 * from updateDisplay in onCreate and once here.
	 */
	@Override
	public void onResume() {

		iklan();
		super.onResume();

	}

	@Override
	public void onPause() {

		super.onPause();
	}

	@Override
	public void onBackPressed() {
		iklan();
		super.onBackPressed();
	}

	/**
	 * Activity switches go by class name through Class.forName; the new and swift items finish
	 * this activity, while settings leaves it on the back stack. key_name is stored as "terbaru"
	 * or "new" by those two items and cleared by the widget item.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case R.id.mainMenuNew:
			String namafile = "com.dallevia.android.jawa.widget.DetailActivity";
			Class ourClass;
			try {
				ourClass = Class.forName(namafile);

				Intent ourIntent = new Intent(KalenderLama.this, ourClass);
				startActivity(ourIntent);

			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}

			saveStringData("key_name", "terbaru");
			finish();
			return true;
		case R.id.mainMenuSetting:

			String namafile2 = "com.dallevia.android.jawa.widget.app.SettingApp";

			Class ourClass2;
			try {
				ourClass2 = Class.forName(namafile2);

				Intent ourIntent2 = new Intent(KalenderLama.this, ourClass2);
				startActivity(ourIntent2);
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}

			return true;

		case R.id.mainMenuAbout:
			Uri uri = Uri
					.parse("https://play.google.com/store/apps/dev?id=0000000000000000000");
			Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
			// NEW_TASK together with NEW_DOCUMENT opens the store page as its own task.
			myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			startActivity(myIntent);

			return true;

		case R.id.mainMenuExit:
			finish();
			return true;

		case R.id.mainMenuWidget:

			saveStringData("key_name", "");

			saveStringData("key_name", "");

			// Clearing bgstatus before recreate makes the new onCreate skip decoding the saved
			// background.
			saveNameData("bgstatus", 0);

			recreate();

			return true;
		case R.id.mainMenuswift:
			String namafile3 = "com.dallevia.android.jawa.widget.presentation.main.MainActivity";

			Class ourClass3;
			try {
				ourClass3 = Class.forName(namafile3);

				Intent ourIntent3 = new Intent(KalenderLama.this, ourClass3);
				startActivity(ourIntent3);

			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			saveStringData("key_name", "new");
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Sends an explicit broadcast to SampleWidgetProvider4_1 with the current time as hh:mm:ss, a
	 * 12-hour clock without AM or PM, for example 03:05:09.
	 */
	private void sendTextToWidget(Context mContext) {
		Intent mIntent = new Intent("ACTION_WIDGET_UPDATE_FROM_ACTIVITY").setClass(mContext, SampleWidgetProvider4_1.class);
		SimpleDateFormat mDateFormat = new SimpleDateFormat("hh:mm:ss");
		mIntent.putExtra("INTENT_EXTRA_WIDGET TEXT", "sample di klik pada "
				+ mDateFormat.format(new Date()));
		mContext.sendBroadcast(mIntent);
	}

	/**
	 * The detector sees every event before any child view, so a swipe over the table or the
	 * buttons is still detected; passing the event on to super keeps normal clicks and scrolling
	 * working.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// feed every touch to the swipe detector
		detector.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Up and down change the year by one and keep the month and day. Left and right change the
	 * month, with year rollover, and clamp the day to the new month's length: 31 March swiped
	 * right becomes 29 February in 2024 or 28 February in 2023.
	 */
	@Override
	public void onSwipe(int direction) {

		switch (direction) {
		case SimpleGestureFilter.SWIPE_UP:
			umur = 0;
			updateDisplay(mYear + 1, mMonth, mDay, viewmode);

			break;
		case SimpleGestureFilter.SWIPE_DOWN:
			umur = 0;
			updateDisplay(mYear - 1, mMonth, mDay, viewmode);
			break;
		case SimpleGestureFilter.SWIPE_LEFT:
			if (mMonth == 11) {
				mYear++;
				mMonth = 0;
			} else
				mMonth = mMonth + 1;

			umur = 0;

			int hariterakhir = total_hari(mYear, mMonth);
			if (mDay > hariterakhir)
				mDay = hariterakhir;
			updateDisplay(mYear, mMonth, mDay, viewmode);
			break;
		case SimpleGestureFilter.SWIPE_RIGHT:
			if (mMonth == 0) {
				mYear--;
				mMonth = 11;
			} else
				mMonth = mMonth - 1;

			umur = 0;

			int hariterakhir2 = total_hari(mYear, mMonth);
			if (mDay > hariterakhir2)
				mDay = hariterakhir2;
			updateDisplay(mYear, mMonth, mDay, viewmode);
			break;
		}
	}

	@Override
	public void onDoubleTap() {
	}

	public void  onClickstokiklan(View v){
		 
	}

	/**
	 * Inflates a fresh entry row for every position rather than reusing convertView, then hides
	 * the icon for the "Hari Penting" heading and for rows that are exactly a newline.
	 */
	class MyAdapter extends ArrayAdapter<String> {
		public MyAdapter(Context context, String[] data) {
			super(context, R.layout.entry, data);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflate = LayoutInflater.from(getContext());
			convertView = inflate.inflate(R.layout.entry, parent, false);
			// retrieve string to be printed
			String check = getItem(position);
			TextView txt = (TextView) convertView
					.findViewById(R.id.entryTextView1);
			txt.setText(check);
			LinearLayout cellLayout = (LinearLayout) convertView
					.findViewById(R.id.entryLayout);
			ImageView imgView = (ImageView) convertView
					.findViewById(R.id.entryImageView1);
 

			imgView.setImageResource(R.drawable.referensi);

			if ("Hari Penting".equals(check))
				imgView.setImageResource(R.drawable.referensi);
			if ("\n".equals(check))
				imgView.setVisibility(View.INVISIBLE);

			if ("Hari Penting".equals(check))
				imgView.setVisibility(View.INVISIBLE);

			return convertView;
		}

	}

	/**
	 * Shows each line of setTgl in the tglmain layout and, like MyAdapter, inflates a new view for
	 * every position.
	 */
	class MyAdapter2 extends ArrayAdapter<String> {
		public MyAdapter2(Context context, String[] data) {
			super(context, R.layout.tgl, data);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflate = LayoutInflater.from(getContext());
			convertView = inflate.inflate(R.layout.tglmain, parent, false);
			// retrieve string to be printed
			String check = getItem(position);

			TextView txt = (TextView) convertView
					.findViewById(R.id.tglview1);
			txt.setText(check);
			LinearLayout cellLayout = (LinearLayout) convertView
					.findViewById(R.id.tglLayout);

			return convertView;
		}
	}

}
