/*
 * Shows the current date, converted by Kalender.MasehiToJawa, in a home-screen widget whose tap
 * opens oldcalActivity. Every broadcast enters onReceive, which reads the clock into the shared
 * fields mYear, mMonth and mDay, fills the text views from the converted array and merges them
 * into all placed instances with a partial update. Actions other than the three custom ones go to
 * super.onReceive, which calls onUpdate for update broadcasts; onUpdate reads the same fields, so
 * it depends on onReceive having set them first, and it sends the full layout that installs the
 * tap.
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

public class widgetdayview extends AppWidgetProvider
{
    public final Kalender kal = new Kalender();
    /**
     * Set at the start of each onReceive and read by onUpdate; mMonth keeps Calendar's zero-based
     * month, so January is 0.
     */
    public Calendar c;
    public int mDay;
    public int mMonth;
    public int mYear;

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        Log.i("KalenderLama","ketika menerima called with " + intent.getAction());
        c = Calendar.getInstance();
        mYear = this.c.get(Calendar.YEAR);
        mMonth = this.c.get(Calendar.MONTH);
        mDay = this.c.get(Calendar.DATE);
        SimpleDateFormat jam = new SimpleDateFormat("HH");
        // During the hour 18:00 to 18:59 the date moves one day ahead: at 18:30 on the 5th mDay
        // becomes 6, while at 19:10 the format gives "19" and mDay stays 5. mDay can then exceed
        // the month's length and is handed to MasehiToJawa as it is.
        if (jam.format(this.c.getTime()).equals("18")) {
            this.mDay = (1 + this.c.get(Calendar.DATE));
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widgetday);
        // Gregorian date converted to the Javanese calendar fields
        String[] kalender = kal.MasehiToJawa(this.mYear, this.mMonth, this.mDay);
        String[] kalenderbesok = kal.MasehiToJawa(this.mYear, this.mMonth, this.mDay + 1);
        views.setTextViewText(R.id.TodayTextView, kalender[0]);
        // Index 2 fills the date view, and index 1 with index 3 the month line; the footer shows
        // index 3 with an M suffix and index 7 with an H suffix.
        views.setTextViewText(R.id.DateTextView, kalender[2]);
        views.setTextViewText(R.id.MonthTextView, kalender[1] + " " + kalender[3]);
        views.setTextViewText(R.id.kalder1b, kalender[2]);
        views.setTextViewText(R.id.kalder1foot, kalender[3] + "M / " + kalender[7] + "H");
        // All three custom actions write the same three texts. Only the widget action also sets
        // the tap, and only the final branch passes the intent to the framework.
        if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_ACTIVITY")) {
            intent.getExtras().getString("INTENT_EXTRA_WIDGET TEXT");
            views.setTextViewText(R.id.TodayTextView, kalender[0]);
            views.setTextViewText(R.id.DateTextView, kalender[2]);
            views.setTextViewText(R.id.MonthTextView, kalender[1] + " " + kalender[3]);
        }
        else if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_ALARM"))
        {
            views.setTextViewText(R.id.TodayTextView, kalender[0]);
            views.setTextViewText(R.id.DateTextView, kalender[2]);
            views.setTextViewText(R.id.MonthTextView, kalender[1] + " " + kalender[3]);
        }
        else if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_WIDGET"))
        {
            Intent openbulanan = new Intent(context, oldcalActivity.class);
            views.setOnClickPendingIntent(R.id.agendaDateView, PendingIntent.getActivity(context, 0, openbulanan, PendingIntent.FLAG_IMMUTABLE));
            views.setTextViewText(R.id.TodayTextView, kalender[0]);
            views.setTextViewText(R.id.DateTextView, kalender[2]);
            views.setTextViewText(R.id.MonthTextView, kalender[1] + " " + kalender[3]);
        }
        else
        {
            // For a standard update broadcast this calls onUpdate, which then sees the date fields
            // already filled above.
            super.onReceive(context, intent);
            views.setTextViewText(R.id.TodayTextView, kalender[0]);
            views.setTextViewText(R.id.DateTextView, kalender[2]);
            views.setTextViewText(R.id.MonthTextView, kalender[1] + " " + kalender[3]);
        }
        // The texts are merged into every placed instance of this widget, so all of them show the
        // same content and keep the tap set in onUpdate.
        ComponentName thisWidget = new ComponentName(context, widgetdayview.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(thisWidget), views);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Log.i("KalenderLama","Onupdate called for " + this);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widgetday);

        Intent config = new Intent(context, widgetdayview.class);
        config.setAction("ACTION_WIDGET_UPDATE_FROM_WIDGET");

        // These fields are only set by onReceive, which fills them before it reaches onUpdate
        // through super.onReceive.
        String[] kalender = kal.MasehiToJawa(this.mYear, this.mMonth, this.mDay);
        String[] kalenderbesok = kal.MasehiToJawa(this.mYear, this.mMonth, this.mDay + 1);
        views.setTextViewText(R.id.TodayTextView, kalender[0]);
        views.setTextViewText(R.id.DateTextView, kalender[2]);
        views.setTextViewText(R.id.MonthTextView, kalender[1] + " " + kalender[3]);
        config.putExtra("INTENT_EXTRA_WIDGET TEXT", "Clicked");
        Intent openbulanan = new Intent(context, oldcalActivity.class);
        views.setOnClickPendingIntent(R.id.agendaDateView, PendingIntent.getActivity(context, 0, openbulanan, PendingIntent.FLAG_IMMUTABLE));
        ComponentName widget = new ComponentName(context, widgetdayview.class);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Updating by ComponentName replaces the whole layout of every instance of this provider.
        // This is where the agendaDateView tap is installed, and the partial updates later keep
        // it.
        manager.updateAppWidget(widget, views);
    }
}
