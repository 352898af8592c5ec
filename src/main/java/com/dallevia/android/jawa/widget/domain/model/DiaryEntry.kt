/*
 * A diary entry as a Room row of the diary table, with a mood and created and updated timestamps.
 */
package com.dallevia.android.jawa.widget.domain.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dallevia.android.jawa.widget.util.diary.Mood

/**
 * Leaving id at 0 makes Room generate the key on insert.
 */
@Entity(tableName = "diary")
data class DiaryEntry(
    val title: String,
    val content: String,
    @ColumnInfo(name = "created_date") val createdDate: Long,
    @ColumnInfo(name = "updated_date") val updatedDate: Long,
    // Stored as its ordinal (DBConverters).
    val mood: Mood,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
