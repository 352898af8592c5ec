/*
 * Passes alarm inserts and deletes to the alarm DAO inside withContext, so the DAO work runs on
 * the IO dispatcher; callers suspend until it finishes and get the DAO's return value unchanged.
 */
package com.dallevia.android.jawa.widget.data.repository

import com.dallevia.android.jawa.widget.data.local.dao.AlarmDao
import com.dallevia.android.jawa.widget.domain.model.Alarm
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlarmRepositoryImpl(
    val alarmDao: AlarmDao
) {
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun insertAlarm(alarm: Alarm) = withContext(ioDispatcher) {
        alarmDao.insertAlarm(alarm)
    }

    /**
     * Removes an alarm by its id alone, so callers need no full Alarm object to delete one.
     */
    suspend fun deleteAlarm(id: Int) = withContext(ioDispatcher) {
        alarmDao.deleteAlarm(id)
    }
}
