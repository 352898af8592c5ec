/*
 * Shows one Gregorian month as a grid of day cells, labelled through Kalender conversions with
 * Javanese, Hijri or moon-phase detail, and shows the selected day's neptu, wuku and converted
 * dates in the text areas above. The selected date lives in mYear, mMonth and mDay and is
 * committed only by updateDisplay. The date dialog, the typed day/month/year fields, swipes and
 * the month buttons each end in that call; tapping a cell only rewrites the header text. The view
 * mode, the background image path and a launch counter are kept through InfoData so the next
 * launch can restore them. Interstitial, banner and rewarded ads share the counter tampil, which
 * iklan raises on user actions and lifecycle steps.
 */
package com.dallevia.android.jawa.widget;

import adrt.ADRTLogCatReader;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.google.android.material.snackbar.Snackbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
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
import android.widget.BaseAdapter;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.dallevia.android.jawa.widget.oldver.SimpleGestureFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Calendar;

/**
 * The activity is its own gesture listener, so SimpleGestureFilter reports swipes to onSwipe. It
 * is also its own rewarded-video listener, so a finished reward lands in onRewarded.
 */
public class DetailActivity extends AppCompatActivity implements SimpleGestureFilter.SimpleGestureListener, RewardedVideoAdListener {
    /**
     * Highlight code that Kalender.tglmerah returns for the current cell. updateDisplay reads it
     * after the second tglmerah call: 1 gives a red background, 2 blue text and 3 cyan text.
     */
    private int mrh = 0;
    private EditText cBln;
    private EditText cTgl;
    private EditText cThn;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private String selectedImagePath;
    public final static int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Display flag for updateDisplay: 0 is the plain calendar, 1 adds the birth date and current
     * age (set by onShowAge), and 2 adds the death date with its memorial-day list (set by
     * onSetViewButtonClick). Month navigation and typed searches reset it to 0.
     */
    private int umur;
    /**
     * Neptu and wuku text for the selected day, appended under the dates in mDateDisplay.
     * updateDisplay and the cell tap handler both rebuild it.
     */
    private String wukuneptu = "";
    private TextView minfoinput;
    /**
     * The view that opened the theme switch, kept so onRewarded can pass it on to setTema after a
     * rewarded video.
     */
    private View vclik;
    /**
     * Today's day of the year, from 1 to 366. When it equals the stored noiklan value,
     * interstitials are skipped and the stop-ads button is hidden.
     */
    private int ceknoiklan;
    private AdView mAdView;
    private EditText mDateDisplay;
    private int mDay;
    /**
     * Count of interactions since the last interstitial. iklan, onShowHij and CariManual raise it,
     * and iklan resets it to 0 only when it actually tries to show an ad.
     */
    private int tampil = 0;
    /**
     * Threshold for tampil. iklan acts once tampil exceeds it, so from 0 the eleventh call to
     * iklan is the first that can show an interstitial.
     */
    private int maxtampil = 10;
    /**
     * File path of the user-chosen background, saved by onActivityResult and decoded in onCreate
     * when bgstatus is 1.
     */
    private String bgpath;
    /**
     * 1 means bgpath holds a chosen background to decode. The widget menu item stores 0 and
     * recreates the activity, so the image is not loaded again.
     */
    private int bgstatus;
    private TextView textView;
    private Calendar c;
    private int mMonth;
    private Toolbar toolbar;
    private int sDay;
    /**
     * View mode cycled by onShowHij: 0 shows the day number with nres[4], 1 adds the Hijri fields,
     * 2 shows nres[13] with Javanese highlights, and 3 shows moon-phase images. updateDisplay
     * stores the mode under "showHij", and onCreate reads it back.
     */
    private int showHij = 0;
    private Button mPickDate;
    private TextView DateView;

    private int clikid;
    private Button bclick;
    private Button btncariin;
    private int bclickId;
    TextView output;
    /**
     * Stored day-of-year value compared with ceknoiklan. When the two match, iklan shows no
     * interstitial.
     */
    private int noiklan;
    private Button biklan2;
    private ImageView image;
    private Button motionview;

    private Button selectThema;
    /**
     * Indonesian month names, January at index 0, the same zero-based numbering as Calendar.MONTH
     * and mMonth.
     */
    static final String[] bulanmasehi = new String[12];
    static {
        bulanmasehi[0] = "Januari";
        bulanmasehi[1] = "Februari";
        bulanmasehi[2] = "Maret";
        bulanmasehi[3] = "April";
        bulanmasehi[4] = "Mei";
        bulanmasehi[5] = "Juni";
        bulanmasehi[6] = "Juli";
        bulanmasehi[7] = "Agustus";
        bulanmasehi[8] = "September";
        bulanmasehi[9] = "Oktober";
        bulanmasehi[10] = "November";
        bulanmasehi[11] = "Desember";
    }

    /**
     * Indonesian day names, Sunday at index 0. These strings match the nres[0] values that
     * updateDisplay compares against, such as "Jum'at" and "Minggu".
     */
    static final String[] harimasehi = new String[7];
    static {
        harimasehi[0] = "Minggu";
        harimasehi[1] = "Senin";
        harimasehi[2] = "Selasa";
        harimasehi[3] = "Rabu";
        harimasehi[4] = "Kamis";
        harimasehi[5] = "Jum'at";
        harimasehi[6] = "Sabtu";
    }

    /**
     * Short day names used as the grid header, Sunday first, so grid column j=1 is Sunday.
     * updateDisplay colours "Jum" blue and gives "Min" a red background.
     */
    static final String[] harimasehi_singkat = new String[7];
    static {
        harimasehi_singkat[0] = "Min";
        harimasehi_singkat[1] = "Sen";
        harimasehi_singkat[2] = "Sel";
        harimasehi_singkat[3] = "Rab";
        harimasehi_singkat[4] = "Kam";
        harimasehi_singkat[5] = "Jum";
        harimasehi_singkat[6] = "Sab";
    }

    private int m;
    private int d;
    private int y;
    private int cekversi = 0;
    private int showiklandur = 0;
    public static String OPSI_IKLAN;

    static private Context Context;

    /**
     * Launch counter. onCreate reads the stored value, checks whether it is above 5, then stores
     * it plus one.
     */
    private int openx = 0;
    private Button mDateDisplay2;
    private int yDay;
    private Button showjawa;
    private int mYear;
    /**
     * Id for the single managed DatePickerDialog. All three entry points (pick date, age and
     * death) open the same dialog and differ only in the umur value they set first.
     */
    static final int DATE_DIALOG_ID = 0;
    private InfoData SavedData;
    private Bundle savedInstanceState;
    private SimpleGestureFilter detector;
    private CardView CardView;
    private RecyclerView mRecyclerView;
    /**
     * Backing array for MyAdapter. getCount dereferences it, so it must be assigned before that
     * adapter is attached to a list.
     */
    private String[] infotgl;
    /**
     * Converts dp to px by multiplying by the display density. For example, 10 dp at density 2.75
     * gives 27.5 px, returned without rounding.
     */
    public static float pxFromDp(float f, Context context) {
        return f * context.getResources().getDisplayMetrics().density;
    }

