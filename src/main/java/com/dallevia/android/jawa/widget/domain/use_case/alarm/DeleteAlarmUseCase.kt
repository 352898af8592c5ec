/*
 * Removes a stored alarm and cancels its system alarm, matched through the pending intent
 * AlarmReceiver builds for the same id.
 */
package com.dallevia.android.jawa.widget.domain.use_case.alarm

import android.app.AlarmManager
import android.content.Context
import com.dallevia.android.jawa.widget.data.repository.AlarmRepositoryImpl
import com.dallevia.android.jawa.widget.util.alarms.AlarmReceiver

class DeleteAlarmUseCase(private val alarmRepository: AlarmRepositoryImpl, private val context: Context) {
    suspend operator fun invoke(id: Int) {
        alarmRepository.deleteAlarm(id)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Cancelling an id that has no alarm set does nothing.
        alarmManager.cancel(AlarmReceiver.pendingIntent(context, id))
    }
}
