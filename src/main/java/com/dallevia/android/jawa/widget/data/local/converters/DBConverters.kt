/*
 * Lets Room store a task's subtask list as Gson JSON text and a Mood as its ordinal integer,
 * converting both ways.
 */
package com.dallevia.android.jawa.widget.data.local.converters

import androidx.room.TypeConverter
import com.dallevia.android.jawa.widget.domain.model.SubTask
import com.dallevia.android.jawa.widget.util.diary.Mood
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DBConverters {
    @TypeConverter
    fun fromSubTasksList(value: List<SubTask>): String = Gson().toJson(value)

    @TypeConverter
    fun toSubTasksList(value: String): List<SubTask> {
        // The TypeToken keeps the List<SubTask> element type that erasure would lose, so the items
        // come back as SubTask.
        val type = object : TypeToken<List<SubTask>>() {}.type
        return Gson().fromJson(value, type)
    }

    /**
     * Stored by ordinal, so reordering or inserting Mood entries changes the meaning of saved
     * rows. An ordinal past the end throws in toMood.
     */
    @TypeConverter
    fun fromMood(mood: Mood): Int = mood.ordinal

    @TypeConverter
    fun toMood(value: Int): Mood = Mood.entries[value]
}