    public final static int PICK_IMAGES = 2;
    /**
     * Request code for the gallery picker. REQUEST_IMAGE_CAPTURE has the same value 1, so a result
     * under either code enters the same branch of onActivityResult.
     */
    private static final int SELECT_PICTURE = 1;
    /**
     * STORAGE_PERMISSION and PERMISSION_REQUEST_CODE are both 100; onRequestPermissionsResult
     * matches on the latter.
     */
    public static final int STORAGE_PERMISSION = 100;
    private static final int PERMISSION_REQUEST_CODE = 100;
    // From API 33 a picked image is read by its path only with READ_MEDIA_IMAGES; READ_EXTERNAL_STORAGE is no longer granted there.
    private static final String READ_EXTERNAL_STORAGE = Build.VERSION.SDK_INT >= 33 ? android.Manifest.permission.READ_MEDIA_IMAGES : android.Manifest.permission.READ_EXTERNAL_STORAGE;
    private CollapsingToolbarLayout collapsingToolbar;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Builds the screen in a set order. It finds the views, applies the stored background, and
     * starts the three ad types. It wires the input listeners, reads today's date and the launch
     * counter, and finally draws today's month. updateDisplay comes last because it reads every
     * view and field set above.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this, "com.aide.ui");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // The filter gets this activity as both context and listener. dispatchTouchEvent feeds it
        // every touch.
        detector = new SimpleGestureFilter(this, this);
        // Preferences wrapper that every stored value in this class goes through: bgstatus,
        // bgpath, showHij, openx, noiklan and key_name.
        SavedData = new InfoData(getApplicationContext());

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle("");
        mDateDisplay = (EditText) findViewById(R.id.dateDisplay);
        mPickDate = (Button) findViewById(R.id.pickDate);
        btncariin = (Button) findViewById(R.id.btncariin);
        mDateDisplay2 = (Button) findViewById(R.id.dateDisplayright);
        showjawa = (Button) findViewById(R.id.setviewhij);
        image = (ImageView) findViewById(R.id.backdrop);
        biklan2 = (Button) findViewById(R.id.stopads);
        selectThema = (Button) findViewById(R.id.viewttema);
        cTgl = (EditText) findViewById(R.id.puttgl);
        cBln = (EditText) findViewById(R.id.putbln);
        cThn = (EditText) findViewById(R.id.putthn);
        minfoinput = (TextView) findViewById(R.id.infoinput);
        // The current field values are passed as the second argument, so before any read bgstatus
        // is 0 and bgpath is null.
        bgstatus = SavedData.getSavedInt("bgstatus", bgstatus);
        bgpath = SavedData.getSavedString("bgpath", bgpath);
        showHij = SavedData.getSavedInt("showHij", 0);

        // inSampleSize 8 decodes 1/8 of the width and height, or 1/64 of the pixels. A 4000×3000
        // photo comes out at 500×375. If the file cannot be decoded, decodeFile returns null and
        // the ImageView is left empty.
        if (bgstatus == 1) {
            BitmapFactory.Options options = null;
            options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            Bitmap bitmapSample = BitmapFactory.decodeFile(bgpath, options);
            image.setImageBitmap(bitmapSample);
        }
        // Initializes the Mobile Ads SDK before any ad objects are created and loaded below.
        MobileAds.initialize(this, "ADMOB_APP_ID");


        // The interstitial is requested at once, so it may be ready by the time iklan first
        // crosses the threshold.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequesti = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequesti);


        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Each closed interstitial requests a new one, so later calls to iklan have an ad to show.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });
        mInterstitialAd.isLoaded();

        // Rewarded videos report back to this activity. A granted reward runs setTema through
        // onRewarded.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // Load the video ad.
        loadRewardedVideoAd();

        // At this point openx is still its field initial value of 0; the stored launch count is
        // read further down. The show call only runs if the ad requested just above has already
        // loaded.
        if (mInterstitialAd!=null) {
            if (mInterstitialAd.isLoaded()&&(openx < 4) ) {
                mInterstitialAd.show();
            }
        }
        // umur 0 before opening the dialog means the chosen date is shown as a plain calendar
        // date, with no age or death text.
        mPickDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            umur = 0;
            showDialog(DATE_DIALOG_ID);
        }
    });

        // Counts the click toward an interstitial, keeps the view for the rewarded path, then
        // switches to the themed main screen.
        selectThema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                iklan();
                vclik = view;
                setTema(view);
            }
        });
        // Runs the manual date search on the current contents of the three input fields.
        btncariin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CariManual();
            }
        });
        // Moves focus from day to month as soon as the day field holds two characters, so a date
        // can be typed straight through.
        cTgl.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if ((cTgl.getText().toString().length() == 2))
                    cBln.requestFocus();

            }
        });
        // Tracks the length before each edit to detect deletion. Deleting the month field down to
        // empty returns focus to the day field, and reaching two characters moves on to the year
        // field.
        cBln.addTextChangedListener(new TextWatcher() {
            private int previousLength;
            private boolean backSpace;
            String tBln;
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                previousLength = s.length();
            }
            public void afterTextChanged(Editable s) {
                backSpace = previousLength > s.length();
                if(backSpace){
                    if(s.length() < 1){
                        cTgl.requestFocus();
                    }
                }
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tBln = cBln.getText().toString();

                if ((s.length() == 2))
                    cThn.requestFocus();
            }
        });
        // Reaching four year digits starts the search at once and moves focus back to the month
        // field. Deleting the year down to empty also returns to the month field, and
        // previousLength is cleared so the next edit starts fresh.
        cThn.addTextChangedListener(new TextWatcher() {
            private int previousLength;
            private boolean backSpace;
            String tThn = cThn.getText().toString();
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {
                previousLength = s.length();
            }
            public void afterTextChanged(Editable s) {
                backSpace = previousLength > s.length();
                if(backSpace){
                    if(s.length() < 1){

                        cBln.requestFocus();
                        previousLength = 0;
                    }
                }
            }

            public void onTextChanged(CharSequence s, int start,int before, int count) {
                if (s.length()==4) {
                    cBln.requestFocus();
                    minfoinput.setText("proses.. ");
                    CariManual();
                }
            }
        });
        // The keyboard's Done action also runs the search. The event is consumed only for
        // IME_ACTION_DONE; other actions fall through to the default handling.
        cThn.setOnEditorActionListener(new TextView.OnEditorActionListener() {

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
        });
        // get the current date
        c = Calendar.getInstance();
        // Calendar.MONTH is zero-based (January = 0), the same form updateDisplay, total_hari and
        // the date dialog all use.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        sDay = c.get(Calendar.DAY_OF_WEEK);
        yDay = c.get(Calendar.DAY_OF_YEAR);
        umur = 0;

        // DAY_OF_YEAR runs from 1 to 366, so a stored noiklan equal to it suppresses ads only for
        // the rest of that same day.
        ceknoiklan = yDay;
        noiklan = SavedData.getSavedInt("noiklan", noiklan);

        // The launch counter is read before it is checked, and then stored incremented below.
        openx = SavedData.getSavedInt("openx", openx);
        // After more than five stored launches, the stop-ads button is shown with a height of one
        // seventh of the screen width, unless ads are already off for today. Then it stays
        // invisible with zero height.
        if (openx > 5) {
            if (noiklan == ceknoiklan) {
                biklan2.setVisibility(View.INVISIBLE);
                biklan2.setMaxHeight(0);
            } else {
                biklan2.setMaxHeight(getScreenSize());
                biklan2.setVisibility(View.VISIBLE);
            }
        }
        // display the current date
        SavedData.SavedInt("openx", openx + 1);

        // Draws today's month in the stored view mode. This also sets mYear, mMonth and mDay,
        // since updateDisplay writes its arguments back to the fields.
        updateDisplay(mYear, mMonth, mDay, showHij);

    }

    /**
     * Requests a rewarded video for the given ad unit. The result arrives in the
     * RewardedVideoAdListener callbacks below.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());
    }
    /**
     * A completed reward opens the themed main screen using the view saved when the theme button
     * was clicked.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        setTema(vclik);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    /**
     * Row adapter for the info list under the grid; each row is one line of the info text split on
     * newlines.
     */
    class MyAdapter2 extends ArrayAdapter<String> {
        public MyAdapter2(Context context, String[] data) {
            super(context, R.layout.tgl, data);
        }
        /**
         * A new row view is inflated on every call and convertView is never reused. Only position
         * 0 forces tglLayout visible; other rows keep the layout's own visibility.
         */
        @Override
        @SuppressLint("WrongConstant")
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = getContext();
            LayoutInflater inflater = LayoutInflater.from(context);

            View view = inflater.inflate(R.layout.tgl, parent, false);


            String text = getItem(position);



            TextView textView = (TextView) view.findViewById(R.id.tglview1);
            View tglLayout = view.findViewById(R.id.tglLayout);
            textView.setText(text);
            if (position == 0) {
                tglLayout.setVisibility(View.VISIBLE);
            }
            final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.tglLayout);

            return view;
        }}
    /**
     * Alternative date-list adapter that inflates adaftertgl rows and colours the second entry, at
     * position 1, blue.
     */
    class MyAdapterTgl extends ArrayAdapter<String> {
        public MyAdapterTgl(Context context, String[] data) {
            super(context, R.layout.adaftertgl, data);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = getContext();
            LayoutInflater inflater = LayoutInflater.from(context);

            View view = inflater.inflate(R.layout.adaftertgl, parent, false);


            String text = getItem(position);

            TextView textView = (TextView) view.findViewById(R.id.adaftertgl1);
            textView.setText(text);
            if (position == 1) {
                textView.setTextColor(Color.BLUE);
            }

            return view;
        }}

    /**
     * Clears key_name, then starts MainActivity, found by name through reflection, and finishes
     * this screen. If the class is missing, the exception is rethrown as NoClassDefFoundError.
     */
    private void setTema(View viewPar) {
        SavedData.SavedString("key_name", "");
        Class ourClass = null;
        try {
            ourClass = Class.forName("com.dallevia.android.jawa.widget.MainActivity");
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        Intent mainActivity = new Intent(this, ourClass);
        startActivity(mainActivity);
        finish();

    }
    /**
     * Wraps text in an HTML font tag; for example ("5", "#FF0000") gives <font
     * color=#FF0000>5</font>.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }
    /**
     * SWIPE_LEFT is handled as next month and SWIPE_RIGHT as previous; other values are ignored.
     */
    @Override
    public void onSwipe(int direction) {
        switch (direction) {
            case SimpleGestureFilter.SWIPE_LEFT:
                // next month
                if (mMonth == 11) {
                    mYear++;
                    mMonth = 0;
                } else {
                    mMonth++;
                }
                umur = 0;
                // The day is clamped to the new month's length. For example, 31 January 2023
                // swiped left becomes 28 February 2023, or 29 February in 2024.
                int total_hari = total_hari(mYear, mMonth);
                if (mDay > total_hari) mDay = total_hari;
                updateDisplay(mYear, mMonth, mDay, showHij);

                break;
            case SimpleGestureFilter.SWIPE_RIGHT:
                // previous month
                if (mMonth == 0) {
                    mYear--;
                    mMonth = 11;
                } else {
                    mMonth--;
                }
                umur = 0;

                int total_hari1 = total_hari(mYear, mMonth);
                if (mDay > total_hari1) mDay = total_hari1;
                updateDisplay(mYear, mMonth, mDay, showHij);
                break;
            default:
                break;

        }
    }
    @Override
    public void onDoubleTap() {
    }
    /**
     * Checks the three input fields and writes corrected values back into them rather than
     * searching. salah 1 puts focus on the day field and 2 on the month field, and each finding is
     * shown with a "Kesalahan" prefix.
     */
    public void ceksalahinput() {
        // 1 = wrong day, 2 = wrong month
        int salah = 0;
        int mumur = 0;
        int maxDaysInMonth[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int tBln = 0;
        int tTgl = 0;
        int nThn;
        String ttanda = "";
        String vtTgl = cTgl.getText().toString();
        String vtBln = cBln.getText().toString();
        String vtThn = cThn.getText().toString();
            // The year is parsed before any emptiness check, so an empty or non-digit year field
            // throws NumberFormatException and nothing here catches it.
            nThn = Integer.parseInt(vtThn);
            if (vtTgl.length() == 0) {ttanda = "tgl kosong"; salah = 1;
            }else {tTgl = Integer.parseInt(vtTgl);}
            if (vtBln.length() == 0) {ttanda = "bln kosong Sing bener wae"; cBln.setText("1");salah = 2;

        }else  {tBln = Integer.parseInt(vtBln);}

        if (tTgl == 0){ ttanda = "tgl kosong";cTgl.setText("1"); salah = 1;
                    }
        if (tBln == 0){ ttanda = "bln kosong";cBln.setText("1");salah = 2;
        }
                    // Range checks run only when no empty or zero field was found above; a later
                    // finding overwrites ttanda and salah from an earlier one.
                    if (ttanda.length() == 0) {

                        if (Integer.parseInt(vtBln) > 12) {
                            ttanda = "bulan lebih dr 12";
                            salah = 2;
                            cBln.setText("12");
                        } else {
                            // February gets 29 days in Gregorian leap years: 2024 and 2000 are
                            // leap years, 1900 is not. A day above the limit is replaced with the
                            // limit, such as 31 becoming 29 for February 2024.
                            mumur = maxDaysInMonth[Integer.parseInt(vtBln) - 1];
                            if (Integer.parseInt(vtBln) == 2) { // leap years - February month
                                if (nThn % 400 == 0 || (nThn % 4 == 0 && nThn % 100 != 0)) { // leap years
                                    mumur = 29;
                                }
                            }
                        }
                        if (Integer.parseInt(vtTgl) < 1) {
                            ttanda = "tgl kurang " + tTgl; salah = 1;
                            cTgl.setText("1");
                        }
                        if (mumur > 0) {
                            if (Integer.parseInt(vtTgl) > mumur) {
                                ttanda = "tgl lebih dr " + mumur + "hehe \n lagi banyak utang ya";
                                salah = 1;
                                cTgl.setText(mumur+"");
                            }
                        }

                    }

        // When both kinds of error occur, the month message is shown first, but the day branch
        // then replaces the text and takes the focus.
        if (salah == 2) {
            minfoinput.setText("Kesalahan " + ttanda);
            cBln.requestFocus();
            ttanda = "";

        }

        if (salah  == 1) {
            minfoinput.setText("Kesalahan " + ttanda);
            cTgl.requestFocus();
        }

    }

    /**
     * Validates the typed day, month and year and, if every check passes, redraws the calendar on
     * that date. Each failing check overwrites tInfo and requests focus, so the message and focus
     * come from the last failure found. Non-digit text makes Integer.parseInt throw, since nothing
     * here catches NumberFormatException.
     */
    public void CariManual() {
        int mumur = 0;

        int maxDaysInMonth[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int tTgl = 0;
        int tBln = 0;
        int tThn = 0;
        String tInfo;
        String vtTgl = cTgl.getText().toString();
        String vtBln = cBln.getText().toString();
        String vtThn = cThn.getText().toString();
        tInfo = "";
        // Empty and zero fields are checked in the order day, month, year, so with all three empty
        // the message reads "thn kosong" and the year field has focus.
        if (vtTgl.length() == 0) { tInfo = "tgl kosong";cTgl.requestFocus();}
        else {
            tTgl = Integer.parseInt(vtTgl);
        }
        if (vtBln.length() == 0) {
            tInfo = "bln kosong"; cBln.requestFocus();
        } else {
            tBln = Integer.parseInt(vtBln);
        }
        if (vtThn.length() == 0) {
            tInfo = "thn kosong"; cThn.requestFocus();
        } else {
            tThn = Integer.parseInt(vtThn);
        }

         if (tTgl == 0){ tInfo = "tgl kosong";cTgl.requestFocus();

         }
        if (tBln == 0){ tInfo = "bln kosong";cBln.requestFocus();

         }
        if (tThn == 0){ tInfo = "thn kosong";cThn.requestFocus();
        }

        // Worked trace for month 13: the first branch reports "bulan lebih dr 12" and leaves mumur
        // at 0. The mumur < tTgl check then sets "tgl salah", and the tBln > 12 check restores the
        // month message, which is what finally shows.
        if (tInfo.length() == 0) {
            if (Integer.parseInt(vtBln) > 12) {
                tInfo = "bulan lebih dr 12";cBln.requestFocus();
            } else {

                mumur = maxDaysInMonth[Integer.parseInt(vtBln) - 1];
                if (tBln == 2 && (tThn % 400 == 0 || (tThn % 4 == 0 && tThn % 100 != 0))) { // leap years
                    mumur = 29;
                }
            }
            // For day 30, month 2, year 2023, mumur is 28. "tgl salah" is set here and then
            // replaced by "max tgl 28 di bln 2" just below.
            if (mumur < tTgl ) {
                tInfo = "tgl salah";
            }
            if (tBln > 12) {

                tInfo = "bulan lebih dr 12";cBln.requestFocus();
            } else {
                if (Integer.parseInt(vtTgl) > mumur){
                    tInfo = "max tgl "+mumur+ " di bln "+tBln+"";cTgl.requestFocus();
                }
            }
            // Accepted years run from 1921 to 20000. The lower bound matches the date dialog,
            // which refuses years up to 1920.
            if (Integer.parseInt(vtThn) > 20000) {
                tInfo = "tahun "+tThn+"salah" ;cThn.requestFocus();
            }
            if (Integer.parseInt(vtThn) < 1921) {

                tInfo = "tahun "+tThn+"salah max 1921" ;cThn.requestFocus();
            }

        }

        // umur is reset so a typed date is shown as a plain date. The month is converted to the
        // zero-based form updateDisplay expects; for example, "03" becomes 2 for March.
        if (tInfo.length() == 0) {
            umur = 0;
            // Both branches redraw the same way. tampil is raised only while it differs from
            // maxtampil, so this method alone never pushes the counter past 10.
            if (tampil == maxtampil) {
                minfoinput.setText("Sedang di proses!");
                updateDisplay(Integer.parseInt(vtThn),Integer.parseInt(vtBln)-1,Integer.parseInt(vtTgl),showHij);

            } else {
                minfoinput.setText("Sedang di proses!");
                updateDisplay(Integer.parseInt(vtThn),Integer.parseInt(vtBln)-1,Integer.parseInt(vtTgl),showHij);

                tampil = tampil + 1;
            }
        } else{
            minfoinput.setText("Salah!" + tInfo);

        }

    }
    /**
     * Reads a stored int under the given key, passing 0 as the second argument.
     */
    int getdata(String namaData)
    {
        int nilai = SavedData.getSavedInt(namaData, 0);
        return nilai;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main_menu, menu);

        return true;
    }

    /**
     * Each screen switch looks up its target class by name and rethrows a missing class as
     * NoClassDefFoundError. The switches that replace this screen also store a key_name value and
     * finish this activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class ourClass = null;
        Intent settingsIntent = null;
        switch (item.getItemId()) {

            // Opens KalenderLama and stores key_name as "old".
            case R.id.mainMenuResetWidget:
                try {
                    ourClass = Class.forName("com.dallevia.android.jawa.widget.KalenderLama");

                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                settingsIntent = new Intent(this, ourClass);
                startActivity(settingsIntent);

                SavedData.SavedString("key_name", "old");
                finish();
                return true;
            case R.id.mainMenuSetting:

                try {
                    ourClass = Class.forName("com.dallevia.android.jawa.widget.app.SettingApp");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                settingsIntent = new Intent(this, ourClass);

                startActivity(settingsIntent);
                return true;
            case R.id.mainMenuAbout:
                String url = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID";
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                startActivity(i);
                return true;
            case R.id.mainMenuExit:
                finish();
                return true;
            // Opens the presentation-layer MainActivity and stores key_name as "terbaru".
            case R.id.mainMenuswift:
                try {
                    ourClass = Class.forName("com.dallevia.android.jawa.widget.presentation.main.MainActivity");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                settingsIntent = new Intent(this, ourClass);

                startActivity(settingsIntent);
                SavedData.SavedString("key_name", "terbaru");
                finish();
                return true;
            // Clears key_name and bgstatus, then recreate reruns onCreate, which skips the
            // background decode because bgstatus is now 0.
            case R.id.mainMenuWidget:

                SavedData.SavedString("key_name", "");
                SavedData.SavedInt("bgstatus", 0);

                recreate();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * On API 23 and up, the storage permission is requested if missing, but the picker opens in
     * either case without waiting for the answer. The chosen image comes back in onActivityResult
     * under SELECT_PICTURE.
     */
    public void setImage(View v) {
        // Check Permission to access external storage

        if (Build.VERSION.SDK_INT >= 23) {
            if (!checkPermission()) {
                requestPermission(); // Code for permission
            }
        }
        // ACTION_PICK on the external images URI lets the user choose from the media store,
        // wrapped in a chooser titled "Select Picture".
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Intent i = new Intent(Intent.ACTION_PICK, uri);

        startActivityForResult(Intent.createChooser(i, "Select Picture"),
                SELECT_PICTURE);
        String path = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + "*.jpg";

        File f = new File(path);
        File f2 = getFileStreamPath("*.jpg");

        FileInputStream Imageinput = null;
        try {
            Imageinput = new FileInputStream(f2);
        } catch (FileNotFoundException e) {
        }

    }

    /**
     * Only results with RESULT_OK are handled; a cancelled pick changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {

            // A resolved path is stored with bgstatus 1 so onCreate reloads the same background on
            // later launches. A null path leaves the stored values unchanged and only shows a
            // toast.
            if (requestCode == SELECT_PICTURE) {
                // Get the path from the Uri
                selectedImagePath = getPath(data.getData());
                Toast.makeText(getApplicationContext(), "Image anda = " + selectedImagePath, Toast.LENGTH_SHORT).show();
                // Set the image in ImageView
                if (selectedImagePath == null) {
                    iklan();
                    Toast.makeText(getApplicationContext(), "tidak bisa mengakses gambar, Image anda = " + selectedImagePath, Toast.LENGTH_SHORT).show();
                } else {
                    SavedData.SavedString("bgpath", selectedImagePath);
                    SavedData.SavedInt("bgstatus", 1);

                    // Sampled as onCreate reloads it, 1/8 of the width and height.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 8;
                    Bitmap bitmapSample = BitmapFactory.decodeFile(selectedImagePath, options);
                    iklan();
                    image.setImageBitmap(bitmapSample);
                }
            }
        }
    }


    /*
     * helper to retrieve the path of an image URI
     */
    public String getPath(Uri uri) {
        // just some safety built in
        if( uri == null ) {
            return null;
        }
        // try to retrieve the image from the media store first
        // this will only work for images selected from gallery
        String[] projection = { MediaStore.Images.Media.DATA };
        // managedQuery ties the cursor to this activity's lifecycle. Only the first row's DATA
        // column is read; with no cursor the URI's own path is returned, and a cursor with no
        // DATA column or no row gives null.
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        if( cursor != null ){
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            return column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
        }
        // this is our fallback here
        return uri.getPath();
    }

    /**
     * Only checks and requests the read permission, and only while external storage is mounted; it
     * does not open the picker.
     */
    public void onClicksetImage(View view) {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!checkPermission()) {
                    requestPermission(); // Code for permission
                }
            }
        }
    }
    /**
     * Returns true only when the read permission chosen for this API level is granted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED){

            return true;

        } else {

            return false;

        }

    }

    /**
     * When the system says a rationale should be shown, only a toast is displayed and no request
     * is made. Otherwise the permission dialog is shown, answered in onRequestPermissionsResult.
     */
    private void requestPermission() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, READ_EXTERNAL_STORAGE)){

            Toast.makeText(this,"Write External Storage permission allows us to read files. Please allow this permission in App Settings.",Toast.LENGTH_LONG).show();

        } else {

            ActivityCompat.requestPermissions(this,new String[]{READ_EXTERNAL_STORAGE},PERMISSION_REQUEST_CODE);

        }

    }

    /**
     * The answer is only logged; granting the permission does not reopen the picker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] ==  PackageManager.PERMISSION_GRANTED) {
                    Log.e("value", "Permission Granted, Now you can use local drive .");
                } else {
                    Log.e("value", "Permission Denied, You cannot use local drive .");
                }
                break;
        }
    }

    /**
     * Steps forward one month and redraws in view mode 2. updateDisplay stores that mode under
     * "showHij", but the showHij field and button label stay as they were.
     */
    public void checkin(View view) {
        mMonth = mMonth + 1;
        if (mMonth == 12) {
            mYear++;
            mMonth = 0;
        }
        int days = total_hari(mYear, mMonth);
        if (mDay > days) mDay = days;
        updateDisplay(mYear, mMonth, mDay, 2);
    }
    /**
     * The day is clamped to the new month, but 1 is passed to updateDisplay, so the selection
     * always lands on the first of the month.
     */
    public void nextMonth(View view) {
        if (mMonth == 11) {
            mYear++;
            mMonth = 0;
        } else {
            mMonth++;
        }
        umur = 0;
        int days = total_hari(mYear, mMonth);

        if (mDay > days) mDay = days;
        updateDisplay(mYear, mMonth, 1, showHij);
    }
    /**
     * Mirrors nextMonth. January steps back to December of the previous year, and the selection
     * lands on day 1.
     */
    public void prevMonth(View view) {
        if (mMonth == 0) {
            mYear--;
            mMonth = 11;
        } else {
            mMonth--;
        }
        umur = 0;

        int days = total_hari(mYear, mMonth);

        if (mDay > days) mDay = days;
        updateDisplay(mYear, mMonth, 1, showHij);
    }

    /**
     * Returns the number of days in a zero-based month. Values above 12 become 11 and negatives
     * become 0 before the lookup. For example, month 1 in 2024 gives 29, and in 2023 gives 28.
     */
    private int total_hari(int year, int month) {
        int total_day = 0;

        int[] jml_hari = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        if (month > 12) {
            month = 11;  //buat cegah error
        }
        if (month < 0) {
            month = 0;  //buat cegah error
        }
        total_day = jml_hari[month];

        // check if now is a leap year
        if (month == 1) { // leap years - February month
            // Gregorian rule: divisible by 400, or by 4 but not by 100.
            if (year % 400 == 0 || (year % 4 == 0 && year % 100 != 0)) // leap years
                total_day = 29;
        }
        return total_day;
    }
    /**
     * Thin wrappers over InfoData, used by onShowHij to store the view mode under "viemode".
     */
    private void saveNameData(String key, int nilai) {
        SavedData.SavedInt(key, nilai);
    }
    private void saveStringData(String key, String nilai) {
        SavedData.SavedString(key, nilai);
    }
    // the call back received when the user "sets" the date in the dialog
    private DatePickerDialog.OnDateSetListener mDateSetListener = new
            DatePickerDialog.OnDateSetListener() {
                // month arrives zero-based from the DatePicker, the same form as mMonth.
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    // The lower bound matches CariManual, which rejects years below 1921. A
                    // refused year leaves the fields as they were.
                    if (year>1920) {
                        mYear = year;
                        mMonth = month;
                        mDay = day;
                        c = Calendar.getInstance();
                        c.set(Calendar.YEAR, mYear);
                        c.set(Calendar.MONTH, mMonth);
                        c.set(Calendar.DAY_OF_MONTH, mDay);
                        updateDisplay(mYear, mMonth, mDay, showHij);
                    } else {
                        Toast.makeText(getApplicationContext(), "Tahun harus diatas 1920", Toast.LENGTH_SHORT).show();
                    }


                }
            };

    /**
     * umur 1 makes the next chosen date display as a birth date, with age text from
     * Kalender.konversiumur.
     */
    public void onShowAge(View view) {
        umur = 1;
        showDialog(DATE_DIALOG_ID);
    }
    /**
     * Cycles the view mode 0 → 1 → 2 → 3 → 0, redrawing each time. The button shows "Hijri",
     * "Bulan", "Jawa" and "TGL" for modes 1, 2, 3 and 0. Any value outside 1 to 3 restarts the
     * cycle at 1.
     */
    public void onShowHij(View view) {
        tampil = tampil + 1;
        if (showHij == 1) {
            showHij = 2;
            updateDisplay(mYear, mMonth, mDay, showHij);
            showjawa.setText("Bulan");
        } else {
            if (showHij == 2) {
                showHij = 3;
                updateDisplay(mYear, mMonth, mDay, showHij);
                showjawa.setText("Jawa");
            } else {
                if (showHij == 3) {
                    showHij = 0;
                    updateDisplay(mYear, mMonth, mDay, showHij);
                    showjawa.setText("TGL");
                } else{
                    showHij = 1;
                    updateDisplay(mYear, mMonth, mDay, showHij);
                    showjawa.setText("Hijri");

                }
            }
        }
        saveNameData("viemode", showHij);

    }
    /**
     * umur 2 makes the chosen date display as a date of death. The list under the grid then shows
     * the memorial days computed from it.
     */
    public void onSetViewButtonClick(View view) {

        Snackbar.make(view, "konversi ada di list!", Snackbar.LENGTH_SHORT)
                .show();


        umur = 2;
        showDialog(DATE_DIALOG_ID);
    }

    /**
     * Advances the shared ad counter and, once it is above maxtampil and today is not marked
     * ad-free, shows the interstitial if it has loaded. tampil goes back to 0 even when no ad was
     * ready. On an ad-free day the counter keeps climbing without a reset.
     */
    public void iklan() {
        noiklan = SavedData.getSavedInt("noiklan", 0);

        tampil = tampil + 1;
        // Example: with maxtampil 10 and tampil starting at 0, the eleventh call finds tampil at
        // 11 and tries to show an ad.
        if (tampil > maxtampil) {
            if (noiklan != ceknoiklan) {
                Toast.makeText(getApplicationContext(), "iklan show " + tampil + "," + noiklan, Toast.LENGTH_SHORT).show();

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
     * Resume, pause and back each count toward the interstitial threshold before the normal
     * lifecycle step runs.
     */
    @Override
    public void onResume() {
        iklan();
        super.onResume();

    }

    @Override
    public void onPause() {
        iklan();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        iklan();
        super.onBackPressed();
    }

    /**
     * Only DATE_DIALOG_ID creates a dialog; any other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                // Activity caches managed dialogs by id, so this runs only on the first
                // showDialog. Later opens reuse the same dialog, which onPrepareDialog sets to
                // mYear, mMonth and mDay.
                return new DatePickerDialog(this,
                        mDateSetListener,
                        mYear, mMonth, mDay);
        }
        return null;

    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        if (id == DATE_DIALOG_ID) ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
    }

    /**
     * Returns one seventh of the screen width in pixels, such as 154 for a 1080 px wide screen. It
     * sizes one grid cell for seven columns. The diagonal and dp values computed in between do not
     * change the result.
     */
    public int getScreenSize()
    {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int tamanelayar= (metrics.widthPixels/15);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        int densityDpi = metrics.densityDpi;
        double wi = (double) width / (double) densityDpi;
        double hi = (double) height / (double) densityDpi;
        double x = Math.pow(wi, 2);
        double y = Math.pow(hi, 2);
        double screenInches = Math.sqrt(x + y);
        tamanelayar = metrics.widthPixels/7;
        int dpWidth = (int)(width / Resources.getSystem().getDisplayMetrics().density);

        return tamanelayar;
    }
    /**
     * Converts dp to whole pixels, truncating: 5 dp at density 2.75 gives 13.75 and returns 13.
     */
    public int getDpSize(int dp)
    {

        Resources r = getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }
    /**
     * Vibrates for the given number of milliseconds through the system vibrator service.
     */
    public void vibrate(int duration)
    {
        Vibrator vibs = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibs.vibrate(duration);
    }
    /**
     * Day-note texts gathered per cell while the grid is built. Both builders are replaced with
     * empty ones at the start of each updateDisplay, so notes never carry over from another month.
     */
    private StringBuilder sb = new StringBuilder();
    private StringBuilder sb2 = new StringBuilder();
    /**
     * Redraws everything for one date. It stores the date and view mode, builds the header and
     * summary text from Kalender.MasehiToJawa, then rebuilds the whole 7-column grid. Each cell
     * gets a click handler, and the collected notes fill the list at the bottom. The parameters
     * shadow the fields of the same names, so this.mYear and similar are written explicitly.
     */
    @SuppressLint("ResourceType")
    public void updateDisplay(final int mYear, final int mMonth, final int mDay, int viewMode) {
        iklan();
        minfoinput.setText("");
        sb = new StringBuilder();
        sb2 = new StringBuilder();
        DateView = (TextView) findViewById(R.id.dateDisplay2);

        String info = "";

        final Kalender kalender = new Kalender();
        // Storing the mode here means checkin's forced mode 2 is also what the next launch
        // restores.
        SavedData.SavedInt("showHij", viewMode);
        this.mYear = mYear;
        this.mMonth = mMonth;
        this.mDay = mDay;
        // Index use in this class: awal[0] is the weekday name and awal[4] the pasaran paired with
        // it, awal[1] to awal[3] the Gregorian date parts, awal[5] to awal[7] the Hijri parts, and
        // awal[8] the grid column of the month's first day.
        String[] awal = kalender.MasehiToJawa(mYear, mMonth, mDay);

        collapsingToolbar.setTitle(new StringBuilder()
                .append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append("Hari : ").append(awal[0]).toString()).append(" ").toString()).append(awal[4]).toString()).append("\n").toString());

        String umurText = kalender.konversiumur(mYear, mMonth, mDay);

        String tanggalMati = mDay+"/"+mMonth+"/"+mYear;
        int yMati = mYear;
        // Date.getMonth is zero-based like mMonth. A later month than the current one moves yMati
        // into the next year.
        int bln = Calendar.getInstance().getTime().getMonth();
        if (mMonth>bln){
            yMati = mYear+1;
        }
        String today = mDay+"/"+mMonth+"/"+yMati;

        String tglm = "";
        String wuku = "";
        tglm = kalender.konversikematian(mYear, mMonth, mDay,7);
        wuku = kalender.cariWuku(mYear, mMonth, mDay);
        wukuneptu = new StringBuffer().append("\nNeptu  : ").append(awal[0]).append("(")
                .append(kalender.CariNeptuHri(awal[0], awal[4])).append(") + ").append(awal[4]).append("(")
                .append(kalender.CariNeptuPsr(awal[0], awal[4])).append(") = ")
                .append(kalender.CariNeptu(awal[0], awal[4])).append("\nWuku   : ").append(wuku).toString();
        // Birth mode replaces the date text with the birth date, the current age from konversiumur
        // and the neptu/wuku line. The plain branch instead shows the Gregorian and Hijri dates
        // followed by wukuneptu.
        if (umur == 1) {

            this.mDateDisplay.setText(new StringBuilder()
                    .append("Lahir Pada :\nHari : ").append(awal[0]).append(" ").append(awal[4]).append("\n")
                    .append("  ")
                    .append(awal[2]).append(" ")
                    .append(awal[1]).append(" ")
                    .append(awal[3]).append(" ")
                    .append("\n  ").append(awal[5]).append(" ")
                    .append(awal[6]).append(" ")
                    .append(awal[7]).append(" H")
                    .append("\nSekarang Berumur : \n").append(umurText)
                    .append("\n\nNeptu   : ").append(awal[0]).append("(")
                    .append(kalender.CariNeptuHri(awal[0], awal[4])).append(") + ").append(awal[4]).append("(")
                    .append(kalender.CariNeptuPsr(awal[0], awal[4])).append(") = ")
                    .append(kalender.CariNeptu(awal[0], awal[4]))
                    .append("\nWukunya  : ").append(wuku).toString());
         }else {
            // Modes 1 and 3 rebuild wukuneptu with one space fewer after "Wuku"; modes 0 and 2
            // keep the form built above.
            if (viewMode == 3) {

                wukuneptu = new StringBuffer().append("\nNeptu  : ").append(awal[0]).append("(")
                        .append(kalender.CariNeptuHri(awal[0], awal[4])).append(") + ").append(awal[4]).append("(")
                        .append(kalender.CariNeptuPsr(awal[0], awal[4])).append(") = ")
                        .append(kalender.CariNeptu(awal[0], awal[4])).append("\nWuku  : ").append(wuku).toString();
            }
            if (viewMode == 1) {

                wukuneptu = new StringBuffer().append("\nNeptu  : ").append(awal[0]).append("(")
                        .append(kalender.CariNeptuHri(awal[0], awal[4])).append(") + ").append(awal[4]).append("(")
                        .append(kalender.CariNeptuPsr(awal[0], awal[4])).append(") = ")
                        .append(kalender.CariNeptu(awal[0], awal[4])).append("\nWuku  : ").append(wuku).toString();
            }
            mDateDisplay.setText(new StringBuilder()
                    .append(awal[2]).append(" ")
                    .append(awal[1]).append(" ")
                    .append(awal[3]).append(" M\n")
                    .append(awal[5]).append(" ")
                    .append(awal[6]).append(" ")
                    .append(awal[7]).append(" H")
                    .append(wukuneptu).toString());
        }

        // Death mode runs after the branch above, so its text replaces whatever that branch wrote
        // to mDateDisplay.
        if (umur == 2) {
            mDateDisplay.setText(new StringBuilder()
                    .append("Meninggal Pada :\nHari : ").append(awal[0]).append(" ").append(awal[4]).append("\n")
                    .append("  ")
                    .append(awal[2]).append(" ")
                    .append(awal[1]).append(" ")
                    .append(awal[3]).append(" ")
                    .append("\n  ").append(awal[5]).append(" ")
                    .append(awal[6]).append(" ")
                    .append(awal[7]).append(" H  \n\nUntuk perhitungannya ada di list bawah!  ")
                    .append("\n\nCatatan : \nBagi Umat Islam ritual kematian adalah perkara ibadah, Maka harus sesuai tuntunan Rasululllah saw, bila tidak ada tidak perlu akan pelaksanaanya. ").toString());
        }
        // Memorial days counted from the given date: the 3rd, 7th, 40th, 100th, 365th, 730th and
        // 1000th day. The list is shown only when umur is 2.
        tglm = new StringBuilder()
                .append("Hari ketiga    : ").append(kalender.konversikematian(mYear, mMonth, mDay,3))
                .append("\nHari Ketujuh  : ").append(kalender.konversikematian(mYear, mMonth, mDay,7))
                .append("\nHari ke 40    : ").append(kalender.konversikematian(mYear, mMonth, mDay,40))
                .append("\nHari ke 100   : ").append(kalender.konversikematian(mYear, mMonth, mDay,100))
                .append("\nHari ke 1000  : ").append(kalender.konversikematian(mYear, mMonth, mDay,1000))
                .append("\nMendak Pisan (365)  : ").append(kalender.konversikematian(mYear, mMonth, mDay,365))
                .append("\nMendak Pindo(365*2) : ").append(kalender.konversikematian(mYear, mMonth, mDay,730)).toString();


        // The right-hand button shows only the Hijri month part, awal[6], followed by two spaces.
        mDateDisplay2.setText(new StringBuilder().append(new StringBuffer().append(awal[6].toString()).append("  ").toString()).toString());

        this.mDateDisplay.setMinHeight(getScreenSize());
        TableRow.LayoutParams params;
        // The table is emptied before each draw, so the header and the six week rows are rebuilt
        // from scratch. Its minimum height is six cell widths.
        TableLayout tableLay = (TableLayout) findViewById(R.id.tableLayout);
        tableLay.removeAllViews();
        tableLay.setPadding(1, 40, 1, 40);
        tableLay.setMinimumHeight(((getScreenSize() * 6)));
        // The header row gets id 100 and its seven cells ids 101 to 107, Sunday first.
        TableRow hdrRow = new TableRow(this);
        hdrRow.setId(100);
        hdrRow.setBackgroundColor(Color.parseColor("#00000000"));
        tableLay.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        hdrRow.setGravity(Gravity.CENTER_HORIZONTAL);

        // create header Days
        for (int hcvar = 0; hcvar < 7; hcvar++) {
            // In portrait the header cell width is capped at one cell width minus 5 px, matching
            // the day cells below.
            CardView cardBL = new CardView(this);
            TextView hdrTV = new TextView(this);
            // In landscape cells get a minimum square size; in portrait their width is capped instead.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                hdrTV.setMinHeight(getScreenSize() - 5);
                hdrTV.setMinWidth(getScreenSize() - 5);
            }

            hdrTV.setBackgroundResource(R.drawable.blankday);
            // centers the text in the hdrTV
            hdrTV.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            // create an ID to the hdrTV TextView
            hdrTV.setId(hcvar + 101);
            hdrTV.setText(harimasehi_singkat[hcvar]);

            hdrTV.setTypeface(null, Typeface.BOLD_ITALIC);
            if (harimasehi_singkat[hcvar].equals("Jum")) {hdrTV.setTextColor(Color.BLUE);}
            if (harimasehi_singkat[hcvar].equals("Min")) {hdrTV.setBackgroundResource(R.drawable.red);}
            hdrTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);


            params = new TableRow.LayoutParams();
            int dpSize = getDpSize(5);
            params.setMargins(dpSize, dpSize, dpSize, dpSize);


            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                hdrTV.setMaxWidth(getScreenSize() - 5);

            cardBL.setPadding(1, 1, 1, 1);
            cardBL.setPressed(true);

            // add the hdrTV to the hdrRow
            hdrRow.addView(hdrTV);
        }
        // add the hdrRow to the TableLayout

        tableLay.addView(hdrRow);
        // weekStart is the day number at the start of each row before the first-day offset is
        // applied; it moves up by 7 per row.
        int weekStart = 1;
        // matriksAwal is the 1-based column of day 1. Example with matriksAwal 3: in the first
        // row, columns 1 and 2 are blank and column 3 shows day 1. In the second row, weekStart is
        // 8 and column 1 shows 8 + 1 - 3 = 6.
        int matriksAwal = Integer.parseInt(awal[8]);
        int mumur = total_hari(mYear, mMonth);
        int hasil = mumur - matriksAwal;
        if ((hasil % 6 != 0) && (mMonth == 1)) {
        }
        CardView cardTV = new CardView(this);
        sb = new StringBuilder();
        sb2 = new StringBuilder();

        // create and populate data rows
        for (int i = 0; i < 6; i++) {
            // Create a table row
            TableRow irow = new TableRow(this);
            // Week rows get ids 110 to 115, six rows of seven cells, 42 cells in all.
            irow.setId(110 + i);
            irow.setGravity(Gravity.CENTER_HORIZONTAL);
            // create and populate columns for the week
            for (int j = 1; j < 8; j++) {
                final TextView icol = new TextView(this);
                icol.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

                // centers text vertically and horizontally
                icol.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                icol.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

                // UDate is the day of the month shown in column j of this row.
                int UDate = j + weekStart - matriksAwal;
                Kalender kalender1 = new Kalender();
                // true when the cell lies outside the month
                Boolean isBlank = new Boolean(true);
                // In the first row a cell is blank before column matriksAwal. In later rows it is
                // blank once UDate passes the month's length; for a 30-day month, row 5 stops
                // after day 30.
                if (weekStart == 1) {
                    isBlank = (j < matriksAwal);
                } else {
                    isBlank = UDate <= mumur;
                    if (isBlank) {
                        isBlank = false;
                    } else {
                        isBlank = true;
                    }
                }

                if (!(isBlank)) {
                    String[] nres = kalender1.MasehiToJawa(mYear, mMonth, UDate);
                    // mrh is reset for each cell and then passed through tglmerah twice; the value
                    // after the second call decides the highlight.
                    mrh = 0;
                    mrh = kalender1.tglmerah(nres, mrh);

                    icol.setBackgroundColor(Color.parseColor("#20000000"));
                    icol.setBackgroundResource(R.drawable.blank);
                    String newtgl = String.valueOf(UDate);
                    // Mode 0 shows the day number over nres[4], in 14 dp text; the selected day
                    // gets the blankday background.
                    if  (viewMode==0) { //cmasehi
                        icol.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        icol.setText(new StringBuffer().append(new StringBuffer().append(newtgl)
                                .append( "\n").toString()).append(nres[4]).toString());
                        if (UDate == mDay) icol.setBackgroundResource(R.drawable.blankday);

                    }

                    // Mode 2 shows the day number over nres[13]. When nres[5] is "01", the cell
                    // gets the m1 image with white text.
                    if  (viewMode==2) { // Tampil Jawa

                        icol.setText(new StringBuffer().append(new StringBuffer().append(newtgl)
                                .append( "\n").toString()).append(nres[13]).toString());
                        icol.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                        icol.setBackgroundResource(R.drawable.blank);
                        if(nres[5].equals("01")) { icol.setBackgroundResource(R.drawable.m1);icol.setTextColor(Color.WHITE);}
                        if (UDate == mDay) icol.setBackgroundResource(R.drawable.blankday);
                    }
                    // Mode 1 stacks the day number, nres[4], nres[14] and nres[5] on separate
                    // lines in 12 dp text, with the cell made taller by 10 px.
                    if  (viewMode==1) { // Tampil Hijri
                        icol.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

                        icol.setText(new StringBuffer().append(newtgl).append("\n")
                                .append(nres[4]).append("\n")
                                .append(nres[14]).append("  ")
                                .append(nres[5]).toString());

                        icol.setMinHeight(getScreenSize()+10);
                        if (UDate == mDay) icol.setBackgroundResource(R.drawable.blankday);

                    }
                    // Later colour settings below replace these weekday colours: the highlight
                    // from mrh, the yellow for the selected day, and the mode 2 and "01" rules.
                    mrh = kalender1.tglmerah(nres, mrh);
                    if (nres[0].equals("Jum'at")) { icol.setTextColor(Color.BLUE);}
                    if (nres[0].equals("Minggu")) { icol.setTextColor(Color.RED);}

                    // The legend first shows the notes gathered so far; further down it is set
                    // again to this cell's info text, so the last cell drawn decides what remains.
                    TextView legendView = (TextView) findViewById(R.id.legendDisplay);
                    legendView.setText(sb);
                    if(nres[5].equals("01")) { icol.setTextColor(Color.BLUE);}


                    // Notes from KajianPenting go into sb2 for every day cell.
                    sb2 = kalender1.KajianPenting(nres, sb2, mrh);
                    if  ((mrh==1)) {
                        icol.setBackgroundResource(R.drawable.red);}
                    if  ((mrh==2)) {
                        icol.setTextColor(Color.BLUE);}
                    if  ((mrh==3)) {
                        icol.setTextColor(Color.CYAN);}

                    if  ((viewMode==3)) { icol.setTextColor(Color.parseColor("#10000000"));}

                    // Mode 3 hides the text and shows a moon image chosen by the value of nres[5],
                    // from "01" to "30". The value "15" also gets blue text.
                    if  ((viewMode==3) ) { // Tampil moon phase
                        icol.setText(new StringBuffer().append(new StringBuffer().append(newtgl).append( "\n").toString()).append(nres[5]).toString());
                        icol.setTextColor(Color.parseColor("#00000000"));
                        if(nres[5].equals("01")) icol.setBackgroundResource(R.drawable.m1);
                        if(nres[5].equals("02")) icol.setBackgroundResource(R.drawable.m2);
                        if(nres[5].equals("03")) icol.setBackgroundResource(R.drawable.m3);
                        if(nres[5].equals("04")) icol.setBackgroundResource(R.drawable.m4);
                        if(nres[5].equals("05")) icol.setBackgroundResource(R.drawable.m5);
                        if(nres[5].equals("06")) icol.setBackgroundResource(R.drawable.m6);
                        if(nres[5].equals("07")) icol.setBackgroundResource(R.drawable.m7);
                        if(nres[5].equals("08")) icol.setBackgroundResource(R.drawable.m8);
                        if(nres[5].equals("09")) icol.setBackgroundResource(R.drawable.m9);
                        if(nres[5].equals("10")) icol.setBackgroundResource(R.drawable.m10);
                        if(nres[5].equals("11")) icol.setBackgroundResource(R.drawable.m11);
                        if(nres[5].equals("12")) icol.setBackgroundResource(R.drawable.m12);
                        if(nres[5].equals("13")) icol.setBackgroundResource(R.drawable.m13);
                        if(nres[5].equals("14")) icol.setBackgroundResource(R.drawable.m14);
                        if(nres[5].equals("15")) { icol.setBackgroundResource(R.drawable.m15full);icol.setTextColor(Color.BLUE);}
                        if(nres[5].equals("16")) icol.setBackgroundResource(R.drawable.m16);
                        if(nres[5].equals("17")) icol.setBackgroundResource(R.drawable.m17);
                        if(nres[5].equals("18")) icol.setBackgroundResource(R.drawable.m18);
                        if(nres[5].equals("19")) icol.setBackgroundResource(R.drawable.m19);
                        if(nres[5].equals("20")) icol.setBackgroundResource(R.drawable.m20);
                        if(nres[5].equals("21")) icol.setBackgroundResource(R.drawable.m21);
                        if(nres[5].equals("22")) icol.setBackgroundResource(R.drawable.m22);
                        if(nres[5].equals("23")) icol.setBackgroundResource(R.drawable.m23);
                        if(nres[5].equals("24")) icol.setBackgroundResource(R.drawable.m24);
                        if(nres[5].equals("25")) icol.setBackgroundResource(R.drawable.m25);
                        if(nres[5].equals("26")) icol.setBackgroundResource(R.drawable.m26);
                        if(nres[5].equals("27")) icol.setBackgroundResource(R.drawable.m27);
                        if(nres[5].equals("28")) icol.setBackgroundResource(R.drawable.m28);
                        if(nres[5].equals("29")) icol.setBackgroundResource(R.drawable.m28);
                        if(nres[5].equals("30")) icol.setBackgroundResource(R.drawable.m00);

                    }
                    kalender.MasehiToJawa(mYear, mMonth, UDate+1);
                    // Text colors stack and the last matching call wins. Yellow for the selected
                    // day overrides the weekday and mrh colors set above, but not the checks below.
                    if (UDate == mDay) icol.setTextColor(Color.YELLOW);

                    TextView infobulanan = (TextView) findViewById(R.id.infobulanan);
                    // Mode 2 colours Monday and Thursday blue and collects IbadahSyahriyah notes.
                    // All other modes collect AcaraPenting notes, and the info heading changes to
                    // match.
                    if  ((viewMode==2))
                    {

                        if (nres[0].equals("Senin")) {icol.setTextColor(Color.BLUE);}
                        if (nres[0].equals("Kamis")) {icol.setTextColor(Color.BLUE);}
                        sb = kalender1.IbadahSyahriyah(nres, sb, mrh);
                        infobulanan.setText("Info Ibadah Syahriyah Bagi Muslim");

                        info=""+sb;
                    }
                    else{
                        sb = kalender1.AcaraPenting(nres, sb, mrh);
                        info=sb.toString();
                        infobulanan.setText("INFO HARI PENTING");
                    }
                    // In death mode the memorial-day list replaces the notes as the info text.
                    if (umur == 2) { info=""+tglm;                             infobulanan.setText("Konversi Hari Kematian"); }

                    legendView.setText(info);

                    if(nres[5].equals("01")) { icol.setTextColor(Color.BLUE);}
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) icol.setMaxWidth(getScreenSize() - 10);

                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){icol.setMinHeight(getScreenSize());icol.setMinWidth(getScreenSize() - 3);   }

                    // Example id: row i=0, column j=3, day 1 gives 204. bclickId and clikid keep
                    // the id of the last cell drawn.
                    icol.setId(200 + i + j + UDate);
                    clikid = 200 + i + j + UDate;

                    bclickId = icol.getId();
                }
                else
                {
                    // cell outside the month: fill with no data
                    icol.setText(" ");
                    // Blank cells still get a click listener, but they are invisible and their
                    // text is the single space that the handler checks for.
                    icol.setVisibility(View.INVISIBLE);
                }
                // add the column to the table row here
                irow.addView(icol);
                // A tap counts toward the ad threshold, marks the cell green and shows that day's
                // details in the toolbar and date text. It does not call updateDisplay, so mDay
                // and the stored mode stay unchanged.
                icol.setOnClickListener(new View.OnClickListener(
            ) {
                        @Override
                        public void onClick(View view) {

                            iklan();
                    // The text is compared by reference against the space literal given to blank
                    // cells; day cells carry their number text.
                    if (icol.getText() != " ") {
                        String initialData = icol.getText().toString();
                        icol.setBackgroundResource(R.drawable.green);
                        // The first line of the cell text is always the day number, such as "17"
                        // from "17\nLegi", and it is parsed back to an int for the lookup.
                        String[] SpiltStr =  initialData.split("\n");
                        initialData = SpiltStr[0].toString();

                        int tgl = Integer.parseInt(initialData);
                        bclickId = icol.getId();
                        // Uses the Kalender created for this draw together with the captured mYear
                        // and mMonth, so the details match the month that is shown.
                        String[] nres = kalender.MasehiToJawa(mYear, mMonth, tgl);

                        String wuku1 = kalender.cariWuku(mYear, mMonth, tgl);

                        String minfoD = new StringBuffer().append(nres[0]).append(" ").append(nres[4]).append(", ")
                                .append(nres[5]).append(" ").append(nres[6]).append(" ").append(nres[7]).append("H").toString();
                        wukuneptu = new StringBuffer().append("\nNeptu  : ").append(nres[0]).append("(")
                                .append(kalender.CariNeptuHri(nres[0], nres[4])).append(") + ").append(nres[4]).append("(")
                                .append(kalender.CariNeptuPsr(nres[0], nres[4])).append(") = ")
                                .append(kalender.CariNeptu(nres[0], nres[4])).append("\nWuku  : ").append(wuku1).toString();
                            // The day and pasaran go to both the collapsing title and the toolbar
                            // title.
                            collapsingToolbar.setTitle(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append("Hari : ").append(nres[0].toString()).toString()).append(" ").toString()).append(nres[4].toString()).toString());
                            toolbar.setTitle(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append("Hari : ").append(nres[0].toString()).toString()).append(" ").toString()).append(nres[4].toString()).toString());
                            mDateDisplay.setText(new StringBuilder()
                                    .append("").append(nres[0]).append(" ").append(nres[4]).append("\n")
                                    .append("")
                                    .append(nres[2]).append(" ")
                                    .append(nres[1]).append(" ")
                                    .append(nres[3]).append(" M")
                                    .append("\n").append(nres[5]).append(" ")
                                    .append(nres[6]).append(" ")
                                    .append(nres[7]).append(" H ")
                                    .append(wukuneptu).toString());
                            DateView.setTextSize(15);
                        }
                        }
                    });
            }
            tableLay.addView(irow);
            // move to the first date of the next week
            weekStart = weekStart + 7;
        }

        String namabulan = ((TextView) findViewById(R.id.legendDisplay)).getText().toString();

        // The final info text is split on newlines; each line becomes one row of the list under
        // the grid, shown through MyAdapter2.
        String[] data2 = info.split("\n");

        MyAdapter2 adapter2 = new MyAdapter2(DetailActivity.this, data2);
        ListView listView2 = (ListView) findViewById(R.id.listview1);

        listView2.setAdapter(adapter2);
        minfoinput.setText("");

        this.mDateDisplay.requestFocus();
    }

    /**
     * List adapter over infotgl that reuses convertView and fills the row's android.R.id.text1
     * view with the item string.
     */
    class MyAdapter extends BaseAdapter {

        public MyAdapter() {
        }

        @Override
        public int getCount() {
            // infotgl must be non-null here; getCount dereferences it.
            return infotgl.length;
        }

        @Override
        public String getItem(int position) {
            return infotgl[position];
        }

        @Override
        public long getItemId(int position) {
            return infotgl[position].hashCode();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A fresh row view is inflated only when no recycled view is passed in.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.list_item, parent, false);
            }

            ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position));

            return view;
        }
    }

    /**
     * Every touch goes to the gesture filter before normal dispatch, so swipes register anywhere
     * on the screen.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Call onTouchEvent of SimpleGestureFilter class
        this.detector.onTouchEvent(me);
        // The event still reaches the views underneath, so buttons, fields and cells keep working
        // during gesture detection.
        return super.dispatchTouchEvent(me);
    }

    public void onClickstopiklan(View view) {
    }
}
