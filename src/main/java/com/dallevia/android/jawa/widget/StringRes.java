/*
 * Application subclass that, on creation, stores the application context in a static field so code
 * without a Context can reach it through getContext, then looks up 36 string resources: 12 bln, 12
 * blnm, 7 day and 5 jawa entries.
 */
package com.dallevia.android.jawa.widget;

import adrt.ADRTLogCatReader;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

public abstract class StringRes extends Application {
 
    /**
     * Null until onCreate runs; shared by the whole process.
     */
    private static Context context;
 
    @Override
    public void onCreate() {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate();
        StringRes.context = getApplicationContext();
   	// Resources.getSystem holds only framework resources, so the app's R.string entries are read
   	// through the context instead.
   	Resources res = Resources.getSystem();
   	// Each lookup throws Resources.NotFoundException if its id is missing, which would abort
   	// onCreate.
   	CharSequence bln1 = getContext().getString(R.string.bln1);
	CharSequence bln2 = context.getString(R.string.bln2);
	CharSequence bln3 = context.getString(R.string.bln3);
	CharSequence bln4 = context.getString(R.string.bln4);
	CharSequence bln5 = context.getString(R.string.bln5);
	CharSequence bln6 = context.getString(R.string.bln6);
	CharSequence bln7 = context.getString(R.string.bln7);
	CharSequence bln8 = context.getString(R.string.bln8);
	CharSequence bln9 = context.getString(R.string.bln9);
	CharSequence bln10 = context.getString(R.string.bln10);
	CharSequence bln11 = context.getString(R.string.bln11);
	CharSequence bln12 = context.getString(R.string.bln12);
	
	CharSequence blnm1 = context.getString(R.string.blnm1);
	CharSequence blnm2 = context.getString(R.string.blnm2);
	CharSequence blnm3 = context.getString(R.string.blnm3);
	CharSequence blnm4 = context.getString(R.string.blnm4);
	CharSequence blnm5 = context.getString(R.string.blnm5);
	CharSequence blnm6 = context.getString(R.string.blnm6);
	CharSequence blnm7 = context.getString(R.string.blnm7);
	CharSequence blnm8 = context.getString(R.string.blnm8);
	CharSequence blnm9 = context.getString(R.string.blnm9);
	CharSequence blnm10 = context.getString(R.string.blnm10);
	CharSequence blnm11 = context.getString(R.string.blnm11);
	CharSequence blnm12 = context.getString(R.string.blnm12);
	
	CharSequence day1 = context.getString(R.string.day1);
	CharSequence day2 = context.getString(R.string.day2);
	CharSequence day3 = context.getString(R.string.day3);
	CharSequence day4 = context.getString(R.string.day4);
	CharSequence day5 = context.getString(R.string.day5);
	CharSequence day6 = context.getString(R.string.day6);
	CharSequence day7 = context.getString(R.string.day7);
	
	CharSequence jawa1 = context.getString(R.string.jawa1);
	CharSequence jawa2 = context.getString(R.string.jawa2);
	CharSequence jawa3 = context.getString(R.string.jawa3);
	CharSequence jawa4 = context.getString(R.string.jawa4);
	CharSequence jawa5 = context.getString(R.string.jawa5);
	
    }
 
    /**
     * Returns null if called before onCreate has stored the context.
     */
    public static Context getContext() {
        return StringRes.context;
    }
}
