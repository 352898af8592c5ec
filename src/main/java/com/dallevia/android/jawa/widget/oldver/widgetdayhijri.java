/*
 * Shows today's converted date in a smaller app widget built from layout widgetdayhij. As in the
 * larger provider, each broadcast reads the clock into the shared fields and moves the day on by
 * one during the 18:00 hour. It then sets five texts and pushes them with a full update to every
 * instance. Each action branch sets the same three texts again; unrecognised actions first go to
 * AppWidgetProvider's dispatch, which can call onUpdate. onUpdate pushes only three texts and
 * attaches no tap handler.
 */
package com.dallevia.android.jawa.widget.oldver;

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

public class widgetdayhijri extends AppWidgetProvider {
    /**
     * Written by onReceive and read by onUpdate on the same instance; they stay 0 until onReceive
     * runs.
     */
    public Calendar c;
    public int mYear, mMonth, mDay;

    public final Kalender kal = new Kalender();

    /*  onReceive berfungsi menerima broadcast widget */

    @Override

    public final void onReceive(Context context, Intent intent) {
        Log.i("KalenderLama", "ketika menerima called with " + intent.getAction());
        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat sdf = new SimpleDateFormat ("HH");

        int Days = 1; // ditambahi 1 dewasa
        // The 24-hour clock's hour: from 18:00 to 18:59 the day is advanced
        if (sdf.format (c.getTime ()).equals ("18")) {
            mDay =c.get (Calendar.DAY_OF_MONTH) + Days;
        }
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.widgetdayhij);
        // Indices 0 and 2 to 7 of the converted array are shown below.
        String[] todayHijriDate = kal.MasehiToJawa(mYear, mMonth, mDay);
        String[] tomorrowHijriDate = kal.MasehiToJawa(mYear, mMonth, mDay +1);

        views.setTextViewText(R.id.TodayTextViewH, todayHijriDate[0]+" "+todayHijriDate[4]);
        views.setTextViewText(R.id.DateTextViewH, todayHijriDate[5]);
        views.setTextViewText(R.id.MonthTextViewH, todayHijriDate[6]+" "+todayHijriDate[7]);
        views.setTextViewText(R.id.kalder1b, todayHijriDate[2]);
        // The footer joins index 3 with "M / " and index 7 with "H"; for "x" and "y" it reads "xM
        // / yH".
        views.setTextViewText(R.id.kalder1foot, todayHijriDate[3]+"M / "+todayHijriDate[7]+"H" );

        // getAction() is called without a null check, so a broadcast with no action throws here.
        if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_ACTIVITY")) {
            // This line needs the intent to carry extras; a null from getExtras() throws before
            // anything is pushed.
            intent.getExtras().getString("INTENT_EXTRA_WIDGET TEXT");
            views.setTextViewText(R.id.TodayTextViewH,  todayHijriDate[0]+" "+todayHijriDate[4]);
            views.setTextViewText(R.id.DateTextViewH, todayHijriDate[5]);
            views.setTextViewText(R.id.MonthTextViewH, todayHijriDate[6]+" "+todayHijriDate[7]);
        } else if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_ALARM")) {
            views.setTextViewText(R.id.TodayTextViewH, todayHijriDate[0]+" "+todayHijriDate[4]);
            views.setTextViewText(R.id.DateTextViewH, todayHijriDate[5]);
            views.setTextViewText(R.id.MonthTextViewH, todayHijriDate[6]+" "+todayHijriDate[7]);
        } else if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_WIDGET")) {
            // clicked
            views.setTextViewText(R.id.TodayTextViewH, todayHijriDate[0]+" "+todayHijriDate[4]);
            views.setTextViewText(R.id.DateTextViewH, todayHijriDate[5]);
            views.setTextViewText(R.id.MonthTextViewH, todayHijriDate[6]+" "+todayHijriDate[7]);
        } else {
            // This can run onUpdate, whose full update is then replaced by the push at the end of
            // this method.
            super.onReceive(context, intent);
            views.setTextViewText(R.id.TodayTextViewH, todayHijriDate[0]+" "+todayHijriDate[4]);
            views.setTextViewText(R.id.DateTextViewH, todayHijriDate[5]);
            views.setTextViewText(R.id.MonthTextViewH, todayHijriDate[6]+" "+todayHijriDate[7]);
        }

        ComponentName cn = new ComponentName(context, widgetdayhijri.class);
        // A full update replaces each instance's whole view with this one, so it carries the five
        // texts set above and no tap handler.
        AppWidgetManager.getInstance(context).updateAppWidget(cn, views);
    }


    /**
     * Fills the widget views and pushes them to the widget.
     */


    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Log.i("KalenderLama", "Onupdate called for " + this);
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.widgetdayhij);
        // Only the extra is added to this intent afterwards; it is never wrapped in a
        // PendingIntent or attached to a view.
        Intent intent = new Intent(context, widgetdayhijri.class);
        intent.setAction("ACTION_WIDGET_UPDATE_FROM_WIDGET");

        // Reads the fields that onReceive filled just before dispatching here, so the 18:00 day
        // shift applies here too.
        String[] todayHijriDate = kal.MasehiToJawa(mYear, mMonth, mDay);

        String[] tomorrowHijriDate = kal.MasehiToJawa(mYear, mMonth, mDay +1);

        views.setTextViewText(R.id.TodayTextViewH, todayHijriDate[0]+" "+todayHijriDate[4]);
        views.setTextViewText(R.id.DateTextViewH, todayHijriDate[5]);
        views.setTextViewText(R.id.MonthTextViewH, todayHijriDate[6]+" "+todayHijriDate[7]);

        intent.putExtra("INTENT_EXTRA_WIDGET TEXT","Clicked");

        ComponentName cn = new ComponentName(context, widgetdayhijri.class);
        // Since this replaces the whole view, only the three texts set here appear, until
        // onReceive's own push follows.
        AppWidgetManager.getInstance(context).updateAppWidget(cn, views );
    }


}
