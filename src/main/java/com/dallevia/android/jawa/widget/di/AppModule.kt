package com.dallevia.android.jawa.widget.di

import android.content.Context
import androidx.room.Room
import com.dallevia.android.jawa.widget.app.dataStore
import com.dallevia.android.jawa.widget.data.local.MyAppDatabase
import com.dallevia.android.jawa.widget.data.local.dao.AlarmDao
import com.dallevia.android.jawa.widget.data.local.dao.BookmarkDao
import com.dallevia.android.jawa.widget.data.local.dao.DiaryDao
import com.dallevia.android.jawa.widget.data.local.dao.NoteDao
import com.dallevia.android.jawa.widget.data.local.dao.TaskDao
import com.dallevia.android.jawa.widget.data.local.migrations.RoomMigrationsKt.MIGRATION_1_2
import com.dallevia.android.jawa.widget.data.repository.AlarmRepositoryImpl
import com.dallevia.android.jawa.widget.data.repository.BookmarkRepositoryImpl
import com.dallevia.android.jawa.widget.data.repository.DiaryRepositoryImpl
import com.dallevia.android.jawa.widget.data.repository.NoteRepositoryImpl
import com.dallevia.android.jawa.widget.data.repository.SettingsRepositoryImpl
import com.dallevia.android.jawa.widget.data.repository.TaskRepositoryImpl
import com.dallevia.android.jawa.widget.domain.use_case.bookmarks.AddBookmarkUseCase
import com.dallevia.android.jawa.widget.domain.use_case.alarm.AddAlarmUseCase
import com.dallevia.android.jawa.widget.domain.use_case.alarm.DeleteAlarmUseCase
import com.dallevia.android.jawa.widget.domain.use_case.diary.AddDiaryEntryUseCase
import com.dallevia.android.jawa.widget.domain.use_case.notes.AddNoteUseCase
import com.dallevia.android.jawa.widget.domain.use_case.settings.GetSettingsUseCase
import com.dallevia.android.jawa.widget.domain.use_case.tasks.AddTaskUseCase
import com.dallevia.android.jawa.widget.domain.use_case.tasks.CompleteTaskUseCase
import com.dallevia.android.jawa.widget.domain.use_case.tasks.DeleteTaskUseCase
import com.dallevia.android.jawa.widget.domain.use_case.tasks.GetAllTasksUseCase
import com.dallevia.android.jawa.widget.domain.use_case.tasks.GetTaskUseCase
import com.dallevia.android.jawa.widget.domain.use_case.tasks.SearchTasksUseCase
import com.dallevia.android.jawa.widget.domain.use_case.tasks.UpdateTaskUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideSettingsRepository(@ApplicationContext context: Context) = SettingsRepositoryImpl(context.dataStore)

    @Provides
    fun provideGetSettingsUseCase(settingsRepository: SettingsRepositoryImpl) = GetSettingsUseCase(settingsRepository)

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): MyAppDatabase =
        Room.databaseBuilder(context, MyAppDatabase::class.java, "by_sampleuser_db").addMigrations(MIGRATION_1_2).build()

    @Provides
    fun provideNoteDao(db: MyAppDatabase): NoteDao = db.noteDao()

    @Provides
    fun provideTaskDao(db: MyAppDatabase): TaskDao = db.taskDao()

    @Provides
    fun provideDiaryDao(db: MyAppDatabase): DiaryDao = db.diaryDao()

    @Provides
    fun provideBookmarkDao(db: MyAppDatabase): BookmarkDao = db.bookmarkDao()

    @Provides
    fun provideAlarmDao(db: MyAppDatabase): AlarmDao = db.alarmDao()

    @Provides
    @Singleton
    fun provideNoteRepository(dao: NoteDao) = NoteRepositoryImpl(dao)

    @Provides
    @Singleton
    fun provideTaskRepository(dao: TaskDao) = TaskRepositoryImpl(dao)

    @Provides
    @Singleton
    fun provideDiaryRepository(dao: DiaryDao) = DiaryRepositoryImpl(dao)

    @Provides
    @Singleton
    fun provideBookmarkRepository(dao: BookmarkDao) = BookmarkRepositoryImpl(dao)

    @Provides
    @Singleton
    fun provideAlarmRepository(dao: AlarmDao) = AlarmRepositoryImpl(dao)

    // The merged use cases ignore their variant number. The old wiring gave the task list 0 and the
    // diary chart 2; which number the note adding had is not known.
    @Provides
    fun provideGetAllTasksUseCase(repository: TaskRepositoryImpl) = GetAllTasksUseCase(repository, 0)

    @Provides
    fun provideAddDiaryEntryUseCase(repository: DiaryRepositoryImpl) = AddDiaryEntryUseCase(repository, 2)

    @Provides
    fun provideAddNoteUseCase(repository: NoteRepositoryImpl) = AddNoteUseCase(repository, 0)

    @Provides
    fun provideAddBookmarkUseCase(repository: BookmarkRepositoryImpl) = AddBookmarkUseCase(repository)

    // Tasks
    @Provides
    fun provideAddTaskUseCase(repository: TaskRepositoryImpl) = AddTaskUseCase(repository)

    @Provides
    fun provideGetTaskUseCase(repository: TaskRepositoryImpl) = GetTaskUseCase(repository)

    @Provides
    fun provideUpdateTaskUseCase(repository: TaskRepositoryImpl) = UpdateTaskUseCase(repository)

    @Provides
    fun provideCompleteTaskUseCase(repository: TaskRepositoryImpl) = CompleteTaskUseCase(repository)

    @Provides
    fun provideDeleteTaskUseCase(repository: TaskRepositoryImpl) = DeleteTaskUseCase(repository)

    @Provides
    fun provideSearchTasksUseCase(repository: TaskRepositoryImpl) = SearchTasksUseCase(repository)

    @Provides
    fun provideAddAlarmUseCase(repository: AlarmRepositoryImpl, @ApplicationContext context: Context) =
        AddAlarmUseCase(repository, context)

    @Provides
    fun provideDeleteAlarmUseCase(repository: AlarmRepositoryImpl, @ApplicationContext context: Context) =
        DeleteAlarmUseCase(repository, context)
}
