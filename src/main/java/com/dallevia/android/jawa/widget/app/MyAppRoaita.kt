package com.dallevia.android.jawa.widget.app

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.hilt.work.HiltWorkerFactory
import androidx.webkit.WebViewFeature
import androidx.work.Configuration
import coil.decode.`Options$$ExternalSyntheticApiModelOutline0`
import com.google.android.gms.internal.base.`zao$$ExternalSyntheticApiModelOutline0`
import com.google.common.collect.RegularImmutableMap
import com.dallevia.android.jawa.widget.R
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import io.noties.markwon.MarkwonSpansFactoryImpl

class MyAppRoaita : Application(), Configuration.Provider, GeneratedComponentManager<Any> {

   lateinit var workerFactory: HiltWorkerFactory

   /** Set once the Hilt members have been injected. */
   private var injected = false

   private val componentManager = ApplicationComponentManager(MarkwonSpansFactoryImpl(13, this))

   override fun generatedComponent() = componentManager.generatedComponent()

   /**
    * Injection and super.onCreate both run inside hiltOnCreate. appContext is only set after that.
    */
   override fun onCreate() {
      hiltOnCreate()
      appContext = this
      // Create the NotificationChannel, but only on API 26+
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         `Options$$ExternalSyntheticApiModelOutline0`.m()
         val name = getString(R.string.reminders_channel_name)
         val description = getString(R.string.reminders_channel_description)
         val channel = `zao$$ExternalSyntheticApiModelOutline0`.m(name)
         channel.description = description

         // Register the channel with the system
         val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE)
         (notificationManager as NotificationManager).createNotificationChannel(channel)
      }
   }

   protected fun hiltOnCreate() {
      // The flag makes injection happen once, even if this is called again.
      if (!injected) {
         injected = true
         val injector = generatedComponent() as MyAppRoaita_GeneratedInjector
         val exportWorker_AssistedFactoryProvider =
            (injector as DaggerMyAppRoaita_HiltComponents_SingletonC.SingletonCImpl).exportWorker_AssistedFactoryProvider
         val importWorker_AssistedFactoryProvider =
            (injector as DaggerMyAppRoaita_HiltComponents_SingletonC.SingletonCImpl).importWorker_AssistedFactoryProvider
         // Each provider is checked for null before it goes into the map.
         WebViewFeature.checkEntryNotNull(
            "com.dallevia.android.jawa.widget.data.backup.ExportWorker",
            exportWorker_AssistedFactoryProvider
         )
         WebViewFeature.checkEntryNotNull(
            "com.dallevia.android.jawa.widget.data.backup.ImportWorker",
            importWorker_AssistedFactoryProvider
         )
         // Two entries, keyed by worker class name. HiltWorkerFactory looks up the requested
         // worker class by this name, so renaming either worker class breaks the lookup.
         val map = RegularImmutableMap.create(
            2,
            arrayOf<Any?>(
               "com.dallevia.android.jawa.widget.data.backup.ExportWorker",
               exportWorker_AssistedFactoryProvider,
               "com.dallevia.android.jawa.widget.data.backup.ImportWorker",
               importWorker_AssistedFactoryProvider
            ),
            null
         )
         // Assigned only here. Reading it before hiltOnCreate runs throws, because it is lateinit.
         workerFactory =
            HiltWorkerFactory(map)
      }
      // Called after injection, so the injected members are ready before the base Application work
      // runs.
      super.onCreate()
   }

   @Suppress("ClassName") companion object {
      /**
       * Set in onCreate. Any read before that throws UninitializedPropertyAccessException.
       */
      lateinit var appContext: Context
   }
}
