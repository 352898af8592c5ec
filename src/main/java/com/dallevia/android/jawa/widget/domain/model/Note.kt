/*
 * A note as a Room row of the notes table, optionally pinned and filed in a folder.
 */
package com.dallevia.android.jawa.widget.domain.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * folderId is nullable, so a note need not belong to any folder; id 0 gets a generated key.
 */
@Entity(tableName = "notes")
data class Note(
    val title: String,
    val content: String,
    @ColumnInfo(name = "created_date") val createdDate: Long,
    @ColumnInfo(name = "updated_date") val updatedDate: Long,
    val pinned: Boolean,
    @ColumnInfo(name = "folder_id") val folderId: Int?,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
