/*
 * Shows today's date as converted by Kalender.MasehiToJawa in an app widget, with an icon picked
 * by the converted day. Every broadcast reads the clock into the shared fields c, mYear, mMonth
 * and mDay, moving the day on by one during the 18:00 hour, then fills a RemoteViews from the
 * converted array. It adjusts some texts by intent action and merges the result into every
 * instance of this provider. Unrecognised actions go to AppWidgetProvider's dispatch first, which
 * can run onUpdate on this same instance; onUpdate reads the fields just set and pushes a full
 * view with the tap handlers. TanggalPenting is a static helper that builds notes for notable
 * Hijri dates.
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
import java.util.Date;

public class WidgetHijri extends AppWidgetProvider {
    /**
     * Shared between the two callbacks: onReceive writes them and onUpdate reads them, so they are
     * 0 until onReceive has run on this instance.
     */
    public Calendar c;
    public int mYear, mMonth, mDay;

    /**
     * Converter used by both callbacks; each call to MasehiToJawa returns a string array, and this
     * class reads indices 0 to 7 and 9 of it.
     */
    public final Kalender kal = new Kalender();




    /*  onReceive berfungsi menerima broadcast widget */


    @Override

    public final void onReceive(Context context, Intent intent) {
        Log.i("KalenderLama", "ketika menerima called with " + intent.getAction());
        // The clock is read again on every broadcast, so each refresh reflects the moment the
        // broadcast arrives and not the time the widget was placed.
        c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // Pattern "HH" is the 24-hour clock, so the hour from 18:00 to 18:59 reads "18".
        SimpleDateFormat sdf = new SimpleDateFormat ("HH");

        int Days = 1;
        // In that evening hour the day is advanced
        if (sdf.format (c.getTime ()).equals ("18")) {
            mDay =c.get (Calendar.DAY_OF_MONTH) + Days;
        }

        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.widgethijri22);
        // The array's day-of-month slot, index 5, drives both the day texts and the icon choice
        // below.
        String[] todayHijriDate = kal.MasehiToJawa(mYear, mMonth, mDay);
        StringBuilder TodayTanggalPenting = new StringBuilder();
        TanggalPenting(todayHijriDate, TodayTanggalPenting);

        String[] tomorrowHijriDate = kal.MasehiToJawa(mYear, mMonth, mDay +1);


        StringBuilder TomorrowTanggalPenting = new StringBuilder();


        TanggalPenting(tomorrowHijriDate, TomorrowTanggalPenting);

        // Built in two steps, giving index 1, a space, index 3 and " M"; with values "a" and "b"
        // it reads "a b M".
        String strDate = todayHijriDate[3] + " M";

        strDate = todayHijriDate[1] + " " + strDate;

        // Set content
        views.setTextViewText(R.id.widgetbanner, todayHijriDate[0] + "  " + todayHijriDate[4]);
        // These base texts are set before the action branches, so every path carries them even
        // where a branch does not repeat them.
        views.setTextViewText(R.id.word_text, strDate);
        views.setTextViewText(R.id.TglM, todayHijriDate[2]);
        views.setTextViewText(R.id.TglH, todayHijriDate[5]);
        views.setTextViewText(R.id.word_info, todayHijriDate[6]+" "+todayHijriDate[7]+" H");
        // tglj and TglH both show the same day string, index 5.
        views.setTextViewText(R.id.tglj, todayHijriDate[5]);
        views.setTextViewText(R.id.word_jawa, todayHijriDate[9]+" "+todayHijriDate[7]+" H");


        // Only an exact two-digit string from "01" to "30" matches a line; any other value leaves
        // the icon as the layout or an earlier update set it.
        if (todayHijriDate[5].equals("01")) views.setImageViewResource (R.id.icon, R.drawable.m1);
        if (todayHijriDate[5].equals("02")) views.setImageViewResource (R.id.icon, R.drawable.m2);
        if (todayHijriDate[5].equals("03")) views.setImageViewResource (R.id.icon, R.drawable.m3);
        if (todayHijriDate[5].equals("04")) views.setImageViewResource (R.id.icon, R.drawable.m4);
        if (todayHijriDate[5].equals("05")) views.setImageViewResource (R.id.icon, R.drawable.m5);
        if (todayHijriDate[5].equals("06")) views.setImageViewResource (R.id.icon, R.drawable.m6);
        if (todayHijriDate[5].equals("07")) views.setImageViewResource (R.id.icon, R.drawable.m7);
        if (todayHijriDate[5].equals("08")) views.setImageViewResource (R.id.icon, R.drawable.m8);
        if (todayHijriDate[5].equals ("09")) views.setImageViewResource (R.id.icon, R.drawable.m9);
        if (todayHijriDate[5].equals ("10")) views.setImageViewResource (R.id.icon, R.drawable.m10);
        if (todayHijriDate[5].equals ("11")) views.setImageViewResource (R.id.icon, R.drawable.m11);
        if (todayHijriDate[5].equals ("12")) views.setImageViewResource (R.id.icon, R.drawable.m12);
        if (todayHijriDate[5].equals ("13")) views.setImageViewResource (R.id.icon, R.drawable.m13);
        if (todayHijriDate[5].equals ("14")) views.setImageViewResource (R.id.icon, R.drawable.m14);
        if (todayHijriDate[5].equals ("15")) views.setImageViewResource (R.id.icon, R.drawable.m15);
        if (todayHijriDate[5].equals ("16")) views.setImageViewResource (R.id.icon, R.drawable.m16);
        if (todayHijriDate[5].equals ("17")) views.setImageViewResource (R.id.icon, R.drawable.m17);
        if (todayHijriDate[5].equals ("18")) views.setImageViewResource (R.id.icon, R.drawable.m18);
        if (todayHijriDate[5].equals ("19")) views.setImageViewResource (R.id.icon, R.drawable.m19);
        if (todayHijriDate[5].equals ("20")) views.setImageViewResource (R.id.icon, R.drawable.m20);
        if (todayHijriDate[5].equals ("21")) views.setImageViewResource (R.id.icon, R.drawable.m21);
        if (todayHijriDate[5].equals ("22")) views.setImageViewResource (R.id.icon, R.drawable.m22);
        if (todayHijriDate[5].equals ("23")) views.setImageViewResource (R.id.icon, R.drawable.m23);
        if (todayHijriDate[5].equals ("24")) views.setImageViewResource (R.id.icon, R.drawable.m24);
        if (todayHijriDate[5].equals ("25")) views.setImageViewResource (R.id.icon, R.drawable.m25);
        if (todayHijriDate[5].equals ("26")) views.setImageViewResource (R.id.icon, R.drawable.m26);
        if (todayHijriDate[5].equals ("27")) views.setImageViewResource (R.id.icon, R.drawable.m27);
        if (todayHijriDate[5].equals ("28")) views.setImageViewResource (R.id.icon, R.drawable.m28);
        if (todayHijriDate[5].equals ("29")) views.setImageViewResource (R.id.icon, R.drawable.m28);
        if (todayHijriDate[5].equals ("30")) views.setImageViewResource (R.id.icon, R.drawable.m00);


        // Each branch calls getAction() directly, so a broadcast with no action throws a
        // NullPointerException here.
        if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_ACTIVITY")) {

            // This line needs the intent to carry extras; if getExtras() returns null it throws
            // before any view is pushed.
            intent.getExtras().getString("INTENT_EXTRA_WIDGET TEXT");

            views.setTextViewText(R.id.widgetbanner, todayHijriDate[0] + "  " + todayHijriDate[4]);
            views.setTextViewText(R.id.word_text, strDate);
            views.setTextViewText(R.id.TglM, todayHijriDate[2]);
            views.setTextViewText(R.id.TglH, todayHijriDate[5]);
            views.setTextViewText(R.id.word_info, todayHijriDate[6]+" "+todayHijriDate[7]+" H");
            // On this path the title shows the day-of-month string.
            views.setTextViewText(R.id.word_title, todayHijriDate[5]);

        } else if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_ALARM")) {

            // Pattern "hh" is the 12-hour clock, so 18:05:09 shows as "| 06:05:09 |".
            views.setTextViewText(R.id.word_title, "| " + new SimpleDateFormat ("hh:mm:ss").format (new Date ()) + " |");
            views.setTextViewText(R.id.word_text, strDate);
            views.setTextViewText(R.id.TglM, todayHijriDate[2]);
            views.setTextViewText(R.id.TglH, todayHijriDate[5]);
            views.setTextViewText(R.id.word_info, todayHijriDate[6]+" "+todayHijriDate[7]+" H");

        } else if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_WIDGET")) {
            // clicked
            views.setTextViewText(R.id.word_title, "Pase bulan ...");
            views.setTextViewText(R.id.word_text, strDate);
            views.setTextViewText(R.id.TglM, todayHijriDate[2]);
            views.setTextViewText(R.id.TglH, todayHijriDate[5]);
            views.setTextViewText(R.id.word_info, todayHijriDate[6]+" "+todayHijriDate[7]+" H");
            views.setTextViewText(R.id.tglj, todayHijriDate[5]);
            views.setTextViewText(R.id.word_jawa, todayHijriDate[9]+" "+todayHijriDate[7]+" H");
             // A tap on the icon arrives here through the broadcast set up in onUpdate; the icon
             // then gets 1 pixel of padding on each side.
             views.setViewPadding(R.id.icon, 1, 1, 1, 1);
            views.setTextViewText(R.id.widgetbanner, todayHijriDate[0] + "  " + todayHijriDate[4]);
        } else {
            // Lets AppWidgetProvider dispatch system broadcasts, which can call onUpdate. The push
            // at the end of this method then merges its texts into what onUpdate pushed.
            super.onReceive(context, intent);

            // The banner is set after super.onReceive returns, so the merge at the end writes it
            // over whatever onUpdate pushed.
            views.setTextViewText(R.id.widgetbanner, todayHijriDate[0] + "  " + todayHijriDate[4]);
        }

        // Naming the provider class targets all its placed instances, not just the one that sent
        // the broadcast.
        ComponentName cn = new ComponentName(context, WidgetHijri.class);
        // Merges one RemoteViews into every placed instance of this provider, keeping its taps.
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(cn), views);
    }


    /**
     * Fills the widget views and sets the click pending intents.
     */




    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Called from AppWidgetProvider's dispatch, which in this class happens inside onReceive
        // after the date fields have been filled.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Log.i("KalenderLama", "Onupdate called for " + this);
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.widgethijri22);
        // The explicit target and this action bring icon taps back to onReceive's click branch.
        Intent intent = new Intent(context, WidgetHijri.class);
        intent.setAction("ACTION_WIDGET_UPDATE_FROM_WIDGET");

        // Uses the fields rather than reading the clock, so the 18:00 rule applied in onReceive
        // carries over; run without onReceive first, they would be 0.
        String[] todayHijriDate = kal.MasehiToJawa(mYear, mMonth, mDay);

        String[] tomorrowHijriDate = kal.MasehiToJawa(mYear, mMonth, mDay +1);

        String strDate = todayHijriDate[3] + " M";
        strDate = todayHijriDate[1] + " " + strDate;

        views.setTextViewText(R.id.widgetbanner, todayHijriDate[0] + "  " + todayHijriDate[4]);
        views.setTextViewText(R.id.word_text, strDate);
        views.setTextViewText(R.id.TglM, todayHijriDate[2]);
        views.setTextViewText(R.id.TglH, todayHijriDate[5]);
        views.setTextViewText(R.id.word_info, todayHijriDate[6] + " " + todayHijriDate[7] + " H");
        views.setTextViewText(R.id.tglj, todayHijriDate[5]);
        views.setTextViewText(R.id.word_jawa, todayHijriDate[9] + " " + todayHijriDate[7] + " H");

        intent.putExtra("INTENT_EXTRA_WIDGET TEXT","Clicked");
        // FLAG_IMMUTABLE stops the holder from changing the intent's contents; request code 0 with
        // an equal intent gives back the same token on each update.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,PendingIntent.FLAG_IMMUTABLE);
        // A tap anywhere else on the widget root opens oldcalActivity instead of sending a
        // broadcast.
        PendingIntent pendingActIntent = PendingIntent.getActivity (context, 0, new Intent (context, oldcalActivity.class), PendingIntent.FLAG_IMMUTABLE);

        views.setOnClickPendingIntent(R.id.icon, pendingIntent);
        views.setOnClickPendingIntent(R.id.widget, pendingActIntent );

        ComponentName cn = new ComponentName(context, WidgetHijri.class);
        // A full update replaces the view of every instance, installing the tap handlers; the
        // partial updates in onReceive then keep them.
        AppWidgetManager.getInstance(context).updateAppWidget(cn, views);
    }
    /**
     * Appends notes for notable Hijri dates to the given builder. Index 5 is the day, a two-digit
     * string, and index 6 is the month name, compared case-insensitively. Several matches are
     * joined with no separator, e.g. day "01" of Sawal appends both the month-start note and Idhul
     * Fitri.
     */
    public static void TanggalPenting(String[] mtgHijri, StringBuilder TanggalPenting) {
        // The month-start note uses only the month name, with no date prefix or separator before
        // any later note.
        if (mtgHijri[5].equals("01")) {
            TanggalPenting.append("Awal bulan "+mtgHijri[6]);
        }
        if (mtgHijri[6].equalsIgnoreCase("Rejeb") && mtgHijri[5].equals("27")) {
            // Each dated note reads index 2, a space, index 1, then " : " and the event name.
            TanggalPenting.append(mtgHijri[2]).append(" ").append(mtgHijri[1]).append(" : Israa' Mi'raj");
        }
        if (mtgHijri[6].equalsIgnoreCase("RabiulAwal") && mtgHijri[5].equals("12")) {
            TanggalPenting.append(mtgHijri[2]).append(" ").append(mtgHijri[1]).append(" : Kelahiran Nabi Muhammad SAW");
        }
        if (mtgHijri[6].equalsIgnoreCase("Pasa") && mtgHijri[5].equals("17")) {
            TanggalPenting.append(mtgHijri[2]).append(" ").append(mtgHijri[1]).append(" : Nuzulul Qur'an");
        }
        if (mtgHijri[6].equalsIgnoreCase("Pasa") && mtgHijri[5].equals("21")) {
            TanggalPenting.append(mtgHijri[2]).append(" ").append(mtgHijri[1]).append(" : Awal Lailatul Qadar");
        }
        if (mtgHijri[6].equalsIgnoreCase("Besar") && mtgHijri[5].equals("10")) {
            TanggalPenting.append(mtgHijri[2]).append(" ").append(mtgHijri[1]).append(" : Idhul Adha");
        }
        if (mtgHijri[6].equalsIgnoreCase("Sawal") && mtgHijri[5].equals("01")) {
            TanggalPenting.append(mtgHijri[2]).append(" ").append(mtgHijri[1]).append(" : Idhul Fitri");
        }
    }
}
