/*
 * A 2x2 home-screen widget that converts today's date with Kalender.MasehiToJawa and shows the
 * resulting fields, plus an icon picked by one of them. Every broadcast passes through onReceive.
 * It reads the current date into mYear, mMonth and mDay, builds a RemoteViews, sets the title
 * according to the intent action, and merges the result into every placed instance. System widget
 * broadcasts fall through to super.onReceive, which calls onUpdate. onUpdate reads those same
 * fields, so they must already be set, and it replaces the whole view and attaches the tap
 * intents. TanggalPenting builds notice text for selected dates.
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

public  class SampleWidgetProvider2_2 extends AppWidgetProvider
{
    /**
     * Written by onReceive and read by onUpdate. mMonth holds Calendar's zero-based month.
     */
    public int mYear ,mMonth ,mDay ;

    /**
     * Appends one notice to mes for each rule matching the day string Data[5] and the month name
     * Data[6]. The rules are independent and add no separator, so "Sawal" with "01" appends "Awal
     * bulan Sawal" directly followed by the Idhul Fitri text. Data needs at least seven entries.
     */
    public static void TanggalPenting(String[] Data ,StringBuilder mes) {
        if (Data[5].equals("01")) {mes.append("Awal bulan "+Data[6]);}
        if (Data[6].equalsIgnoreCase("Rejeb") && Data[5].equals("27")) {mes.append(Data[2]+" "+Data[1]+" : Israa' Mi'raj");}
        if (Data[6].equalsIgnoreCase("RabiulAwal") && Data[5].equals("12")) {mes.append(Data[2]+" "+Data[1]+" : Kelahiran Nabi Muhammad SAW");}
        if (Data[6].equalsIgnoreCase("Pasa") && Data[5].equals("17")) {mes.append(Data[2]+" "+Data[1]+" : Nuzulul Qur'an");}
        if (Data[6].equalsIgnoreCase("Pasa") && Data[5].equals("21")) {mes.append(Data[2]+" "+Data[1]+" : Awal Lailatul Qadar");}
        if (Data[6].equalsIgnoreCase("Besar") && Data[5].equals("10")) {mes.append(Data[2]+" "+Data[1]+" : Idhul Adha");}
        if (Data[6].equalsIgnoreCase("Sawal") && Data[5].equals("01")) {mes.append(Data[2]+" "+Data[1]+" : Idhul Fitri");}
    }

    /**
     * One Kalender per provider instance, shared by both onReceive and onUpdate for every
     * conversion.
     */
    public final Kalender kal=new Kalender();
    public Calendar c;
    @Override
    public final void onReceive(Context context, Intent intent)
    {

        Log.i("KalenderLama","ketika menerima called with " + intent.getAction());
        c =Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        StringBuilder todayTanggalPenting= new StringBuilder();
        StringBuilder tomorrowTanggalPenting= new StringBuilder();
        // The day is moved ahead only while the hour reads 18. At 18:30 on the 5th the 6th is
        // converted; at 19:00 the 5th is converted again.
        if (new SimpleDateFormat("HH").format(c.getTime()).equals("18"))
            mDay=c.get(Calendar.DAY_OF_MONTH)+1;
        RemoteViews rv= new RemoteViews(context.getPackageName(), R.layout.widget_layout_2_2);


        // In the views below, [0] and [4] form the banner, [1] and [3] the M line, [2] TglM, [5]
        // TglH and tglj, [6] and [7] the H line, and [9] and [7] the word_jawa line.
        String[] data=kal.MasehiToJawa(mYear, mMonth, mDay);
        TanggalPenting(data, todayTanggalPenting);
        // mDay + 1 is passed without normalising, so the month-end case is left to MasehiToJawa.
        String[] tomorrowData = kal.MasehiToJawa(mYear,mMonth,(mDay + 1));
        String s = data[1]+ " " +data[3] + " M" ;
        TanggalPenting(tomorrowData, tomorrowTanggalPenting);



        rv.setTextViewText(R.id.widgetbanner, data[0]+ "  "+data[4]);
        rv.setTextViewText(R.id.word_text , s);
        rv.setTextViewText(R.id.TglM , data[2]);
        rv.setTextViewText(R.id.TglH , data[5]);
        rv.setTextViewText(R.id.word_info , data[6]+" "+data[7]+" H");
        rv.setTextViewText(R.id.tglj , data[5]);
        rv.setTextViewText(R.id.word_jawa , data[9]+" "+data[7]+" H");




        // The icon comes from the day string data[5]: "01" to "28" map to m1 to m28, "29" also
        // maps to m28, and "30" maps to m00. Any other value leaves the layout's own icon.
        if (data[5].equals("01")) rv.setImageViewResource(R.id.icon,R.drawable.m1);if (data[5].equals("02")) rv.setImageViewResource(R.id.icon,R.drawable.m2);
        if (data[5].equals("03")) rv.setImageViewResource(R.id.icon,R.drawable.m3);if (data[5].equals("04")) rv.setImageViewResource(R.id.icon,R.drawable.m4);
        if (data[5].equals("05")) rv.setImageViewResource(R.id.icon,R.drawable.m5);if (data[5].equals("06")) rv.setImageViewResource(R.id.icon,R.drawable.m6);
        if (data[5].equals("07")) rv.setImageViewResource(R.id.icon,R.drawable.m7);if (data[5].equals("08")) rv.setImageViewResource(R.id.icon,R.drawable.m8);
        if (data[5].equals("09")) rv.setImageViewResource(R.id.icon,R.drawable.m9);if (data[5].equals("10")) rv.setImageViewResource(R.id.icon,R.drawable.m10);
        if (data[5].equals("11")) rv.setImageViewResource(R.id.icon,R.drawable.m11);if (data[5].equals("12")) rv.setImageViewResource(R.id.icon,R.drawable.m12);
        if (data[5].equals("13")) rv.setImageViewResource(R.id.icon,R.drawable.m13);if (data[5].equals("14")) rv.setImageViewResource(R.id.icon,R.drawable.m14);
        if (data[5].equals("15")) rv.setImageViewResource(R.id.icon,R.drawable.m15);if (data[5].equals("16")) rv.setImageViewResource(R.id.icon,R.drawable.m16);
        if (data[5].equals("17")) rv.setImageViewResource(R.id.icon,R.drawable.m17);if (data[5].equals("18")) rv.setImageViewResource(R.id.icon,R.drawable.m18);
        if (data[5].equals("19")) rv.setImageViewResource(R.id.icon,R.drawable.m19);if (data[5].equals("20")) rv.setImageViewResource(R.id.icon,R.drawable.m20);
        if (data[5].equals("21")) rv.setImageViewResource(R.id.icon,R.drawable.m21);if (data[5].equals("22")) rv.setImageViewResource(R.id.icon,R.drawable.m22);
        if (data[5].equals("23")) rv.setImageViewResource(R.id.icon,R.drawable.m23);if (data[5].equals("24")) rv.setImageViewResource(R.id.icon,R.drawable.m24);
        if (data[5].equals("25")) rv.setImageViewResource(R.id.icon,R.drawable.m25);if (data[5].equals("26")) rv.setImageViewResource(R.id.icon,R.drawable.m26);
        if (data[5].equals("27")) rv.setImageViewResource(R.id.icon,R.drawable.m27);if (data[5].equals("28")) rv.setImageViewResource(R.id.icon,R.drawable.m28);
        if (data[5].equals("29")) rv.setImageViewResource(R.id.icon,R.drawable.m28);if (data[5].equals("30")) rv.setImageViewResource(R.id.icon,R.drawable.m00);


        // equals is called on the action, so every broadcast arriving here must carry a non-null
        // action. The three custom actions only re-set texts on this view and attach no tap
        // intents, so the partial update below keeps the ones onUpdate set.
        if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_ACTIVITY")) {

            intent.getExtras().getString("INTENT_EXTRA_WIDGET TEXT");
            rv.setTextViewText(R.id.widgetbanner,   data[0]+ "  "+data[4]);
            rv.setTextViewText(R.id.word_text , s);
            rv.setTextViewText(R.id.TglM , data[2]);
            rv.setTextViewText(R.id.TglH , data[5]);
            rv.setTextViewText(R.id.word_info , data[6]+" "+data[7]+" H");
            rv.setTextViewText(R.id.word_title , data[5]);

        }
        else if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_ALARM")) {

            // hh is the 12-hour clock with no AM/PM marker, so 14:05:09 appears as "| 02:05:09 |".
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss");
            String currentDateandTime = sdf.format(new Date());
            String clockTitle  = "| "+currentDateandTime+" |" ;
            rv.setTextViewText(R.id.word_title,  clockTitle);
            rv.setTextViewText(R.id.word_text , s);
            rv.setTextViewText(R.id.TglM , data[2]);
            rv.setTextViewText(R.id.TglH , data[5]);
            rv.setTextViewText(R.id.word_info , data[6]+" "+data[7]+" H");
        }
        else if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_WIDGET")) {

            // This branch is reached by tapping the icon, whose broadcast onUpdate builds with
            // this action.
            String phaseTitle  = "Pase bulan ..." ;
            rv.setTextViewText(R.id.word_title,  phaseTitle);
            rv.setTextViewText(R.id.word_text , s);
            rv.setTextViewText(R.id.TglM , data[2]);
            rv.setTextViewText(R.id.TglH , data[5]);
            rv.setTextViewText(R.id.word_info , data[6]+" "+data[7]+" H");
            rv.setTextViewText(R.id.tglj , data[5]);
            rv.setTextViewText(R.id.word_jawa , data[9]+" "+data[7]+" H");
            // setViewPadding takes pixels, so this puts 1 px on each side of the icon.
            rv.setViewPadding( R.id.icon, 1,1,1,1);
            rv.setTextViewText(R.id.widgetbanner, data[0]+ "  "+data[4]);
        }
        else
        {
            // For system widget broadcasts this runs onUpdate first, so the update at the end of
            // this method is applied on top of it.
            super.onReceive(context,intent);
            rv.setTextViewText(R.id.widgetbanner, data[0]+ "  "+data[4]);
        }


        // Merges these texts into every placed instance of this provider, so the taps set in
        // onUpdate stay.
        ComponentName thisWidget = new ComponentName(context, SampleWidgetProvider2_2.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(thisWidget), rv);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds)
    {
        // After the base call, the icon tap is wired to a broadcast back to this provider, and a
        // tap on the widget view opens oldcalActivity.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Log.i("KalenderLama","Onupdate called for "+this);

        RemoteViews rv= new RemoteViews(context.getPackageName(), R.layout.widget_layout_2_2);
        Intent iconIntent = new Intent(context, SampleWidgetProvider2_2.class);
        iconIntent.setAction("ACTION_WIDGET_UPDATE_FROM_WIDGET");
        // These fields were set by onReceive just before it called super.onReceive, so onUpdate
        // converts the same date that onReceive used.
        String[] data =kal.MasehiToJawa(mYear, mMonth, mDay);
        kal.MasehiToJawa(mYear,mMonth,(mDay+1));

        String s = data[1]+ " " +data[3] + " M" ;
        rv.setTextViewText(R.id.widgetbanner, data[0]+ "  "+data[4]);
        rv.setTextViewText(R.id.word_text , s);
        rv.setTextViewText(R.id.TglM , data[2]);
        rv.setTextViewText(R.id.TglH , data[5]);
        rv.setTextViewText(R.id.word_info , data[6] + " " + data[7] + " H");
        rv.setTextViewText(R.id.tglj , data[5]);
        rv.setTextViewText(R.id.word_jawa , data[9] + " " + data[7] + " H");

        iconIntent.putExtra("INTENT_EXTRA_WIDGET TEXT", "Clicked");
        // Request code 0 with no update flag: a later getBroadcast for an equal intent returns the
        // existing PendingIntent, whose extras stay as they were first created.
        PendingIntent iconPendingIntent = PendingIntent.getBroadcast(context, 0, iconIntent, PendingIntent.FLAG_IMMUTABLE);
        rv.setOnClickPendingIntent(R.id.icon, iconPendingIntent);

        rv.setOnClickPendingIntent(R.id.widget,PendingIntent.getActivity(context, 0,new Intent(context, oldcalActivity.class),PendingIntent.FLAG_MUTABLE));


        ComponentName thisWidget = new ComponentName(context, SampleWidgetProvider2_2.class);
        AppWidgetManager appWidgetManager1 = AppWidgetManager.getInstance(context);
        // Replaces the whole view of every instance of this provider, whatever appWidgetIds holds,
        // so the texts and both tap intents arrive together.
        appWidgetManager1.updateAppWidget(thisWidget, rv);
    }

}
