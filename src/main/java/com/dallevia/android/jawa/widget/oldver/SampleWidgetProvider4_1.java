/*
 * A 4x1 home-screen widget showing the day name, a "Pasaran" line, two date lines converted by
 * Kalender.MasehiToJawa, and event text from Kalender.AcaraPenting. onReceive reads today's date,
 * sets these texts on a fresh RemoteViews for every action, and merges them into every placed
 * instance. System widget broadcasts reach onUpdate through super.onReceive. onUpdate sets only
 * the tap intents and replaces the whole view, so the texts come from the partial update that
 * follows.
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

import java.util.Calendar;

public class SampleWidgetProvider4_1 extends AppWidgetProvider
{
    /**
     * Filled by onReceive from the current Calendar. mMonth is zero-based.
     */
    public int mYear;
    public int mMonth;

    public int mDay ;

    public final Kalender kal=new Kalender();
    public Calendar c;
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        c =Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);

        mDay = c.get(Calendar.DAY_OF_MONTH);
        StringBuilder mes=new StringBuilder();

        Log.i("KalenderLama","onReceive called with " + intent.getAction());
        RemoteViews rv= new RemoteViews(context.getPackageName(), R.layout.widget_layout_4_1);
        // data[0] supplies the day line and [4] the word_title line. [2], [1] and [3] build the M
        // line, and [5], [6] and [7] build the H line.
        String[] data=kal.MasehiToJawa(mYear, mMonth, mDay);
        String s = "Pasaran : " + data[4];
        String t = data[2] + " " +  data[1]+" " + data[3] + " M";
        String u = data[5] + " " +  data[6]+" " + data[7] + " H";
        // AcaraPenting appends into mes, which word_text then shows.
        kal.AcaraPenting(data, mes);
        rv.setTextViewText(R.id.head1,"Hari :"+data[0]);
        rv.setTextViewText(R.id.word_title , s);
        rv.setTextViewText(R.id.TglM , t);
        rv.setTextViewText(R.id.TglH , u);
        rv.setTextViewText(R.id.word_text , mes);
        // equals is called on the action, so the action must be non-null. These branches mostly
        // re-set texts already set above; only the FROM_WIDGET branch adds a change, the icon.
        if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_ACTIVITY"))
        {

            intent.getExtras().getString("INTENT_EXTRA_WIDGET TEXT");
            rv.setTextViewText(R.id.word_title, s);

        }
        else if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_ALARM"))
        {

            rv.setTextViewText(R.id.head1,"Hari :"+data[0]);
            rv.setTextViewText(R.id.word_title, s);
            rv.setTextViewText(R.id.word_text , mes);
        }
        else if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_WIDGET"))
        {
            // Triggered by the icon tap wired in onUpdate. The drawable stays until onUpdate
            // replaces the whole view, which brings back the layout's icon.
            rv.setImageViewResource(R.id.icon, R.drawable.iconmoon);

            rv.setTextViewText(R.id.head1,"Hari :"+data[0]);
            rv.setTextViewText(R.id.word_title, s);
            rv.setTextViewText(R.id.word_text , mes);
        }
        else
        {
            // System widget broadcasts reach onUpdate through here, before the final
            // update below merges the texts into its view.
            super.onReceive(context,intent);
        }
        ComponentName thisWidget = new ComponentName(context, SampleWidgetProvider4_1.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(thisWidget), rv);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds)
    {
       super.onUpdate(context, appWidgetManager, appWidgetIds);
        Log.i("KalenderLama","Onupdate called for " + this);
        // This view carries no texts, so until the partial update in onReceive runs after this
        // method returns, the widget shows the layout's default texts.
        RemoteViews rv= new RemoteViews(context.getPackageName(), R.layout.widget_layout_4_1);
        Intent iconIntent = new Intent(context, SampleWidgetProvider4_1.class);
        iconIntent.setAction("ACTION_WIDGET_UPDATE_FROM_WIDGET");
        kal.MasehiToJawa(mYear, mMonth, mDay);

        iconIntent.putExtra("INTENT_EXTRA_WIDGET TEXT", "IconRed");
        PendingIntent iconPendingIntent = PendingIntent.getBroadcast(context, 0, iconIntent, PendingIntent.FLAG_IMMUTABLE);
        rv.setOnClickPendingIntent(R.id.icon, iconPendingIntent);
        // A tap anywhere on the widget view opens oldcalActivity. The icon's own intent above
        // sends a FROM_WIDGET broadcast to this provider instead.
        rv.setOnClickPendingIntent(R.id.widget,PendingIntent.getActivity(context, 0, new Intent(context, oldcalActivity.class),PendingIntent.FLAG_IMMUTABLE));
        ComponentName thisWidget = new ComponentName(context, SampleWidgetProvider4_1.class);
        AppWidgetManager appWidgetManager1 = AppWidgetManager.getInstance(context);
        // Replaces the whole view for every instance of this provider, whatever appWidgetIds
        // holds.
        appWidgetManager1.updateAppWidget(thisWidget, rv);
    }

}
