/*
 * Provides the app's preferences DataStore and a string lookup through MyAppRoaita.appContext,
 * which throws if called before that property is set.
 */
package com.dallevia.android.jawa.widget.app

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore by preferencesDataStore("settings_preferences")

fun getString(resId: Int, vararg formatArgs: String): String {
   return MyAppRoaita.appContext.getString(resId, *formatArgs)
}
