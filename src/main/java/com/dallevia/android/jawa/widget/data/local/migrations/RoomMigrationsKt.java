package com.dallevia.android.jawa.widget.data.local.migrations;

import androidx.work.impl.WorkDatabaseMigrations$1;

public abstract class RoomMigrationsKt {
    /**
     * Migration from schema version 1 to 2, going by its first two arguments.
     */
    public static final WorkDatabaseMigrations$1 MIGRATION_1_2 = new WorkDatabaseMigrations$1(1, 2, 7);
}
