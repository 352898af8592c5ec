/*
 * Declares the Room database over six entity tables and exposes one abstract accessor per DAO.
 * Room generates the concrete subclass and the DAO instances, such as TaskDao_Impl, and converts
 * field types through DBConverters.
 */
package com.dallevia.android.jawa.widget.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.dallevia.android.jawa.widget.data.local.converters.DBConverters
import com.dallevia.android.jawa.widget.data.local.dao.AlarmDao
import com.dallevia.android.jawa.widget.data.local.dao.BookmarkDao
import com.dallevia.android.jawa.widget.data.local.dao.DiaryDao
import com.dallevia.android.jawa.widget.data.local.dao.NoteDao
import com.dallevia.android.jawa.widget.data.local.dao.TaskDao
import com.dallevia.android.jawa.widget.domain.model.Alarm
import com.dallevia.android.jawa.widget.domain.model.Bookmark
import com.dallevia.android.jawa.widget.domain.model.DiaryEntry
import com.dallevia.android.jawa.widget.domain.model.Note
import com.dallevia.android.jawa.widget.domain.model.NoteFolder
import com.dallevia.android.jawa.widget.domain.model.Task

/**
 * Room compares the stored schema with version 2. Changing the columns of any listed entity needs
 * a higher version and a matching migration before the database opens.
 */
@Database(
    entities = [Note::class, Task::class, DiaryEntry::class, Bookmark::class, Alarm::class, NoteFolder::class],
    version = 2
)
/**
 * Declared on the database, these converters apply to every entity and DAO listed here.
 */
@TypeConverters(DBConverters::class)
abstract class MyAppDatabase : RoomDatabase() {
    abstract fun noteDao(): NoteDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun alarmDao(): AlarmDao
    abstract fun diaryDao(): DiaryDao
    abstract fun taskDao(): TaskDao
}
