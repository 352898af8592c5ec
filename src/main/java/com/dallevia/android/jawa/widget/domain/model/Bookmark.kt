/*
 * A saved web link as a Room row of the bookmarks table; id 0 lets Room assign the key on insert.
 */
package com.dallevia.android.jawa.widget.domain.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookmarks")
data class Bookmark(
    val url: String,
    val title: String = "",
    val description: String = "",
    @ColumnInfo(name = "created_date") val createdDate: Long,
    @ColumnInfo(name = "updated_date") val updatedDate: Long,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
