package com.dallevia.android.jawa.widget.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Repository for managing settings  
 */
class SettingsRepositoryImpl(
    val preferences: DataStore<Preferences>
) {

    /**
     * The dispatcher used for all preference writes  
     */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Returns the stored value for the key, or the default when it is not set  
     */
    fun <T> getSettings(key: Preferences.Key<T>, defaultValue: T): Flow<T> {
        // A missing key falls back to defaultValue. Nothing here filters repeats, so a change to
        // any other key emits the same value again.
        return preferences.data.map { it[key] ?: defaultValue }
    }

    suspend fun <T> saveSettings(key: Preferences.Key<T>, value: T) {
        withContext(ioDispatcher) {
            preferences.edit { settings ->
                if (settings[key] != value) {
                    // The assignment runs only when the stored value differs by equals, so saving
                    // an equal value leaves the key untouched.
                    settings[key] = value
                }
            }
        }
    }

}
