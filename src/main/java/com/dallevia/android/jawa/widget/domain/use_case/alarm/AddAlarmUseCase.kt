/*
 * Persists an alarm and then schedules it with the system AlarmManager, using the pending intent
 * AlarmReceiver builds for the alarm's id.
 */
package com.dallevia.android.jawa.widget.domain.use_case.alarm

import android.app.AlarmManager
import android.content.Context
import com.dallevia.android.jawa.widget.data.repository.AlarmRepositoryImpl
import com.dallevia.android.jawa.widget.domain.model.Alarm
import com.dallevia.android.jawa.widget.util.alarms.AlarmReceiver

class AddAlarmUseCase(private val alarmRepository: AlarmRepositoryImpl, private val context: Context) {
    // Stores the alarm and sets it; a stored alarm with the same id (the task's) is replaced.
    suspend operator fun invoke(alarm: Alarm) {
        // Storing comes first, so if the insert throws, no system alarm is set.
        alarmRepository.insertAlarm(alarm)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP reads alarm.time as wall-clock epoch milliseconds and wakes the device; set
        // lets the system defer delivery, so it is not exact.
        alarmManager.set(AlarmManager.RTC_WAKEUP, alarm.time, AlarmReceiver.pendingIntent(context, alarm.id))
    }
}
