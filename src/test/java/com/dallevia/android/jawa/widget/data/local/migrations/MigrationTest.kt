/*
 * Checks that a database in the version-1 schema opens through Room at version 2 with
 * MIGRATION_1_2. The test first creates v1.db with the plain SQLite helper at user version 1 and
 * closes it. Room then opens the same file, which runs the migration. Reading the task back and
 * inserting an alarm show that the migrated schema has tasks.dueDate and an alarms table.
 */
package com.dallevia.android.jawa.widget.data.local.migrations

import android.content.Context
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import com.dallevia.android.jawa.widget.data.local.MyAppDatabase
import com.dallevia.android.jawa.widget.data.local.migrations.RoomMigrationsKt.MIGRATION_1_2
import com.dallevia.android.jawa.widget.domain.model.Alarm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MigrationTest {

    // Version 1 as the migration takes it: version 2 without alarms and without tasks.dueDate.
    private val version1 = listOf(
        "CREATE TABLE `notes` (`title` TEXT NOT NULL, `content` TEXT NOT NULL, `created_date` INTEGER NOT NULL, `updated_date` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, `folder_id` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
        "CREATE TABLE `tasks` (`title` TEXT NOT NULL, `description` TEXT NOT NULL, `is_completed` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `created_date` INTEGER NOT NULL, `updated_date` INTEGER NOT NULL, `sub_tasks` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
        "CREATE TABLE `diary` (`title` TEXT NOT NULL, `content` TEXT NOT NULL, `created_date` INTEGER NOT NULL, `updated_date` INTEGER NOT NULL, `mood` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
        "CREATE TABLE `bookmarks` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `created_date` INTEGER NOT NULL, `updated_date` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
        "CREATE TABLE `note_folders` (`name` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
        "INSERT INTO tasks VALUES ('Sapu', '', 0, 1, 1, 1, '[]', 1)"
    )

    /**
     * Robolectric runs the test on the main thread, so runBlocking runs the suspending DAO calls
     * there, and allowMainThreadQueries lets Room accept them.
     */
    @Test fun version1OpensAsVersion2() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The version given here becomes the file's user_version, which Room later compares with
        // its own to pick the migration; onUpgrade is never reached because the file is new.
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) = version1.forEach(db::execSQL)
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        val config = SupportSQLiteOpenHelper.Configuration.builder(context).name("v1.db").callback(callback).build()
        // Reading writableDatabase is what creates the file and runs onCreate; closing it before
        // Room opens the file keeps two helpers from holding it at once.
        FrameworkSQLiteOpenHelperFactory().create(config).apply { writableDatabase; close() }

        val db = Room.databaseBuilder(context, MyAppDatabase::class.java, "v1.db").addMigrations(MIGRATION_1_2)
            .allowMainThreadQueries().build()
        // The row inserted by version1 must come back with 0 in the new dueDate column.
        assertEquals(0L, db.taskDao().getTaskById(1).dueDate)
        db.alarmDao().insertAlarm(Alarm(5L, 1))
        db.close()
    }
}
