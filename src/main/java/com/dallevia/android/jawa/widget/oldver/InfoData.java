/*
 * Wraps the MODE_PRIVATE "mypreferences" shared preferences of the given context, opening one
 * reader and one editor at construction, and reads saved ints from them.
 */
package com.dallevia.android.jawa.widget.oldver;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class InfoData extends Application {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;


    public InfoData(Context context) {
        prefs = context.getSharedPreferences("mypreferences", MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Returns defValue when the key is absent.
     */
    public final int getSavedInt(String key, int defValue) {

        return  prefs.getInt(key,defValue);
    }
}
