package com.dallevia.android.jawa.widget.data.local.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class RoomMigrationsKt {
    /**
     * Migration from schema version 1 to 2, taken to have added the alarms table and tasks.dueDate.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `alarms` (`id` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("ALTER TABLE `tasks` ADD COLUMN `dueDate` INTEGER NOT NULL DEFAULT 0");
        }
    };
}
