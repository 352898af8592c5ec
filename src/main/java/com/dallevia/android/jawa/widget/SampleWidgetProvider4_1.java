/*
 * Drives a home-screen widget that shows today's date as converted by Kalender.MasehiToJawa: a day
 * line, a pasaran line, one date line ending in " M", another ending in " H", and event text from
 * Kalender.AcaraPenting. onReceive reads the current date into fields, builds those texts, applies
 * per-action changes and pushes the views to every instance of this provider. Broadcasts with
 * other actions go to the superclass, which calls onUpdate on the same instance after the fields
 * are set. onUpdate wires the taps: the icon sends ACTION_WIDGET_UPDATE_FROM_WIDGET back to this
 * provider, and the widget body opens DetailActivity.
 */
package com.dallevia.android.jawa.widget;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.Calendar;

// Implementation of App Widget functionality.
public class SampleWidgetProvider4_1 extends android.appwidget.AppWidgetProvider
{
  /**
   * One converter shared by onUpdate and onReceive on this instance.
   */
  final Kalender kal = new Kalender();
  static final String[] bulanmasehi = {"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli", "Agustus", "September", "Oktober", "November", "Desember"};
  /**
   * Sunday-first, so a Calendar.DAY_OF_WEEK value maps to index value minus one, e.g. Monday (2)
   * to index 1, "Senin".
   */
  static final String[] harimasehi = {"Minggu", "Senin", "Selasa", "Rabu", "Kamis", "Jum'at", "Sabtu"};
  static final String[] harimasehi_singkat = {"Min", "Sen", "Sel", "Rab", "Kam", "Jum", "Sab"}; 
  private Activity SampleWidgetProvider4_1;
  /**
   * Current date
   */
  private Calendar c;

  /**
   * year
   */
  private int mYear;

  /**
   * month
   */
  private int mMonth;

  /**
   * day
   */
  private int mDay;

