/*
 * Reads and writes string and int values by key in the private "mypreferences" file, the same file
 * MainActivity opens. Reads return the caller's default when the key is absent. Writes go through
 * the one editor made in the constructor and commit at once.
 */
package com.dallevia.android.jawa.widget;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class InfoData extends Application {

private String SAVED_USERNAME, SAVED_USERID;
private SharedPreferences.Editor SAVED_StringData, editor, SAVED_IntData;
private SharedPreferences prefs;
private String Get_StringData;
private int Get_IntData;

public InfoData(Context context) {
prefs = context.getSharedPreferences("mypreferences",
MODE_PRIVATE);
editor = prefs.edit();
}

public String getSavedString(String TabKey, String Val) {
Get_StringData = prefs.getString(TabKey, Val);
return Get_StringData;
}

public String SavedString(String TabKey, String Data) {
editor.putString(TabKey, Data);
editor.commit();
return null;
}

public int getSavedInt(String TabKey, int Val) {
Get_IntData = prefs.getInt(TabKey, Val);
return Get_IntData;
}

public String SavedInt(String TabKey, int Data) {
editor.putInt(TabKey, Data);
editor.commit();
return null;
}
}
