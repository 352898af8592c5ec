package com.dallevia.android.jawa.widget.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.Configuration
import com.dallevia.android.jawa.widget.R
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class MyAppRoaita : Hilt_MyAppRoaita(), Configuration.Provider {

   @Inject lateinit var workerFactory: BackupWorkerFactory

   // WorkManager's own initializer is off in the manifest, so WorkManager takes this configuration.
   override fun getWorkManagerConfiguration(): Configuration =
      Configuration.Builder().setWorkerFactory(workerFactory).build()

   /**
    * Hilt injects in super.onCreate. appContext is only set after that.
    */
   override fun onCreate() {
      super.onCreate()
      appContext = this
      // Create the NotificationChannel, but only on API 26+
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         val name = getString(R.string.reminders_channel_name)
         val description = getString(R.string.reminders_channel_description)
         val channel = NotificationChannel("reminders", name, NotificationManager.IMPORTANCE_DEFAULT)
         channel.description = description

         // Register the channel with the system
         val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE)
         (notificationManager as NotificationManager).createNotificationChannel(channel)
      }
   }

   @Suppress("ClassName") companion object {
      /**
       * Set in onCreate. Any read before that throws UninitializedPropertyAccessException.
       */
      lateinit var appContext: Context
   }
}
