/*
 * Central factory for every singleton-scoped object, choosing what to build by the integer id
 * fixed at construction. The singleton component wraps one instance per id in DoubleCheck or
 * SingleCheck, so each branch runs at most once per cached provider. Branches that need other
 * objects fetch them through the component's provider fields at get time. The Room database under
 * id 2 is therefore opened only when a DAO or repository is first requested.
 */
package com.dallevia.android.jawa.widget.app

import androidx.room.Room

import coil.util._Contexts

import com.dallevia.android.jawa.widget.data.local.MyAppDatabase
import com.dallevia.android.jawa.widget.data.local.dao.AlarmDao_Impl
import com.dallevia.android.jawa.widget.data.local.dao.BookmarkDao
import com.dallevia.android.jawa.widget.data.local.dao.DiaryDao
import com.dallevia.android.jawa.widget.data.local.dao.NoteDao
import com.dallevia.android.jawa.widget.data.local.dao.TaskDao
import com.dallevia.android.jawa.widget.data.local.migrations.MIGRATION_1_2
import com.dallevia.android.jawa.widget.data.repository.AlarmRepositoryImpl
import com.dallevia.android.jawa.widget.data.repository.BookmarkRepositoryImpl
import com.dallevia.android.jawa.widget.data.repository.CalendarRepositoryImpl
import com.dallevia.android.jawa.widget.data.repository.DiaryRepositoryImpl
import com.dallevia.android.jawa.widget.data.repository.NoteRepositoryImpl
import com.dallevia.android.jawa.widget.data.repository.SettingsRepositoryImpl
import com.dallevia.android.jawa.widget.data.repository.TaskRepositoryImpl

import javax.inject.Provider

class `DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(
    @JvmField val singletonCImpl: `DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl`,
    @JvmField val id: Int
) : Provider<Any> {
  // Creates the singleton-scoped binding selected by id.
  override fun get(): Any = when (id) {
    // Returns the export-worker factory; classId 0 selects ExportWorker inside it.
    0 -> `DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$WorkerFactory`(this, 0)
    // Note DAO. Reading the database provider here triggers id 2 on the first call, so the DAO
    // comes from the one shared database.
    1 -> {
      val dao = (singletonCImpl.provideMyBrainDataBaseProvider.get() as MyAppDatabase).noteDao()
      _Contexts.checkNotNullFromProvides(dao)
      dao
    }
    2 -> {
      val context = singletonCImpl.applicationContextModule.context
      _Contexts.checkNotNullFromProvides(context)
      // The file name fixes which on-disk database is opened; a different name would start an
      // empty one and leave existing data behind.
      val builder = Room.databaseBuilder(context, MyAppDatabase::class.java, "by_sampleuser_db")
      // Registers MIGRATION_1_2 before build, so Room can upgrade a database stored at an older
      // schema version along this path. Without it, Room fails on a version mismatch that has no
      // migration.
      builder.addMigrations(MIGRATION_1_2)
      builder.build()
    }
    3 -> {
      // Task, diary, bookmark and alarm DAOs (ids 3, 4, 5 and 15) follow the same pattern as id 1,
      // each from the shared database.
      val dao = (singletonCImpl.provideMyBrainDataBaseProvider.get() as MyAppDatabase).taskDao()
      _Contexts.checkNotNullFromProvides(dao)
      dao
    }
    4 -> {
      val dao = (singletonCImpl.provideMyBrainDataBaseProvider.get() as MyAppDatabase).diaryDao()
      _Contexts.checkNotNullFromProvides(dao)
      dao
    }
    5 -> {
      val dao = (singletonCImpl.provideMyBrainDataBaseProvider.get() as MyAppDatabase).bookmarkDao()
      _Contexts.checkNotNullFromProvides(dao)
      dao
    }
    // Same factory type as id 0 but with classId 1, which makes it build ImportWorker.
    6 -> `DaggerMyAppRoaita_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$WorkerFactory`(this, 1)
    7 -> {
      val context = singletonCImpl.applicationContextModule.context
      _Contexts.checkNotNullFromProvides(context)
      // Calendar and settings repositories (ids 7 and 8) take the application context directly
      // rather than a DAO.
      CalendarRepositoryImpl(context)
    }
    8 -> {
      val context = singletonCImpl.applicationContextModule.context
      _Contexts.checkNotNullFromProvides(context)
      SettingsRepositoryImpl(context.dataStore)
    }
    // Repositories built on DAOs get the DAO through its cached provider. The repository and the
    // workers therefore operate on the same DAO object.
    9 -> TaskRepositoryImpl(singletonCImpl.provideTaskDaoProvider.get() as TaskDao)
    10 -> BookmarkRepositoryImpl(singletonCImpl.provideBookmarkDaoProvider.get() as BookmarkDao)
    11 -> {
      val context = singletonCImpl.applicationContextModule.context
      _Contexts.checkNotNullFromProvides(context)
      // Id 11 exposes the application context itself. The view-model switching provider casts it
      // to Context for use cases that need one.
      context
    }
    12 -> DiaryRepositoryImpl(singletonCImpl.provideDiaryDaoProvider.get() as DiaryDao)
    13 -> NoteRepositoryImpl(singletonCImpl.provideNoteDaoProvider.get() as NoteDao)
    // Id 14 depends on id 15 through provideAlarmDaoProvider. The number order does not matter
    // because the dependency is resolved only when get runs.
    14 -> AlarmRepositoryImpl(singletonCImpl.provideAlarmDaoProvider.get() as AlarmDao_Impl)
    15 -> {
      val dao = (singletonCImpl.provideMyBrainDataBaseProvider.get() as MyAppDatabase).alarmDao()
      _Contexts.checkNotNullFromProvides(dao)
      dao
    }
    else -> throw AssertionError(id)
  }
}
