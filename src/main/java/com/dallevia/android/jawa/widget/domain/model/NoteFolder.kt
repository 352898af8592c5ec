/*
 * A named folder for notes, stored in the note_folders table.
 */
package com.dallevia.android.jawa.widget.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "note_folders")
data class NoteFolder(
    val name: String,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