  /**
   * day of week
   */
  private int sDay; 

 
  /**
   * Reads mYear, mMonth and mDay, which onReceive sets before it forwards the broadcast here; on a
   * fresh instance that has not passed through onReceive they are still 0.
   */
  @Override
  public void onUpdate(Context context,AppWidgetManager appWidgetManager, int[] appWidgetIds)
  {
   	super.onUpdate(context,appWidgetManager, appWidgetIds);
   
   	Log.i("KalenderLama","Onupdate called for " + this);
   
   	String packageName = context.getPackageName();
   	RemoteViews views = new RemoteViews(packageName, R.layout.widget_layout_4_1); 
   	
   	requestWindowFeature(Window.FEATURE_NO_TITLE);
   
   	Intent intent=null;
   	try
   	{
    	// Resolves this class by name and rethrows a lookup failure as NoClassDefFoundError
    	// carrying the same message.
    	intent = new Intent(context,Class.forName("com.dallevia.android.jawa.widget.SampleWidgetProvider4_1"));
   	}
   	catch(ClassNotFoundException nfe)
   	{
    	String missingClassName=nfe.getMessage();
    	throw new NoClassDefFoundError(missingClassName);
   	}
   
   	//pending intent for update the icon in the widget
   	intent.setAction("ACTION_WIDGET_UPDATE_FROM_WIDGET");
   	String[] JawaPAR = kal.MasehiToJawa(mYear, mMonth, mDay);
          
    String PasarT = new StringBuffer().append("Pasaran :").append(" ").append(JawaPAR[4]).toString();
	String TanggalM = new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(JawaPAR[2]).append(" ").toString()).append(JawaPAR[1]).toString()).append(" ").toString()).append(JawaPAR[3]).toString()).append( " M").toString();
	String TanggalH = new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(JawaPAR[5]).append(" ").toString()).append(JawaPAR[6]).toString()).append(" ").toString()).append(JawaPAR[7]).toString()).append(" H").toString(); 
   
   	intent.putExtra("INTENT_EXTRA_WIDGET TEXT","IconRed");
   	// Request code 0 with FLAG_IMMUTABLE; a tap broadcasts this intent to the provider, where
   	// onReceive's third branch swaps the icon.
   	views.setOnClickPendingIntent(R.id.icon,PendingIntent.getBroadcast(context,0,intent,PendingIntent.FLAG_IMMUTABLE)); 
   
	   	Intent detailIntent=null;
	   	
	   		try
	   		{
	   		detailIntent = new Intent(context,Class.forName("com.dallevia.android.jawa.widget.DetailActivity"));
	   		}
	   		catch(ClassNotFoundException nfe)
	   		{
	   		String missingClassName=nfe.getMessage();
	   		throw new NoClassDefFoundError(missingClassName);
	   		}
   		
   		// A tap anywhere on the widget root starts DetailActivity.
   		views.setOnClickPendingIntent(R.id.widget,PendingIntent.getActivity(context,0,detailIntent,PendingIntent.FLAG_IMMUTABLE));
   
		ComponentName componentName=null;
		
		try
		{
		componentName=new ComponentName(context,Class.forName("com.dallevia.android.jawa.widget.SampleWidgetProvider4_1"));
		}
		catch (ClassNotFoundException nfe)
		{
		String missingClassName=nfe.getMessage();
		throw new NoClassDefFoundError(missingClassName);
		}
		
   	AppWidgetManager manager=AppWidgetManager.getInstance(context);
   	// Updating by ComponentName replaces the views of every instance of this provider, not only
   	// those in appWidgetIds.
   	manager.updateAppWidget(componentName, views);
  }
  
  /**
   * Runs for every broadcast; the date fields are refreshed first so that any path, including
   * super.onReceive, sees today's values.
   */
  @Override
  public void onReceive(Context context, Intent intent)
  {
   	c = Calendar.getInstance();
   	mYear = c.get(Calendar.YEAR); // current year
   	// Calendar.MONTH is zero-based (January is 0) and is passed to MasehiToJawa unchanged.
   	mMonth = c.get(Calendar.MONTH); // current month
   	mDay = c.get(Calendar.DAY_OF_MONTH); // current day
   	// 1 for Sunday through 7 for Saturday.
   	sDay = c.get(Calendar.DAY_OF_WEEK);
   	StringBuilder event = new StringBuilder();
   	StringBuilder kajian = new StringBuilder();

    Log.i("KalenderLama","onReceive called with "+intent.getAction());
   
    String packageName = context.getPackageName();
    RemoteViews views = new RemoteViews(packageName, R.layout.widget_layout_4_1); 
    String[] Jawa = kal.MasehiToJawa(mYear, mMonth, mDay);
   	String PasarT = new StringBuffer().append("Pasaran :").append(" ").append(Jawa[4]).toString();
  	String TanggalM = new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(Jawa[2]).append(" ").toString()).append(Jawa[1]).toString()).append(" ").toString()).append(Jawa[3]).toString()).append( " M").toString();
  	String TanggalH = new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(new StringBuffer().append(Jawa[5]).append(" ").toString()).append(Jawa[6]).toString()).append(" ").toString()).append(Jawa[7]).toString()).append(" H").toString(); 
  	
	event = kal.AcaraPenting(Jawa,event,0);
   	kal.KajianPenting(Jawa,kajian,0);
	
	views.setTextViewText(R.id.head1, new StringBuffer().append("Hari :").append(Jawa[0]).toString());
	views.setTextViewText(R.id.word_title, PasarT);
    views.setTextViewText(R.id.TglM, TanggalM);
    views.setTextViewText(R.id.TglH, TanggalH);
    views.setTextViewText(R.id.word_text, event);

    // The texts are already set above, so the first two branches change nothing visible; only the
    // widget-tap branch alters the views, by changing the icon.
    if(intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_ACTIVITY"))
    {
    	Bundle b = intent.getExtras();
    	String widgetText = b.getString("INTENT_EXTRA_WIDGET TEXT");
    	views.setTextViewText(R.id.word_title, PasarT);
    }
    else if(intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_ALARM"))
    {
    	SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss");
		views.setTextViewText(R.id.head1, new StringBuffer().append("Hari :").append(Jawa[0]).toString());
		views.setTextViewText(R.id.word_title, PasarT);
		views.setTextViewText(R.id.word_text, event);
    }
    else if(intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_WIDGET"))
    {
		// The moon icon appears only after the icon itself was tapped.
		views.setImageViewResource(R.id.icon, R.drawable.iconmoon);
		SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss");
		views.setTextViewText(R.id.head1, new StringBuffer().append("Hari :").append(Jawa[0]).toString());
		views.setTextViewText(R.id.word_title, PasarT);
		views.setTextViewText(R.id.word_text, event);
    }
    else
    {
    	// Lets system widget broadcasts reach the superclass, which dispatches update actions to
    	// onUpdate.
    	super.onReceive(context,intent);
    }
    
	ComponentName componentName;
		
	try
	{
	// Same component as onUpdate, so both methods write to every instance of the widget.
	componentName=new ComponentName(context,Class.forName("com.dallevia.android.jawa.widget.SampleWidgetProvider4_1"));
	}
	catch (ClassNotFoundException nfe)
	{
	String missingClassName=nfe.getMessage();
	throw new NoClassDefFoundError(missingClassName);
	}
		
   	// Always sent last, so these views are the ones that stay on screen after every broadcast;
   	// they carry onUpdate's click intents too, or taps on the widget would be lost.
   	views.setOnClickPendingIntent(R.id.icon,PendingIntent.getBroadcast(context,0,new Intent(context,SampleWidgetProvider4_1.class).setAction("ACTION_WIDGET_UPDATE_FROM_WIDGET"),PendingIntent.FLAG_IMMUTABLE));
   	views.setOnClickPendingIntent(R.id.widget,PendingIntent.getActivity(context,0,new Intent(context,DetailActivity.class),PendingIntent.FLAG_IMMUTABLE));
   	AppWidgetManager manager=AppWidgetManager.getInstance(context);
   	manager.updateAppWidget(componentName, views);
  }

  // No-op: a widget provider has no window
  private void requestWindowFeature(int feature)
  {
  }
}
