/*
 * Handles the broadcast that an alarm fires for a task and turns it into a notification.
 * pendingIntent builds that broadcast with the task id as both request code and extra. onReceive
 * reads the id back and loads the task off the main thread through the injected repository. It
 * then posts a notification whose tap opens the task's details in MainActivity. goAsync keeps the
 * broadcast alive until the coroutine ends, and an unknown id posts nothing.
 */
package com.dallevia.android.jawa.widget.util.alarms

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.data.repository.TaskRepositoryImpl
import com.dallevia.android.jawa.widget.presentation.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * A task's due-date alarm: posts a notification on the reminders channel with the task's title; its
 * tap opens the task through the task_details deep link.
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class AlarmReceiver : Hilt_AlarmReceiver() {
    @Inject
    lateinit var taskRepository: TaskRepositoryImpl

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base class injects taskRepository in its onReceive, so this call must come
        // before the field is used.
        super.onReceive(context, intent)
        // Without this, the receiver could be ended before the coroutine reads the task.
        val pendingResult = goAsync()
        // A new scope on the IO dispatcher for each broadcast keeps the repository read off the
        // main thread.
        CoroutineScope(Dispatchers.IO).launch {
            // A missing extra yields -1. When no task has the id, nothing is posted, but finish
            // below still runs.
            taskRepository.getTaskById(intent.getIntExtra(TASK_ID, -1))?.let { task ->
                val open = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("app://com.dallevia.android.jawa.widget/task_details/${task.id}"),
                    context,
                    MainActivity::class.java
                )
                // The task id is also the request code of the content PendingIntent, so each task
                // keeps its own tap intent instead of replacing another's. The channel id
                // "reminders" must match a registered channel.
                val notification = NotificationCompat.Builder(context, "reminders")
                    .setSmallIcon(R.drawable.iconmoon)
                    .setContentTitle(task.title)
                    .setContentIntent(
                        PendingIntent.getActivity(context, task.id, open, PendingIntent.FLAG_IMMUTABLE)
                    )
                    .setAutoCancel(true)
                    .build()
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The notification id is the task id, so a later alarm for the same task replaces
                // its earlier notification.
                notificationManager.notify(task.id, notification)
            }
            pendingResult.finish()
        }
    }

    companion object {
        /**
         * The extra key that pendingIntent writes and onReceive reads.
         */
        const val TASK_ID = "task_id"

        // The same request code and receiver match the alarm set for the task, so cancel finds it.
        fun pendingIntent(context: Context, id: Int): PendingIntent = PendingIntent.getBroadcast(
            context,
            id,
            Intent(context, AlarmReceiver::class.java).putExtra(TASK_ID, id),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
