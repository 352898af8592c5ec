package com.dallevia.android.jawa.widget.data.local

import androidx.room.RoomDatabase

import com.dallevia.android.jawa.widget.data.local.dao.AlarmDao_Impl
import com.dallevia.android.jawa.widget.data.local.dao.BookmarkDao
import com.dallevia.android.jawa.widget.data.local.dao.DiaryDao
import com.dallevia.android.jawa.widget.data.local.dao.NoteDao
import com.dallevia.android.jawa.widget.data.local.dao.TaskDao

/**
 * Room supplies the concrete subclass at build time, so callers reach the DAOs only through these
 * abstract accessors.
 */
abstract class MyAppDatabase : RoomDatabase() {
    abstract fun noteDao(): NoteDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun alarmDao(): AlarmDao_Impl
    abstract fun diaryDao(): DiaryDao
    abstract fun taskDao(): TaskDao
}
