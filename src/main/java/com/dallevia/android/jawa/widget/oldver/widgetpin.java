/*
 * Drives a larger home-screen widget that shows today's date converted by Kalender.MasehiToJawa,
 * together with one field taken from the next day's conversion. onReceive reads the clock into the
 * shared date fields, converts both days and writes the same set of texts whatever the action,
 * then merges them into every placed instance with a partial update. onUpdate, reached only
 * through super.onReceive in the last branch, builds the full layout from those fields and adds
 * two taps. Tapping the icon broadcasts ACTION_WIDGET_UPDATE_FROM_WIDGET back to this provider to
 * redraw the texts, and tapping the body opens oldcalActivity.
 */
package com.dallevia.android.jawa.widget.oldver;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.dallevia.android.jawa.widget.Kalender;
import com.dallevia.android.jawa.widget.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class widgetpin extends AppWidgetProvider {
    /**
     * A single converter per provider instance, created in the constructor and used for both dates
     * in onReceive and onUpdate.
     */
    public final Kalender kal;
    /**
     * Filled by onReceive and read by onUpdate; mMonth holds Calendar's zero-based month.
     */
    public Calendar c;
    public int mDay;
    public int mMonth;
    public int mYear;

    public widgetpin() {
        this.kal = new Kalender();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.i("KalenderLama", "ketika menerima called with " + intent.getAction());
        this.c = Calendar.getInstance();
        this.mYear = this.c.get(Calendar.YEAR);
        this.mMonth = this.c.get(Calendar.MONTH);
        this.mDay = this.c.get(Calendar.DATE);
        // Only during the hour starting at 18:00 does the date advance one day: at 18:45 on the
        // 12th mDay is 13, and at 19:00 it is 12 again.
        if (new SimpleDateFormat("HH").format(this.c.getTime()).equals("18"))
            this.mDay = (1 + this.c.get(Calendar.DATE));
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.widget1);
        String[] mKalendar = kal.MasehiToJawa(mYear, mMonth, mDay);
        // Only index 5 of the next day's array is used, for kalder15, beside index 5 of today in
        // kalder12.
        String[] mKalendarNext = kal.MasehiToJawa(mYear, mMonth, mDay + 1);
        mRemoteViews.setTextViewText(R.id.kalder12, mKalendar[5]);
        mRemoteViews.setTextViewText(R.id.kalder15, mKalendarNext[5]);
        // The header joins index 0 and index 4 with one space here, but with two spaces in the
        // branches below, so the second assignment is what gets shown.
        mRemoteViews.setTextViewText(R.id.kalder1a, mKalendar[0] + " " + mKalendar[4]);
        mRemoteViews.setTextViewText(R.id.kalder1b, mKalendar[2]);
        mRemoteViews.setTextViewText(R.id.kalder1foot, mKalendar[1] + " / " + mKalendar[6]);
        // Index 3 is shown with an M suffix and index 7 with an H suffix, on separate views.
        mRemoteViews.setTextViewText(R.id.kalderthnM, mKalendar[3] + " M");
        mRemoteViews.setTextViewText(R.id.kalderthnH, mKalendar[7] + " H");
        mRemoteViews.setTextViewText(R.id.TodayTextView, mKalendar[0]);
        mRemoteViews.setTextViewText(R.id.DateTextView, mKalendar[2]);
        // substring(2, 4) keeps the third and fourth characters, so "2024" becomes "24". Index 3
        // must be at least four characters long.
        mRemoteViews.setTextViewText(R.id.MonthTextView, mKalendar[1] + " " + mKalendar[3].substring(2, 4));
        // The branches differ only in the extra lookup here, in the super call in the last branch,
        // and in the header spacing above. Every branch ends with the same ten texts.
        if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_ACTIVITY")) {
            intent.getExtras().getString("INTENT_EXTRA_WIDGET TEXT");
            mRemoteViews.setTextViewText(R.id.kalder12, mKalendar[5]);
            mRemoteViews.setTextViewText(R.id.kalder15, mKalendarNext[5]);
            mRemoteViews.setTextViewText(R.id.kalder1a, mKalendar[0] + "  " + mKalendar[4]);
            mRemoteViews.setTextViewText(R.id.kalder1b, mKalendar[2]);
            mRemoteViews.setTextViewText(R.id.kalder1foot, mKalendar[1] + " / " + mKalendar[6]);
            mRemoteViews.setTextViewText(R.id.kalderthnM, mKalendar[3] + " M");
            mRemoteViews.setTextViewText(R.id.kalderthnH, mKalendar[7] + " H");
            mRemoteViews.setTextViewText(R.id.TodayTextView, mKalendar[0]);
            mRemoteViews.setTextViewText(R.id.DateTextView, mKalendar[2]);
            mRemoteViews.setTextViewText(R.id.MonthTextView, mKalendar[1] + " " + mKalendar[3].substring(2, 4));
        } else {
            if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_ALARM")) {
                mRemoteViews.setTextViewText(R.id.kalder12, mKalendar[5]);
                mRemoteViews.setTextViewText(R.id.kalder15, mKalendarNext[5]);
                mRemoteViews.setTextViewText(R.id.kalder1a, mKalendar[0] + "  " + mKalendar[4]);
                mRemoteViews.setTextViewText(R.id.kalder1b, mKalendar[2]);
                mRemoteViews.setTextViewText(R.id.kalder1foot, mKalendar[1] + " / " + mKalendar[6]);
                mRemoteViews.setTextViewText(R.id.kalderthnM, mKalendar[3] + " M");
                mRemoteViews.setTextViewText(R.id.kalderthnH, mKalendar[7] + " H");
                mRemoteViews.setTextViewText(R.id.TodayTextView, mKalendar[0]);
                mRemoteViews.setTextViewText(R.id.DateTextView, mKalendar[2]);
                mRemoteViews.setTextViewText(R.id.MonthTextView, mKalendar[1] + " " + mKalendar[3].substring(2, 4));
            } else if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_WIDGET")) {
                mRemoteViews.setTextViewText(R.id.kalder12, mKalendar[5]);
                mRemoteViews.setTextViewText(R.id.kalder15, mKalendarNext[5]);
                mRemoteViews.setTextViewText(R.id.kalder1a, mKalendar[0] + "  " + mKalendar[4]);
                mRemoteViews.setTextViewText(R.id.kalder1b, mKalendar[2]);
                mRemoteViews.setTextViewText(R.id.kalder1foot, mKalendar[1] + " / " + mKalendar[6]);
                mRemoteViews.setTextViewText(R.id.kalderthnM, mKalendar[3] + " M");
                mRemoteViews.setTextViewText(R.id.kalderthnH, mKalendar[7] + " H");
                mRemoteViews.setTextViewText(R.id.TodayTextView, mKalendar[0]);
                mRemoteViews.setTextViewText(R.id.DateTextView, mKalendar[2]);
                mRemoteViews.setTextViewText(R.id.MonthTextView, mKalendar[1] + " " + mKalendar[3].substring(2, 4));
            } else {
                // For update broadcasts, super.onReceive runs onUpdate, which pushes its own views
                // first. The update at the end of this method then merges into them.
                super.onReceive(context, intent);
                mRemoteViews.setTextViewText(R.id.kalder12, mKalendar[5]);
                mRemoteViews.setTextViewText(R.id.kalder15, mKalendarNext[5]);
                mRemoteViews.setTextViewText(R.id.kalder1a, mKalendar[0] + "  " + mKalendar[4]);
                mRemoteViews.setTextViewText(R.id.kalder1b, mKalendar[2]);
                mRemoteViews.setTextViewText(R.id.kalder1foot, mKalendar[1] + " / " + mKalendar[6]);
                mRemoteViews.setTextViewText(R.id.kalderthnM, mKalendar[3] + " M");
                mRemoteViews.setTextViewText(R.id.kalderthnH, mKalendar[7] + " H");
                mRemoteViews.setTextViewText(R.id.TodayTextView, mKalendar[0]);
                mRemoteViews.setTextViewText(R.id.DateTextView, mKalendar[2]);
                mRemoteViews.setTextViewText(R.id.MonthTextView, mKalendar[1] + " " + mKalendar[3].substring(2, 4));
            }
        }
        // These texts are merged into every placed instance of widgetpin, keeping its taps.
        ComponentName mComponentName = new ComponentName(context, widgetpin.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // The partial update merges only the text changes, so the click intents installed by the
        // full update in onUpdate remain on each instance.
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(mComponentName), mRemoteViews);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The base implementation does nothing visible here; the layout is built and pushed below.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Log.i("KalenderLama", "Onupdate called for " + this);
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.widget1);
        // This intent targets this provider by class, so the icon tap is delivered straight back
        // to onReceive with the action set on the next line.
        Intent mIntent = new Intent(context, widgetpin.class);
        mIntent.setAction("ACTION_WIDGET_UPDATE_FROM_WIDGET");
        // Uses the date computed in the onReceive call that led here, including the move to the
        // next day during hour 18.
        String[] mKalendar = kal.MasehiToJawa(mYear, mMonth, mDay);
        String[] mKalendarNext = kal.MasehiToJawa(mYear, mMonth, mDay + 1);
        mRemoteViews.setTextViewText(R.id.kalder12, mKalendar[5]);
        mRemoteViews.setTextViewText(R.id.kalder15, mKalendarNext[5]);
        mRemoteViews.setTextViewText(R.id.kalder1a, mKalendar[0] + "  " + mKalendar[4]);
        mRemoteViews.setTextViewText(R.id.kalder1b, mKalendar[2]);
        mRemoteViews.setTextViewText(R.id.kalder1foot, mKalendar[1] + " / " + mKalendar[6]);
        mRemoteViews.setTextViewText(R.id.kalderthnM, mKalendar[3] + " M");
        mRemoteViews.setTextViewText(R.id.kalderthnH, mKalendar[7] + " H");
        mRemoteViews.setTextViewText(R.id.TodayTextView, mKalendar[0]);
        mRemoteViews.setTextViewText(R.id.DateTextView, mKalendar[2]);
        mRemoteViews.setTextViewText(R.id.MonthTextView, mKalendar[1] + " " + mKalendar[3].substring(2, 4));
        mIntent.putExtra("INTENT_EXTRA_WIDGET TEXT", "Clicked");
        // Request code 0 is also used by the activity intent below. The two stay separate because
        // one is a broadcast and the other an activity PendingIntent. FLAG_IMMUTABLE stops the
        // sender from filling in or changing the intent.
        mRemoteViews.setOnClickPendingIntent(R.id.icon, PendingIntent.getBroadcast(context, 0, mIntent, PendingIntent.FLAG_IMMUTABLE));
        Intent mIntentAc = new Intent(context, oldcalActivity.class);
        // The root view opens oldcalActivity, while the icon inside it sends the refresh broadcast
        // set above.
        mRemoteViews.setOnClickPendingIntent(R.id.widget, PendingIntent.getActivity(context, 0, mIntentAc, PendingIntent.FLAG_IMMUTABLE));
        ComponentName mComponentName = new ComponentName(context, widgetpin.class);
        // Replaces the full layout of every widgetpin instance, and with it installs both taps.
        // The later partial updates from onReceive only change the texts.
        AppWidgetManager.getInstance(context).updateAppWidget(mComponentName, mRemoteViews);
    }
}
